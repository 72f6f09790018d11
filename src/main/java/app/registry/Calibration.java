/*
 * Two static accessors, each returning a fixed value whatever arguments are passed.
 */
package app.registry;

public final class Calibration {

    public static long getSeed() {
        return -8334540461662221405L;
    }

    public static double getRatio(boolean f2, float f1, boolean b) {
        return 0.35599937198874465;
    }
}
