/*
 * Static encode, score and name helpers; each returns one fixed value regardless of its arguments.
 */
package net.rentarex;

public final class Codec {
    public static String encode(double value, float weight, double bias, int flags) {
        return "";
    }

    public static double score(boolean active, String tag) {
        return 0.49240992305627374d;
    }

    public static String name() {
        return "";
    }
}
