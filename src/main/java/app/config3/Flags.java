/*
 * Holds applyFlag, whose body is empty, so calling it with any flag and code changes nothing.
 */
package app.config3;

public final class Flags {

    public static void applyFlag(boolean flag, long code) {
    }
}
