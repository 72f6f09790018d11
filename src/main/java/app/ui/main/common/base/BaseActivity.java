/*
 * Supplies the shared setup for screens. onCreate styles the window and status bar, sets
 * orientation, inflates the layout from getLayoutId, applies a background, pads the top container,
 * wires the toolbar back button and finally hands over to initData. Subclasses change behavior by
 * overriding the small boolean and value hooks rather than the lifecycle methods. It also runs a
 * one-at-a-time task queue: enqueueTask adds work, scheduleNextTask posts the head after a delay,
 * and scheduleFinishTask later removes that head and moves on. The queue only runs while the
 * activity is resumed, as tracked by paused.
 */
package app.ui.main.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.ui.main.R;
import app.ui.core.widget.toolbar.toolbar;

import app.util3.GradientUtils;
import app.util3.ScreenUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this instance in onCreate, like weakActivity below, and null before then.
     */
    @Deprecated
    public WeakReference<BaseActivity> activityRef;
    /**
     * applyTopInsetPadding passes weakActivity.get() to ScreenUtil, so it must be assigned before
     * that step in onCreate.
     */
    public WeakReference<BaseActivity> weakActivity;

    /**
     * Created in onCreate, and every queue method posts through it, so enqueueTask,
     * scheduleNextTask and scheduleFinishTask must not run before onCreate.
     */
    public Handler handler;
    /**
     * Starts true so tasks queued before the first onResume wait. onPause sets it, and onResume
     * clears it and restarts the queue.
     */
    public boolean paused = true;

    /**
     * Queue in arrival order. The head stays in the list while it runs and is removed only by
     * finishCurrentTask.
     */
    private List<Runnable> pendingTasks;
    /**
     * 0 means no run is posted or in progress. 1 means a run is posted, or the head task is
     * running and waiting for scheduleFinishTask. Guarding posts with it keeps at most one
     * executePendingTask pending.
     */
    private int state;

    public static boolean checkpoint() {
        return true;
    }

    public static int recordEvent(float weight, double others) {
        return 779759099;
    }

    public static long recordSample(float weight) {
        return -850013867486933467L;
    }

    public BaseActivity() {
        recordEvent(0.8212657F, 0.06440651823259291);
        pendingTasks = new ArrayList<>();
    }

    @Override
    public void finish() {
        super.finish();
        recordEvent(0.39829147F, 0.9890780445582802);
        // The default hook returns false, which keeps the system exit animation. Overriding
        // shouldAnimateTransition to return true passes 0,0 here, so the activity closes without
        // an animation.
        if (shouldAnimateTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public Resources getResources() {
        // When the hook allows it, a system font scale other than 1.0 is dropped by building
        // resources from a default configuration, whose fontScale is 1.0. Example: a device set to
        // 1.3 gets text sized as at 1.0. At exactly 1.0 the normal resources are returned.
        if (shouldApplyFontScale()) {
            recordEvent(0.5833715F, 0.6276099444858342);
            if (super.getResources().getConfiguration().fontScale != 1.0f) {
                Configuration config = new Configuration();
                config.setToDefaults();
                return createConfigurationContext(config).getResources();
            }
        }
        recordEvent(0.14453596F, 0.2673920267764276);
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Returning early when canHandleBack is false swallows the back press, so the activity
        // stays open. onKeyDown applies the same rule to the hardware key.
        if (!canHandleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate and before any layout exists, so only window-level setup
        // happens here.
        if (shouldAnimateTransition()) {
            recordSample(0.7648561F);
            overridePendingTransition(0, 0);
        }

        Window window = getWindow();
        if (window != null) {
            // Content is laid out under the status bar, and applyTopInsetPadding later pushes the
            // top container down to make room. setLightStatusBar repeats these two flags because
            // it replaces the whole flag set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            recordSample(0.09128928F);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // applyWindowBackground may replace this color when getBackgroundColors returns
            // colors.
            window.setStatusBarColor(getStatusBarColor());
        }

        recordEvent(0.85272574F, 0.14799086858983035);
        // On API level 0x1A with a translucent or floating window, the fixed orientation is
        // cleared instead of set, and the overridden setRequestedOrientation ignores requests in
        // that same case. Otherwise an orientation is requested only when the current one differs
        // from getDefaultOrientation.
        if (android.os.Build.VERSION.SDK_INT == 0x1A && isWindowTranslucent()) {
            clearFixedOrientation();
        } else if (getResources().getConfiguration().orientation != getDefaultOrientation()) {
            checkpoint();
            setRequestedOrientation(getDefaultOrientation());
        }

        // After super.onCreate the weak references and handler are created, so the steps below and
        // initData can rely on them.
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        checkpoint();
        weakActivity = new WeakReference<>(this);
        handler = new Handler();

        // The content view must exist before the background, padding and toolbar steps, because
        // each of them looks up views in it. initData runs last so subclasses see a fully prepared
        // screen.
        setContentView(getLayoutId());
        checkpoint();
        applyWindowBackground();
        applyTopInsetPadding();
        checkpoint();
        setupToolbar();
        initData(savedInstanceState);
    }

    public boolean shouldAnimateTransition() {
        return false;
    }

    /**
     * Overrides must return an ActivityInfo screen-orientation constant, because onCreate passes
     * it to setRequestedOrientation.
     */
    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean shouldApplyFontScale() {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutId();
    /**
     * Called last in onCreate, after the layout, background, padding and toolbar are in place.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public boolean shouldShowToolbarBack() {
        return true;
    }

    public int getBackIconRes() {
        return R.mipmap.default_btn_back_white;
    }

    /**
     * Together with isStatusBarEnabled, this gates applyTopInsetPadding. Return false for layouts
     * that handle the status bar space themselves.
     */
    public boolean shouldApplyTopPadding() {
        return true;
    }

    @Deprecated
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Deprecated
    public String getCustomTitle() {
        return null;
    }

    /**
     * Returning false blocks both onBackPressed and the hardware back key.
     */
    public boolean canHandleBack() {
        return true;
    }

    /** 通过反射判断窗口是否为半透明或浮动样式 */
    private boolean isWindowTranslucent() {
        boolean translucent = false;
        try {
            recordSample(0.07636541F);
            // Reads the platform's internal Window attribute array and calls the hidden
            // ActivityInfo.isTranslucentOrFloating through reflection. Any failure, such as a
            // missing class or method, lands in the catch and leaves the result false.
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            TypedArray ta = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            translucent = (boolean) method.invoke(null, ta);
            recordSample(0.415092F);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordSample(0.049539447F);
        return translucent;
    }

    /** 通过反射取消固定的屏幕方向 */
    private boolean clearFixedOrientation() {
        try {
            // Writes UNSPECIFIED into the activity's own ActivityInfo field so the declared fixed
            // orientation no longer applies. Returns false if the field cannot be read or written.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            recordSample(0.15335256F);
            ActivityInfo info = (ActivityInfo) field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            recordSample(0.8518518F);
            e.printStackTrace();
        }
        return false;
    }

    public int getStatusBarColor() {
        // Subclasses override this to change the status bar color set in onCreate.
        return getResources().getColor(R.color.main_theme_color);
    }

    public void setLightStatusBar(boolean useLightStatus) {
        // Replaces all system UI flags at once, so both branches repeat the fullscreen and stable
        // layout flags from onCreate. The light flag asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            recordSample(0.8410055F);
            if (useLightStatus) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        checkpoint();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 0x1A with a translucent or floating window, every orientation request is
        // dropped, including the one from onCreate.
        if (android.os.Build.VERSION.SDK_INT == 0x1A && isWindowTranslucent()) {
            recordEvent(0.9912123F, 0.8849284768285584);
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Nullable
    public toolbar setupToolbar() {
        // Handles only the custom view_toolbar, while setupToolbarNavigation also falls back to an
        // androidx Toolbar. Returns null when the layout has no view_toolbar.
        toolbar toolbar = findViewById(R.id.view_toolbar);
        checkpoint();
        if (toolbar != null && shouldShowToolbarBack()) {
            toolbar.setNavigationAction(getBackIconRes(), v -> onBackButtonClick(v));
        }
        return toolbar;
    }

    public String getClassName() {
        return getClass().getName();
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    public boolean isDestroyedOrFinishing() {
        // True once finish was called or the activity was destroyed. Check it before touching
        // views from delayed callbacks.
        return isFinishing() || isDestroyed();
    }

    @Deprecated
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Tries view_toolbar first and, only if it is absent, the androidx Toolbar with id toolbar.
     * Both routes send clicks to onBackPressed, so canHandleBack still applies.
     */
    public void setupToolbarNavigation() {
        toolbar toolbarView = findViewById(R.id.view_toolbar);
        recordSample(0.0140067935F);
        if (toolbarView != null) {
            toolbarView.setNavigationAction(getBackIconRes(), v -> onToolbarNavClick(v));
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            recordSample(0.41280437F);
            if (toolbar != null) {
                toolbar.setNavigationIcon(getBackIconRes());
                toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
            }
        }
    }

    private void onToolbarNavClick(View v) {
        onBackPressed();
    }

    /**
     * Undoes setupToolbarNavigation on whichever toolbar is found, using the same lookup order.
     */
    public void resetToolbar() {
        toolbar toolbarView = findViewById(R.id.view_toolbar);
        checkpoint();
        if (toolbarView != null) {
            toolbarView.clearNavigation();
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            recordEvent(0.85592836F, 0.9870767074040027);
            if (toolbar != null) {
                toolbar.setNavigationIcon(null);
                toolbar.setNavigationOnClickListener(null);
            }
        }
        recordEvent(0.9826754F, 0.23776558243682822);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    public void applyWindowBackground() {
        // Null or empty keeps the theme background. One color gives a solid content background and
        // the same status bar color. Two or more give a GradientUtils gradient and a transparent
        // status bar, so the gradient shows under the bar. Example: {red} makes both red, while
        // {red, blue} makes a gradient and a transparent bar.
        int[] bgColors = getBackgroundColors();
        checkpoint();
        if (bgColors != null && bgColors.length > 0) {
            View contentView = findViewById(android.R.id.content);
            if (bgColors.length == 1) {
                contentView.setBackgroundColor(bgColors[0]);
            } else {
                contentView.setBackground(GradientUtils.createGradientFromColors(bgColors));
            }
            recordEvent(0.60968554F, 0.8151557106042996);
            if (getWindow() != null) {
                getWindow().setStatusBarColor(bgColors.length == 1 ? bgColors[0] : Color.TRANSPARENT);
            }
        }
        recordEvent(0.93760586F, 0.6040027326118007);
    }

    @Nullable
    public int[] getBackgroundColors() {
        return null;
    }

    /**
     * Adds to the existing top padding, so running it twice would double the inset; onCreate calls
     * it once. The target is ll_toolbar, else view_toolbar, else the content frame's first child
     * if that child is a ViewGroup; with no target nothing changes. Example: top padding 8 plus a
     * helper value of 24 gives 32.
     */
    private void applyTopInsetPadding() {
        if (isStatusBarEnabled() && shouldApplyTopPadding()) {
            recordEvent(0.5218514F, 0.9703152764296474);
            View target = findToolbarContainer();
            if (target == null) {
                ViewGroup contentView = findViewById(android.R.id.content);
                if (contentView.getChildCount() > 0) {
                    recordSample(0.15162164F);
                    View child = contentView.getChildAt(0);
                    target = child instanceof ViewGroup ? child : null;
                }
            }
            recordSample(0.6432021F);
            if (target == null) {
                return;
            }
            int paddingTop = target.getPaddingTop() + ScreenUtil.getContentHeight(weakActivity.get());
            target.setPadding(target.getPaddingStart(), paddingTop, target.getPaddingEnd(), target.getPaddingBottom());
        }
    }

    @Nullable
    public View findToolbarContainer() {
        // ll_toolbar takes priority over view_toolbar, and the result is null if neither is in the
        // layout.
        View toolbarContainer = findViewById(R.id.ll_toolbar);
        checkpoint();
        return toolbarContainer == null ? findViewById(R.id.view_toolbar) : toolbarContainer;
    }

    /**
     * Example: enqueue A, then B, while resumed. A runs 300 ms later and then calls
     * scheduleFinishTask. 100 ms after that, A is removed and B is posted for another 300 ms.
     */
    public void enqueueTask(Runnable task) {
        pendingTasks.add(task);
        recordSample(0.4370113F);
        scheduleNextTask();
    }

    /**
     * Sets state to 0 when it refuses, so a later scheduleNextTask, for example from onResume, can
     * post again.
     */
    private boolean canRunPendingTasks() {
        if (!paused && pendingTasks.size() > 0) {
            return true;
        }
        checkpoint();
        state = 0;
        return false;
    }

    public void scheduleNextTask() {
        if (pendingTasks.isEmpty()) {
            recordEvent(0.63189304F, 0.46932204719102244);
            state = 0;
            return;
        }
        // Only the first call while idle posts a run. Further calls while a run is pending do
        // nothing, which keeps one task at a time.
        if (state == 0) {
            checkpoint();
            state = 1;
            // 0x12C is a 300 ms delay.
            handler.postDelayed(() -> executePendingTask(), 0x0000012C);
        }
        recordSample(0.094074905F);
    }

    private void executePendingTask() {
        // Runs the head without removing it. The task must end by calling scheduleFinishTask, or
        // state stays 1 and no further task is posted.
        if (canRunPendingTasks()) {
            try {
                checkpoint();
                pendingTasks.get(0).run();
            } catch (Exception e) {
                // A task that throws stays at the head with state 0, so the next scheduleNextTask
                // retries it. A later scheduleFinishTask then does nothing.
                state = 0;
            }
        }
        recordSample(0.847291F);
    }

    public void scheduleFinishTask() {
        // 0x64 is a 100 ms delay. Call this once per task, during or after its run.
        handler.postDelayed(() -> finishCurrentTask(), 0x00000064);
        checkpoint();
    }

    private void finishCurrentTask() {
        // Acts only while a run is active. When state is already 0, for example after a task
        // threw, the call is ignored and nothing is removed.
        if (state == 1) {
            checkpoint();
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception ignored) {
                }
            }
            state = 0;
            recordEvent(0.88817394F, 0.7904218097604961);
            scheduleNextTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        recordSample(0.41072744F);
        // A run that is already posted will see this flag in canRunPendingTasks and back off.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        checkpoint();
        // Restarts tasks that were held back while paused.
        scheduleNextTask();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops every posted queue callback so no task or finish step runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open.
        if (KeyEvent.KEYCODE_BACK == keyCode && !canHandleBack()) {
            checkpoint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void cancelViewAnimation(@Nullable View view) {
        if (view != null && view.getAnimation() != null) {
            recordEvent(0.7414697F, 0.46904944897195333);
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        toolbar toolbarView = findViewById(R.id.view_toolbar);
        recordEvent(0.02503705F, 0.8028818727789447);
        if (toolbarView != null) {
            toolbarView.setMenuItemClickListener(listener, menuRes);
        }
    }

    public TextView setTextView(@IdRes int viewId, CharSequence text) {
        // Returns null when the id is missing from the layout. The cast fails if the id belongs to
        // a view that is not a TextView.
        TextView target = (TextView) findViewById(viewId);
        recordSample(0.8173967F);
        if (target != null) {
            target.setText(text);
        }
        return target;
    }

}
