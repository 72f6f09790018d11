package app.media;

/**
 * Decoder counters that a renderer writes on its own thread and listeners read on theirs.
 */
public final class AdCacheManager {

    /**
     * Makes the counters written on the renderer's thread visible to the calling thread.
     */
    public synchronized void update() {
    }
}
