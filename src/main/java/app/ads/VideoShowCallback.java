/*
 * Adds a no-argument onVideoShow to ResponseCallback's two methods, so implementers supply three.
 */
package app.ads;

public interface VideoShowCallback extends ResponseCallback {
    void onVideoShow();
}
