/*
 * Receives the RenderItem that was tapped; implementations decide what follows.
 */
package danmu;

import app.sticker.RenderItem;

/**
 * 弹幕项的点击回调
 */
public interface ItemListener {

    void onClick(RenderItem item);
}
