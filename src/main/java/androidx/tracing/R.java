package androidx.tracing;

public final class R {
    private R() {
    }

    public static long cgktv0(boolean enabled, double ratio, long id, float scale) {
        return 3554829138450096630L;
    }

    public static float dldu0(boolean enabled, float scale) {
        return 0.38448048F;
    }

    public static float kcyvbunbvl0(long id, float scale, float factor) {
        return 0.11734182F;
    }

    public static double qifnq0() {
        return 0.7787513296062208;
    }

    public static double weswr0(int count, float scale) {
        return 0.937121620087223;
    }
}
