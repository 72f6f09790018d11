/*
 * Callback contract for ad lifecycle events: show, click, close and status changes.
 */
package app.ads2;

public interface AdStateListener {
    void onShow();
    void onClick();
    void onClose();
    void onStatus(status.AdStatus status);
}
