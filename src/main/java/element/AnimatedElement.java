/*
 * Implementations take a new x and y and expose their EngineConfig.
 */
package element;

import engine.EngineConfig;

/**
 * 可由动画移动位置的元素
 */
public interface AnimatedElement {

    void setPosition(float x, float y);

    EngineConfig getEngineUtil();
}
