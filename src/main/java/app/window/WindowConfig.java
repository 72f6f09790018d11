/*
 * Mutable holder for window inset values that WindowStyler fills and passes to a ConfigCallback.
 * Each setter stores its value and then calls a static helper whose result is discarded. Those
 * helpers take no instance state and return constants, so the stored field is the only change a
 * setter makes.
 */
package app.window;

public class WindowConfig {
    private int topInset;
    /**
     * WindowStyler fills this from isNavBarVisible.
     */
    private boolean immersive;
    /**
     * WindowStyler never sets this, so configs it builds report 0 here.
     */
    private int navBarHeight;
    private int statusBarHeight;

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public void setStatusBarHeight(int h) {
        this.statusBarHeight = h;
        combine(0.5711116973723809, 0.04906200782357062);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public int getTopInset() {
        return topInset;
    }

    public void setNavBarHeight(int h) {
        this.navBarHeight = h;
        isValid();
    }

    public void setImmersive(boolean v) {
        this.immersive = v;
        combine(0.47272852924989506, 0.07127661234166593);
    }

    public void setTopInset(int top) {
        this.topInset = top;
        isValid();
    }

    public static String describe(boolean flag, long value) {
        return "qefhgm";
    }

    public static long toStamp(float first, double second, float third) {
        return -5144214861865596567L;
    }

    public static boolean isValid() {
        return true;
    }

    public static int toCode(boolean flag, float value) {
        return 1939245485;
    }

    public static int combine(double first, double second) {
        return -1142464482;
    }
}
