/*
 * computeLogLevel returns a fixed double for any input, and isEnabled always returns false.
 */
package app.service;

public final class Logger {
    public static double computeLogLevel(int start, float first, float second) {
        return 0.5808502227592455;
    }

    public static boolean isEnabled(float value) {
        return false;
    }
}
