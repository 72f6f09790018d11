package app.util3;

/**
 * <p>
 * Description: Noop
 */
public final class NoOpHolder {

    /**
     * The body is empty; both arguments are ignored.
     */
    public static void doNothing(double doubleVal, int code) {
    }
}
