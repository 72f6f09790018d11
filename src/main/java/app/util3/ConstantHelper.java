/*
 * Static helpers that ignore their arguments: two return fixed values and one does nothing.
 */
package app.util3;

public final class ConstantHelper {
    public static String getMode(int type, boolean ignored) {
        return "nvv";
    }

    public static void trackSample(double rate, int code) {

    }

    public static boolean isEnabled(long id) {
        return false;
    }
}
