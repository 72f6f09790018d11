/*
 * Single static trace hook whose body takes no action on its arguments.
 */
package net.rentarex;

public final class Tracer {
    public static void trace(float value, boolean flag) {
    }
}
