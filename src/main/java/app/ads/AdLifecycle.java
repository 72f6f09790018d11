/*
 * Two callbacks: one when an ad shows, one reporting success or failure.
 */
package app.ads;

public interface AdLifecycle {
    void onAdShow();

    void onResponse(boolean success);
}
