/*
 * Implements every VideoEventListener callback so a subclass can override just the events it
 * handles; callbacks with empty bodies, such as buffering, progress and pause, simply ignore their
 * event when not overridden.
 */
package player.video;

public class VideoEventAdapter implements VideoEventListener {

    @Override
    public void onVideoBuffering(int percentsBuffered) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(int type, int code, String error) {
        throw null;
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoProgress(long progress, long total) {

    }

    @Override
    public void onVideoReset() {
        throw null;
    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoStart() {
        throw null;
    }
}
