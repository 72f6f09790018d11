package app.registry;

/**
 * Constants for the auth provider. checkAuth ignores all of its arguments.
 */
public final class AuthConfig {

    /** Authentication provider package name. */
    public static final String AUTH_PACKAGE = "vch.qfq.auth";

    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;
    public static final String buildType = "release";

    /**
     * Always returns true.
     */
    public static boolean checkAuth(long l, boolean b, String s) {
        return true;
    }
}
