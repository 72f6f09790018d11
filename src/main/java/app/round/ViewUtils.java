/*
 * Static helpers in which each method ignores its arguments and returns one fixed value, so
 * results never vary between calls.
 */
package app.round;

public final class ViewUtils {

    public static float getScale(boolean value, long key) {
        return 0.13027805F;
    }

    public static double computeRatio(
            final String encryptedString, final long k1, final String k2) {
        return 0.04358963601170829;
    }

    public static boolean isValid(float key1, int k2) {
        return true;
    }

}
