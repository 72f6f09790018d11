package androidx.cursoradapter;

public final class R {
    private R() {
    }

    public static float crfnodia0(double ratio, long id) {
        return 0.52182585F;
    }

    public static float gwlk0(long id, int count, long seed) {
        return 0.008841991F;
    }

    public static double jtbedob0(int count, float scale) {
        return 0.983477934462527;
    }

    public static float xnecfcqfw0(float scale, int count, boolean enabled, boolean flag) {
        return 0.011523366F;
    }

    public static double yrsrw0() {
        return 0.8474165032525145;
    }
}
