package jscallback;

/**
 * Told the name of the page script function that battery updates go to.
 */
public interface AdLifecycle {
    void onCallbackName(String callbackName);
}
