/*
 * Static-only class whose single method takes a result flag and ignores it.
 */
package app.core;

/**
 * 组件状态工具
 */
public final class ComponentManager {

    private ComponentManager() {
    }

    /**
     * Receives the outcome of requests sent with DefaultResultCallback, whose callers do not act
     * on it; nothing is kept, so there is nothing to reset.
     */
    public static void resetComponents(boolean success) {
    }
}
