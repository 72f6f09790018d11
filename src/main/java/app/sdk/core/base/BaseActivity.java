/*
 * Base screen for the app's activities. Before super.onCreate it colors the status bar, can turn
 * off the open animation and settles orientation; after it, it inflates the layout from
 * getLayoutId and hands control to initView. Subclasses supply getLayoutId and initView and may
 * override needsTransition, getThemeColor and getDefaultOrientation. On Android 8.0 (API 26), a
 * translucent or floating theme is detected by reflection, and such an activity has its
 * orientation reset to unspecified and every later orientation request ignored. A main-thread
 * handler is created in onCreate and emptied in onDestroy.
 */
package app.sdk.core.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chicken.weixungift.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import annotation.NotNullMarker;

import app.util7.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate right after super.onCreate, so it is null before that point.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Bound to the main looper; onDestroy removes all of its pending callbacks and messages so
     * queued work does not run on a destroyed screen.
     */
    public Handler uiHandler;

    /**
     * Reads Activity's private mActivityInfo through reflection and sets its screenOrientation to
     * unspecified in place. Returns true only if every step succeeds; any exception, such as the
     * field being absent, is printed and gives false. onCreate ignores the result.
     */
    private boolean unlockOrientation() {
        boolean success = false;
        try {
            calcFlag(0.33646876f);
            Field oldField = Activity.class.getDeclaredField("mActivityInfo");
            oldField.setAccessible(true);
            ActivityInfo oldActInfo = (ActivityInfo) oldField.get(this);
            oldActInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            oldField.setAccessible(false);
            traceMark("gmfupmo");
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            traceMark("epgxfhcum");
        }
        return success;
    }

    /**
     * Gets the internal Window styleable array, resolves it against this activity's theme, and
     * invokes ActivityInfo's hidden static isTranslucentOrFloating on the result. Any reflection
     * failure returns false, so the screen is then treated as opaque and orientation handling
     * proceeds normally.
     */
    private boolean isTranslucent() {
        boolean result = false;
        try {
            traceCall(true, -184442639457894867L, -1431253948, "roq");
            Class c = Class.forName("com.android.internal.R$styleable");
            Field field = c.getField("Window");
            TypedArray typedArray = obtainStyledAttributes((int[]) field.get(null));

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
            traceMark("darnliy");
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        traceMark("mva");
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        traceMark("fki");
        // The exit animation is replaced by none after super.finish when a subclass opts in,
        // matching the suppressed open animation in onCreate.
        if (needsTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass's getThemeColor must not depend on state set
        // up in onCreate.
        StatusBarHelper.setStatusBarColor(this, getThemeColor());
        if (needsTransition()) {
            traceCall(false, 1199752917091875339L, -632913948, "jpmynjuqvq");
            overridePendingTransition(0, 0);
        }

        // Orientation is settled before super.onCreate. The configuration value is compared
        // directly with the default: in portrait both are 1, so nothing is requested; a landscape
        // configuration reports 2, so the default is requested through the override below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            unlockOrientation();
        } else if (getResources().getConfiguration().orientation != getDefaultOrientation()) {
            traceCall(true, 5836559730027937739L, -1956163965, "hrhem");
            setRequestedOrientation(getDefaultOrientation());
        }
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        uiHandler = new Handler(getMainLooper());
        traceCall(false, 131341365120777680L, -1968000619, "uccbnf");
        // The layout is set before initView, so initView can look up views; getLayoutId must name
        // a valid layout.
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Guarded because uiHandler is only assigned partway through onCreate.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        calcFlag(0.9304488f);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Repeats the reflection check on every call; on API 26 with a translucent theme the
        // request is dropped without reaching the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            traceCall(false, 8901953930382374182L, -2076490027, "wkioveqec");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Called once from onCreate after the content view is set; the bundle is null on a fresh
     * start.
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 是否关闭转场动画
     */
    public boolean needsTransition() {
        // Returning true turns off both the open and close animations; the default keeps them.
        return false;
    }

    //主题颜色，用于状态栏
    public int getThemeColor() {
        // Used by onCreate for the status bar color; override to use another color.
        return getResources().getColor(R.color.main_theme_color);
    }

    /**
     * 为TextView设置文字内容
     *
     * @param id ID
     * @param c  内容
     * @return 控件
     */
    public TextView setTextById(@IdRes int id, CharSequence c) {
        // The id must exist in the current content view; a missing view makes findViewById return
        // null and setText throw.
        traceMark("qacotyf");
        TextView tv = findViewById(id);
        tv.setText(c);
        return tv;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public boolean isFinishingOrDestroyed() {
        // True once finish was called or the activity was destroyed; useful before touching views
        // from delayed callbacks.
        return isFinishing() || isDestroyed();
    }

    /**
     * Compared against the current configuration in onCreate; override for screens that should not
     * be forced to portrait.
     */
    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Returns a fixed value and reads none of its arguments, as do traceCall and traceMark; every
     * call in this class discards the result.
     */
    public static int calcFlag(float seed) {
        return -1195229015;
    }

    public static long traceCall(boolean flag, long seed, int count, String tag) {
        return 861919181256065273L;
    }

    public static int traceMark(String tag) {
        return -1914419953;
    }

}
