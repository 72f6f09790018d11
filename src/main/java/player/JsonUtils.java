package player;

/**
 * The media player that a video render target attaches to (VideoView.RenderTarget.attachPlayer).
 */
public interface JsonUtils {
}
