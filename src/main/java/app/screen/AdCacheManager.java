package app.screen;

import android.os.Build;
import android.view.Window;

import app.notch.DisplayCutoutNotchImpl;
import app.notch.FallbackNotchImpl;
import app.window.WindowStyle;

/**
 * Answers notch and status-bar questions for a window through the WindowStyle that fits the
 * system: the display-cutout one from Android 9, the fallback one before it.
 */
public class AdCacheManager {

    private static volatile AdCacheManager instance;

    private final WindowStyle style;

    private AdCacheManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            style = new DisplayCutoutNotchImpl();
        } else {
            style = new FallbackNotchImpl();
        }
    }

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    public boolean hasNotch(Window window) {
        return style.isNavBarVisible(window);
    }

    public int getNotchHeight(Window window) {
        return style.getStatusBarHeight(window);
    }

    /**
     * The plain status bar height (for windows without a notch, and for status-bar padding).
     */
    public int getStatusBarFallback(Window window) {
        return style.getNavBarHeight(window);
    }
}
