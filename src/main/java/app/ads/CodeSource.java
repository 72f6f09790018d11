/*
 * A final class of static helpers, each returning the same constant on every call; no argument or
 * state affects the result, so flag() is always true.
 */
package app.ads;

public final class CodeSource {
    public static int code(String key, int count) {
        return 1797836482;
    }

    public static boolean flag() {
        return true;
    }

    public static double rate() {
        return 0.17423370618020362;
    }

    public static float scale(int level, String first, String second, String third) {
        return 0.8963308F;
    }

    public static long seed(double ratio) {
        return -5515647247848465949L;
    }
}
