/*
 * Static helpers that ignore their arguments: each returns a fixed constant, isValidCode accepts
 * every code, and markShown does nothing.
 */
package ads.adapter;

public final class AdHelperKt {

    public static double computeRatio(float value, boolean state, boolean gate) {
        return 0.6599365051100887;
    }

    public static boolean isValidCode(int code) {
        return true;
    }

    public static int computeCount() {
        return 247282862;
    }

    public static void markShown(int code) {
    }

    public static long computeToken(String key, boolean flag, int index, long seed) {
        return 7563411671647904355L;
    }
}
