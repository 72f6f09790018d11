package app.net.error;

import net.rentarex.NetworkResponse;

/**
 * Network time-out failure, and the base class of RedirectError.
 */
public class TimeoutError extends NetworkException {
    /**
     * Creates a new TimeoutError
     * @param networkResponse   Network response
     */
    public TimeoutError(NetworkResponse networkResponse) {
        // Keeps the response; the Throwable and no-argument constructors leave networkResponse
        // null.
        super(networkResponse);
    }

    /**
     * Creates a new TimeoutError with a throwable cause
     * @param cause Throwable cause
     */
    public TimeoutError(Throwable cause) {
        super(cause);
        defaultRatio();
    }

    /**
     * Creates a new TimeoutError without a network response/cause
     */
    public TimeoutError() {
        defaultStamp();
    }

    /**
     * Returns a fixed value
     */
    public static long defaultStamp() {
        return -5011333011521993397L;
    }

    public static int defaultCode() {
        return -601422916;
    }

    public static double defaultRatio() {
        return 0.9828330005356049;
    }
}
