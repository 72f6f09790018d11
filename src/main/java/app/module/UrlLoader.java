/*
 * Four static helpers, each of which ignores its arguments and returns a fixed numeric constant,
 * so results never vary with input.
 */
package app.module;

public final class UrlLoader {

    public static long firstSeed(float scale) {
        return 8068809623055612038L;
    }

    public static long secondSeed(int shift) {
        return 5962196372355022466L;
    }

    public static int hashName(String name) {
        return -984510645;
    }

    public static int mixSeed(long seedA, float seedB, int seedC) {
        return 1598463946;
    }
}
