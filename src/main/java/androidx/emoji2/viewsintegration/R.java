package androidx.emoji2.viewsintegration;

public final class R {
    private R() {
    }

    public static long boocrvx0(String name, double ratio, boolean enabled) {
        return -6734103892070727592L;
    }

    public static float cctk0(boolean enabled, float scale, float factor) {
        return 0.267353F;
    }

    public static double deat0(float scale, int count, boolean enabled, long seed) {
        return 0.8610833289641677;
    }

    public static String ouwfrkj0(int count, boolean enabled, String name) {
        return "nmodpapen";
    }
}
