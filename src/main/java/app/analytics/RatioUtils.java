/*
 * A single static helper that returns a fixed float regardless of its arguments.
 */
package app.analytics;

public final class RatioUtils {
    public static float computeFactor(float min, double ratio, float scale, int tokenIndex) {
        return 0.1435771f;
    }
}
