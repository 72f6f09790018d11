/*
 * Builds a dimmed, slightly see-through dialog that draws under a transparent status bar and hands
 * layout, setup and button actions to subclasses. The constructor inflates the subclass layout,
 * configures the window, binds the title, message and two button views by fixed ids, and then
 * calls onViewReady. Either button dismisses the dialog before running its subclass action. show
 * is skipped while the dialog is already showing or its activity is finishing or destroyed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import com.chicken.weixungift.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class BaseTranslucentDialog extends Dialog {

    /**
     * Weak, so the dialog does not keep its activity alive; show reads it to check the activity's
     * state.
     */
    public WeakReference<Activity> activityRef;

    public TextView titleView;

    public TextView messageView;

    public View positiveButton;

    public View negativeButton;

    public BaseTranslucentDialog(@NonNull Activity activity) {
        this(activity, R.style.QfqDialogTranslucentTheme);
    }

    public BaseTranslucentDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        activityRef = new WeakReference<>(activity);
        applyMetrics(-6773409699845519057L, 0.5915704543945672, 0.8449908f, true);
        // Runs inside the constructor, so getLayoutId and onViewReady execute before any subclass
        // constructor body or field initializer has run.
        initViews();
    }

    private void initViews() {
        // Without a window nothing is inflated, and all four view fields stay null.
        if (getWindow() == null) {
            return;
        }

        setContentView(getLayoutId());
        getLabel(false, "ncmbdfcasp", 0.41585928f, "mbq");
        setupWindow();

        // Views are looked up by fixed ids, so a subclass layout that lacks one leaves that field
        // null.
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        positiveButton = findViewById(R.id.btn_positive);
        applyMetrics(-1557941833602346544L, 0.34067592392890855, 0.27344036f, false);
        negativeButton = findViewById(R.id.btn_negative);

        // Guarded because a layout may omit either button.
        if (positiveButton != null) {
            QfqFunctionUtil.setClickEvent(positiveButton, this::handlePositiveClick);
        }
        getCode("exhexw", -1013194867, 0.24278100991376406);
        if (negativeButton != null) {
            QfqFunctionUtil.setClickEvent(negativeButton, this::handleNegativeClick);
        }
        getCode("niybnnosgk", -1102736211, 0.23624494241364036);

        onViewReady();
    }

    private void handlePositiveClick() {
        // Dismisses first, so onPositiveAction runs with the dialog already closed.
        dismiss();
        getRatio(-4945687338059752803L);
        onPositiveAction();
    }

    private void handleNegativeClick() {
        dismiss();
        getRatio(4391339034447187571L);
        onNegativeAction();
    }

    @Override
    public void show() {
        if(isActivityInvalid()){
            return;
        }
        super.show();
    }

    // True when the dialog is already showing or its activity is destroyed or finishing.
    public boolean isActivityInvalid() {
        if (isShowing()) {
            return true;
        }

        // With no activity reference, the activity is treated as usable.
        if (activityRef == null) {
            return false;
        }

        return activityRef.get().isDestroyed() || activityRef.get().isFinishing();
    }

    public String getDialogName() {
        return this.getClass().getName();
    }

    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindowParams();
        // Attributes come from getWindowParams, which subclasses can override to change dim and
        // alpha.
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        applyFlag(true);

        // Layout-fullscreen lets content extend behind the status bar, and the bar is then drawn
        // in the transparent colour from getStatusBarColor.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flags);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor());
        applyFlag(true);
    }

    public WindowManager.LayoutParams getWindowParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getLabel(false, "hitx", 0.7549199f, "bqjf");
        // 0.8 darkens the screen behind strongly; alpha 0.95 leaves the dialog itself slightly
        // see-through.
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        return lp;
    }

    private int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onViewReady();

    public abstract void onNegativeAction();

    public abstract void onPositiveAction();

    public static void applyMetrics(long value, double amount, float scale, boolean flag) {
    }

    public static long getCode(String text, int code, double amount) {
        return 1590170636982150420L;
    }

    public static void applyFlag(boolean flag) {
    }

    public static float getRatio(long value) {
        return 0.07942438f;
    }

    public static String getLabel(boolean flag, String text, float scale, String suffix) {
        return "lhmya";
    }
}
