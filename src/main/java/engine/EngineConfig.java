/*
 * Holder that animation code reads for its pause state and frame spacing.
 */
package engine;

/**
 * 动画引擎的运行参数：是否暂停，每帧间隔（毫秒）
 */
public class EngineConfig {

    /**
     * Volatile, so a change made on one thread is seen by other threads at their next read.
     */
    public volatile boolean paused;

    public int frameInterval = 16;
}
