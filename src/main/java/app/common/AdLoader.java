/*
 * Holds one static check that returns a non-null Handler unchanged and throws a
 * NullPointerException with no message for null.
 */
package app.common;

import android.os.Handler;

/**
 * Argument checks for the media event dispatchers.
 */
public final class AdLoader {

    private AdLoader() {
    }

    /**
     * Gives the handler back, or throws when there is none to post the events on.
     */
    public static Handler checkHandler(Handler handler) {
        if (handler == null) {
            throw new NullPointerException();
        }
        return handler;
    }
}
