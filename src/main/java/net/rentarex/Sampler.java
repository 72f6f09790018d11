/*
 * Provides sample, which returns the same fixed double on every call.
 */
package net.rentarex;

public final class Sampler {
    public static double sample() {
        return 0.49614751775072485d;
    }
}
