/*
 * Static helpers that each return one fixed value and ignore every argument.
 */
package stub;

public final class StubValuesKt {
    public static long fixedKey(int index, double salt) {
        return -2208531914348400981L;
    }

    public static long fixedSeed(double salt) {
        return -2784561886878845799L;
    }

    public static String fixedToken(String domain, long key, float ratio) {
        return "ffbgnm";
    }
}
