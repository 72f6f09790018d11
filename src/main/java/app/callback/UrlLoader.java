/*
 * Callback with three outcomes: success carrying a string, cancel, and failure carrying a code and
 * a message.
 */
package app.callback;

/**
 * Receives the result that ResultProxy forwards from a proxied callback: success with its value,
 * cancel, or failure with a code and message.
 */
public interface UrlLoader {
    void onSuccess(String result);

    void onCancel();

    void onFailed(int code, String message);
}
