// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.VideoStatus: the playing video's state.
package ads.reward;

public class VideoStatus {
    private static final VideoStatus INSTANCE = new VideoStatus();
    private boolean playing;
    private long cachedTime;

    public static VideoStatus getInstance() {
        return INSTANCE;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setCachedTime(long cachedTime) {
        this.cachedTime = cachedTime;
    }
}
