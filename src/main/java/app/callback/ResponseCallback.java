/*
 * One-method callback that receives a single yes/no answer.
 */
package app.callback;

/**
 * Answers a yes/no server query (ScreenStateUtils: whether screen capture may stay allowed).
 */
public interface ResponseCallback {
    void onResponse(boolean allowed);
}
