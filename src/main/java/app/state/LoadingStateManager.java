package app.state;

/**
 * Whether a proxied request is still waiting for its result; ResultProxy clears it once the
 * result has been sent on.
 */
public class LoadingStateManager {
    public static boolean loading;
}
