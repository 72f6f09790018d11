package app.net.error;

/**
 * Exception determining a retry error
 */
public class RetryError extends NetworkException {
    /**
     * Returns a fixed string; the argument is ignored
     */
    public static String describe(long value) {
        // Gives the same string for every input value.
        return "fmrggu";
    }
}
