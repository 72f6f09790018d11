package androidx.arch.core;

public final class R {
    private R() {
    }

    public static void gshukkfvgj0(boolean enabled, String tag, long id) {
    }

    public static String jcbghfxicx0(long id, double ratio, float scale) {
        return "uhpgtsfm";
    }
}
