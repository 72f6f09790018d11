/*
 * Two methods, a success flag with a message and a skip notice, so a lambda cannot implement it.
 */
package app.ads;

public interface ResponseCallback {
    void onResponse(boolean success, String message);

    void onVideoSkip();
}
