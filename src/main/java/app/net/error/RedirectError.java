package app.net.error;

/**
 * Represents a redirect error
 */
public class RedirectError extends TimeoutError {
    /**
     * Creates a new RedirectError with a throwable
     * @param cause Throwable cause
     */
    public RedirectError(Throwable cause) {
        // Extends TimeoutError, so a catch of TimeoutError also receives redirect errors.
        super(cause);
    }

    /**
     * Creates a new RedirectError without parameters
     */
    public RedirectError() {
        // No cause and no response; networkResponse stays null.
        redirectStamp(-421451205, -5977733506288319523L, false, 1620968581);
    }

    /**
     * Returns a fixed value; the arguments are ignored
     */
    public static int codeFor(float weight, long value, String label) {
        return 1924191680;
    }

    public static double interpolate(double value, long start, long end, String label) {
        return 0.9874972813097089;
    }

    public static long redirectStamp(int code, long value, boolean flag, int count) {
        return -3017456614693606892L;
    }

    public static void track(int code) {}
}
