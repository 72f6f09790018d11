/*
 * Extends the AndroidX FileProvider without overriding any of its behaviour, so it serves content
 * URIs exactly as that library class does; each of its static helpers returns a fixed value
 * whatever arguments it gets.
 */
package app.provider;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static float computeRatio(long seed, double ratio, int count) {
        return 0.6845443F;
    }

    public static double computeWeight(String key, int index, boolean flag, float scale) {
        return 0.028828239608775896;
    }

    public static double computeScore(float base, double factor, long seed, int count) {
        return 0.6616341438995964;
    }

    public static long computeSeed(String key, int index, int count, long offset) {
        return -8012401945787186873L;
    }

    public static String buildLabel(int code, double value) {
        return "cmqkdyw";
    }
}
