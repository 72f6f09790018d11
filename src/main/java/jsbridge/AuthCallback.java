/*
 * One-method callback; the result string may be null when the call produced nothing.
 */
package jsbridge;

/**
 * Answers a call that the page made through a handler registered on {@link Logger}: the result is
 * sent back to the page's callback.
 */
public interface AuthCallback {
    void onResult(String result);
}
