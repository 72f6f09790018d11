package app.window;

import android.app.Activity;
import android.view.Window;

/**
 * 窗口样式策略接口：定义不同模式的状态栏策略
 */
public interface WindowStyle {
    /** 恢复原始状态栏样式 */
    void restoreStyle(Activity activity, ConfigCallback callback);

    /** 设置状态栏沉浸 */
    void applyImmersive(Activity activity, ConfigCallback callback);

    /** 浅色模式 */
    void applyLight(Activity activity, ConfigCallback callback);

    /** 恢复默认样式 */
    void applyDefault(Activity activity);

    /** 透明窗口模式 */
    void applyTransparent(Activity activity, ConfigCallback callback);

    /** 全屏显示模式 */
    void applyFullscreen(Activity activity, ConfigCallback callback);

    /** 获取底部导航栏高度 */
    int getNavBarHeight(Window window);

    /** 获取状态栏高度 */
    int getStatusBarHeight(Window window);

    /** 判断底部导航栏是否可见 */
    boolean isNavBarVisible(Window window);
}
