/*
 * Static helpers that return fixed values. computeScore and hashValue ignore all their arguments,
 * so they give the same result on every call.
 */
package app.util8;

public final class NumberHelper {
    public static String getLabel() {
        return "lvi";
    }

    public static float getWeight() {
        return 0.28098834f;
    }

    public static double computeScore(String str, int i, boolean z, long j) {
        return 0.5169918827690504d;
    }

    public static int hashValue(double d, String str, long j) {
        return 1321644014;
    }
}
