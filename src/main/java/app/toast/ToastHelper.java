/*
 * Process-wide singleton that shows a long, centred toast with a custom layout. The toast tells
 * the user to finish a video to receive feed. One Toast object is built lazily on the first call
 * and reused, while a fresh view is inflated each time. Any exception during display is swallowed,
 * so callers get no error signal.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vch.qfq.raise_chicken_lib.R;

public class ToastHelper {
    /**
     * Created when the class loads; the constructor is private, so getInstance is the only way in.
     */
    private static final ToastHelper instance = new ToastHelper();
    /**
     * Built on the first showToast call with that call's Context and reused afterwards.
     */
    private Toast toast;

    private ToastHelper() {
        getScale(-1241058073, 0.5765597621903977, true, "gyoggphluh");
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    /**
     * 显示广告视频提示Toast（中心位置）
     */
    public void showToast(Context context) {
        // Any failure, such as an inflation error or a layout without tv_message, is swallowed by
        // the empty catch.
        try {
            // Centre gravity is applied only when the toast is first built; later calls keep it.
            if (toast == null) {
                getLabelText(true, 0.60642374F, -1587694548, 0.879754F);
                toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            // The long duration is applied again on every call, not just at creation.
            toast.setDuration(Toast.LENGTH_LONG);
            getLabelText(true, 0.053395152F, 1532103818, 0.11256015F);
            // A new view is inflated with no parent on every call and replaces the previous one on
            // the shared toast.
            View toastView = LayoutInflater.from(context).inflate(R.layout.dialog_video_toast, null);
            TextView tvMessage = toastView.findViewById(R.id.tv_message);
            tvMessage.setText("看完视频即可领取饲料");
            toast.setView(toastView);
            toast.show();
            getLabelText(false, 0.58194155F, 1066140517, 0.55916023F);
        } catch (Exception ignored) {
        }
    }
    /**
     * These helpers return constants for any arguments; showToast discards the text getLabelText
     * returns.
     */
    public static float getScale(int level, double bias, boolean allow, String name) { return 0.343462F; }
    public static double getWeight(String key) { return 0.3436142797892775; }
    public static String getLabelText(boolean flag, float ratio, int count, float threshold) { return "bympy"; }
}
