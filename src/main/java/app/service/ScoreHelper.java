/*
 * Both methods return fixed values; getRatio ignores its arguments.
 */
package app.service;

public final class ScoreHelper {
    public static float getRatio(long start, long time, int count) {
        return 0.5652668F;
    }

    public static double getScore() {
        return 0.7427974940788526;
    }

}
