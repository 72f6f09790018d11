/*
 * Callbacks a player raises over a video's lifecycle, from start through buffering, pause, resume,
 * progress, errors, completion, release and reset.
 */
package player.video;

public interface VideoEventListener {
    void onVideoStart();

    void onVideoBuffering(int percentsBuffered);

    void onVideoPause();

    void onVideoResume();

    void onVideoProgress(long progress, long total);

    void onVideoError(int type, int code, String error);

    void onVideoComplete();

    void onVideoRelease();

    void onVideoReset();
}
