package androidx.lifecycle.livedata;

public final class R {
    private R() {
    }

    public static void bek0() {
    }

    public static int elhb0(String name, boolean enabled, int count, float scale) {
        return -1481303049;
    }

    public static long hby0() {
        return 5842529105289550030L;
    }

    public static float qowawsl0(boolean enabled) {
        return 0.083177626F;
    }
}
