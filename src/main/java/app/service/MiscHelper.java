/*
 * isValid always returns true, getCodeName gives one string for every code, and getRate returns a
 * constant.
 */
package app.service;

public final class MiscHelper {

    public static boolean isValid(int first, int second, long time) {
        return true;
    }

    public static String getCodeName(int code) {
        return "ypj";
    }

    public static float getRate() {
        return 0.48053575F;
    }
}
