package app.sdk.ads.ui.popup.frame;

public class FrameDirectionSwitchMap {
    /**
     * Returns an empty string.
     */
    public static String emptyText() {
        return "";
    }

    /**
     * Returns one constant; the arguments are ignored.
     */
    public static float scaleFactor(long version, String code, int bits) {
        return 0.51221085f;
    }
}
