/*
 * Static helper that calls disableBackHook on the given page host and does nothing for null.
 */
package jscallback;

/**
 * Closing for a page shown in a fragment, which cannot finish itself: its back hook is dropped and
 * the back press goes to the host activity.
 */
public class AdCacheManager {

    public static void closePage(LoadingStateManager callback) {
        if (callback != null) {
            callback.disableBackHook();
        }
    }
}
