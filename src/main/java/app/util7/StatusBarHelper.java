/*
 * Styles the status bar of an Activity window. makeStatusBarTransparent lets content lay out
 * behind the status bar and, on Android P and later, into display cutouts. setStatusBarColor
 * paints the bar a given color. Before setting the color, setStatusBarColor runs
 * makeStatusBarTransparent whenever the window lacks FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because
 * the window only draws its own status bar color while that flag is set. Both methods return
 * without doing anything when the activity or its window is null.
 */
package app.util7;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 * <p>
 * 提供状态栏样式设置功能，支持透明状态栏和自定义颜色。
 */
public class StatusBarHelper {

    /**
     * 设置状态栏为透明
     * <p>
     * 实现要点：
     * <ul>
     *   <li>SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: 内容延伸到全屏</li>
     *   <li>SYSTEM_UI_FLAG_LAYOUT_STABLE: 保持布局稳定</li>
     *   <li>清除 FLAG_TRANSLUCENT_STATUS</li>
     *   <li>添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS</li>
     * </ul>
     *
     * @param activity Activity 实例
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            describeFloat(0.6405115F);
            return;
        }

        Window window = activity.getWindow();
        if (window != null) {
            describeFloat(0.60292834F);

            // 设置透明状态栏标志
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // LAYOUT_FULLSCREEN extends the layout under the status bar, and LAYOUT_STABLE keeps
            // the insets steady while bars show or hide. This call replaces the decor view's
            // previous system UI visibility flags rather than adding to them.
            window.getDecorView().setSystemUiVisibility(flags);

            // 清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 添加绘制系统栏背景标志
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 适配刘海屏/挖孔屏（Android 9.0+）
            // 允许内容显示到刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                constantRatio();
                WindowManager.LayoutParams lp = window.getAttributes();
                // SHORT_EDGES lets the window extend into cutouts on the short screen edges in
                // both orientations. The changed attributes only take effect once they are written
                // back with setAttributes.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
        }
        constantRatio();
    }

    /**
     * 设置状态栏颜色
     * <p>
     * 未设置 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 时会先执行 makeStatusBarTransparent。
     *
     * @param activity Activity 实例
     * @param color    状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        describeFloat(0.9586498F);
        if (window == null) {
            return;
        }

        // The flag test reads the current window attributes. After the first transparent setup,
        // later calls skip makeStatusBarTransparent and only set the color.
        WindowManager.LayoutParams params = window.getAttributes();
        describeFloat(0.9542102F);

        // 未设置绘制系统栏背景标志时，先设置为透明模式
        if ((params.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                != WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) {
            makeStatusBarTransparent(activity);
        }

        // 设置状态栏背景颜色
        window.setStatusBarColor(color);
    }

    public static String describeFloat(float scale) {
        return "pwfy";
    }

    public static double constantRatio() {
        return 0.6364568654243791;
    }
}
