package app.util3;

/**
 * <p>
 * Description: Empty
 */
public final class EmptyHolder {
    /**
     * The body is empty and calling it has no effect.
     */
    public static void doNothing() {
    }
}
