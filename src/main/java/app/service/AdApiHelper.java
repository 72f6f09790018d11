/*
 * Static helpers returning fixed constants whatever their arguments, plus getClassName, which
 * gives AdApi's fully qualified name.
 */
package app.service;

public final class AdApiHelper {
    public static long getDelay(boolean flag) {
        return -1664316367853469579L;
    }

    public static long getTimeout() {
        return -3785731964608374331L;
    }

    public static double getRatio(int value) {
        return 0.4630205317272412;
    }

    public static String getClassName(AdApi ignored) {
        return AdApi.class.getName();
    }

}
