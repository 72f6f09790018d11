package androidx.lifecycle.process;

public final class R {
    private R() {
    }

    public static void ctxmalaj0(float threshold, boolean enabled, String tag, float scale) {
    }

    public static void flamhwdstx0() {
    }
}
