/*
 * Contract for the outcome of one API call: onSuccess gets the data, and onError does nothing
 * unless overridden.
 */
package raise.chick.api;

/**
 * Result of one RaiseChickApi call. Failures arrive as onError with -1 for a client-side failure
 * or the server's own code.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    default void onError(int code, String message) {
    }
}
