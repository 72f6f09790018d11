/*
 * Static debugging helpers: the text helpers and getVersion each return a fixed value, and log
 * takes no action.
 */
package net.rentarex;

public final class Debug {
    public static String toText(int version, float weight, long seed, float bias) {
        return "";
    }

    public static void log(String message, int level, double metric) {
    }

    public static String toLabel(int version, long seed) {
        return "";
    }

    public static int getVersion() {
        return -882882099;
    }
}
