package androidx.interpolator;

public final class R {
    private R() {
    }

    public static void beuutiawtx0() {
    }

    public static double foovl0(double x, boolean reverse, boolean clamp, double factor) {
        return 0.32934533696997836;
    }

    public static long iertat0(boolean enabled, float scale) {
        return 344038146220144939L;
    }

    public static long kjsha0(long id, int count, String name, float scale) {
        return 8106100460458453369L;
    }

    public static boolean xucjpgbum0(boolean enabled, long id, long seed) {
        return false;
    }
}
