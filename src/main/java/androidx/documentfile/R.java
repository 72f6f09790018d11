package androidx.documentfile;

public final class R {
    private R() {
    }

    public static float bnduha0() {
        return 0.04668951F;
    }

    public static int xfryovwe0(boolean enabled, String name, int count) {
        return 466423478;
    }
}
