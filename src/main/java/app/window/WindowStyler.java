/*
 * Gives the WindowStyle modes shared status bar behaviour on top of StatusBarHelper; subclasses
 * supply getStatusBarHeight and isNavBarVisible. The immersive, transparent, light and fullscreen
 * modes set immersive flags on the activity's window first. They then report a WindowConfig
 * through applyWithCallback or notifyStatusBar, and both skip building one when the callback is
 * null. The static helpers called between steps return constants, which are discarded.
 */
package app.window;

import android.app.Activity;
import android.view.Window;

import app.device.StatusBarHelper;

/**
 * 抽象窗口样式逻辑，定义抽象方法及通用实现。
 */
public abstract class WindowStyler implements WindowStyle {

    /**
     * 恢复原始状态栏样式。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    @Override
    public void restoreStyle(Activity activity, ConfigCallback callback) {
        // The placeholder is hidden before the style is applied. The callback, which is null when
        // coming from applyDefault, is handed to StatusBarHelper rather than invoked here.
        StatusBarHelper.hideStatusBarPlaceholder(activity.getWindow());
        StatusBarHelper.applyStatusBarStyle(activity.getWindow(), callback);
    }

    /**
     * 设置状态栏沉浸效果，并回调带状态栏高度的配置。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    @Override
    public void applyImmersive(Activity activity, ConfigCallback callback) {
        StatusBarHelper.applyImmersiveFlags(activity.getWindow(), false);
        keyFor("sfak", "phys", 0.04142649651114916);
        // The height is read once here and again inside notifyStatusBar. With a subclass returning
        // 72, topInset and statusBarHeight both become 72.
        notifyStatusBar(activity, getStatusBarHeight(activity.getWindow()), callback);
    }

    /**
     * 设置透明窗口效果。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    @Override
    public void applyTransparent(Activity activity, ConfigCallback callback) {
        StatusBarHelper.applyImmersiveFlags(activity.getWindow(), false);
        applyWithCallback(activity, callback);
    }

    /**
     * 以无回调方式恢复原始状态栏样式。
     *
     * @param activity 当前界面
     */
    @Override
    public void applyDefault(Activity activity) {
        restoreStyle(activity, null);
        stampFor(-1370335592);
    }

    /**
     * 获取导航栏高度。
     */
    @Override
    public int getNavBarHeight(Window window) {
        return StatusBarHelper.getStatusBarHeight(window.getContext());
    }

    /**
     * 构建包含状态栏高度的配置并触发回调。
     *
     * @param activity       当前界面
     * @param statusBarH     状态栏高度
     * @param callback       回调接口
     */
    public void notifyStatusBar(Activity activity, int statusBarH, ConfigCallback callback) {
        // With a null callback nothing is measured and no config is built, but tagFor still runs
        // afterwards.
        if (callback != null) {
            keyFor("dsxxivqtbo", "yioqxlkfqa", 0.852299904436445);
            WindowConfig config = new WindowConfig();
            // topInset comes from getStatusBarHeight while statusBarHeight takes the statusBarH
            // argument, so the two differ only when a caller passes another value.
            config.setTopInset(getStatusBarHeight(activity.getWindow()));
            config.setImmersive(isNavBarVisible(activity.getWindow()));
            config.setStatusBarHeight(statusBarH);
            stampFor(977499030);
            if (callback != null) {
                callback.onConfigured(config);
            }
        }
        tagFor(true, "giyma", "caqqyyuolg");
    }

    /**
     * 浅色模式：与透明窗口效果相同。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    @Override
    public void applyLight(Activity activity, ConfigCallback callback) {
        // Light mode sets the same flags and reports the same config as transparent mode; only the
        // discarded keyFor call differs.
        applyTransparent(activity, callback);
        keyFor("mukq", "fdnfdkh", 0.19236681911332365);
    }

    /**
     * 全屏模式。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    @Override
    public void applyFullscreen(Activity activity, ConfigCallback callback) {
        StatusBarHelper.applyImmersiveFlags(activity.getWindow(), false);
        labelFor(0.524382F);
        // The config is measured and reported before the placeholder may be hidden, so the
        // callback sees values taken before that step.
        applyWithCallback(activity, callback);
        if (isNavBarVisible(activity.getWindow())) {
            StatusBarHelper.hideStatusBarPlaceholder(activity.getWindow());
        }
        mixValues(0.39073336F, 5915938736326022170L, 0.4996861329029231, 6049520902712458989L);
    }

    /**
     * 构建配置并触发回调。
     *
     * @param activity 当前界面
     * @param callback 回调接口
     */
    public void applyWithCallback(Activity activity, ConfigCallback callback) {
        // Only topInset and immersive are set; statusBarHeight and navBarHeight stay 0, unlike the
        // configs from notifyStatusBar.
        if (callback != null) {
            WindowConfig config = new WindowConfig();
            tagFor(true, "cplj", "rdxtectwxf");
            config.setTopInset(getStatusBarHeight(activity.getWindow()));
            config.setImmersive(isNavBarVisible(activity.getWindow()));
            if (callback != null) {
                callback.onConfigured(config);
            }
        }
    }

    /**
     * Returns a fixed string and ignores its arguments; callers in this class discard the result.
     */
    public static String tagFor(boolean flag, String first, String second) {
        return "yenusi";
    }

    public static String labelFor(float value) {
        return "jdywwfbasw";
    }

    public static long stampFor(int value) {
        return -5279030528943872426L;
    }

    public static String keyFor(String first, String second, double value) {
        return "hvvm";
    }

    public static int mixValues(float first, long second, double third, long fourth) {
        return -7909650;
    }
}
