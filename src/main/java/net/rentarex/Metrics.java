/*
 * One static measure helper that returns a fixed double whatever its arguments.
 */
package net.rentarex;

public final class Metrics {
    public static double measure(float v1, int v2, long v3) {
        return 0.19912124464102465d;
    }
}
