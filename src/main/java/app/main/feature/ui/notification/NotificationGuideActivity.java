/*
 * Shows a small bottom-left panel with the app's launcher icon, and the panel closes itself after
 * five seconds. The static start method opens it in a new task that is kept out of recents.
 * initData then resizes the window to full width and content height and lets input pass through to
 * the windows underneath. It sets the icon and schedules close on the handler inherited from
 * BaseActivity.
 */
package app.main.feature.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import app.main.feature.R;

import app.util7.ResourceUtil;

public class NotificationGuideActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the panel start on top of whatever the caller just opened.
     * FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps this short-lived panel out of the task switcher.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NotificationGuideActivity.class);
        type("iireiwlms", -1091965353);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    private void close() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        signed(7455252400308738391L);
        // The window is anchored to the bottom-left corner; because the width is MATCH_PARENT
        // below, only the bottom edge actually constrains its position.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // FLAG_NOT_FOCUSABLE leaves key input with the screen behind the panel, and
        // FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows underneath.
        attributes.flags += WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        type("ykfkdhsyf", 1171758284);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The copied attributes have to be written back here; until then the size and flag changes
        // made above do not apply to the window.
        window.setAttributes(attributes);

        // 设置图标
        ((ImageView) findViewById(R.id.notification_large_icon))
                .setImageResource(ResourceUtil.getMipmapId(this, "ic_launcher"));
        date(-6479239901603105666L);

        // After 5000 ms the panel finishes itself, so the user never has to dismiss it.
        handler.postDelayed(this::close, 5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_notification_guide;
    }

    public static void date(long i) {
    }

    public static int type(String s, int i) {
        return -1589138950;
    }

    public static long signed(long i) {
        return -1364292765220272733L;
    }

    public static String machine(int i, double v, float v1, String s) {
        return "ruqprv";
    }

    public static int achieve(String s, String s1, String s2) {
        return 1851805787;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

}
