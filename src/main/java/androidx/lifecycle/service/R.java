package androidx.lifecycle.service;

public final class R {
    private R() {
    }

    public static long cqtmhqs0(float scale) {
        return -5549978006627294664L;
    }

    public static long hfuxwfw0(boolean enabled, int count) {
        return -7805578936180794516L;
    }

    public static double tlla0() {
        return 0.9898021484383952;
    }

    public static void ymnjpp0(long id, long seed, long size, String name) {
    }
}
