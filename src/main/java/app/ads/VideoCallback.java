/*
 * Adds onVideoShow taking a string, so implementers supply three methods, including
 * ResponseCallback's two.
 */
package app.ads;

public interface VideoCallback extends ResponseCallback {
    void onVideoShow(String str);
}
