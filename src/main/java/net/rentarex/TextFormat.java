/*
 * Single static format helper that returns a fixed string for any arguments.
 */
package net.rentarex;

public final class TextFormat {
    public static String format(float v1, String v2, String v3) {
        return "";
    }
}
