/*
 * Moves an item right by its speed each frame and reports it gone once its x exceeds the tile's
 * timeBudget.
 */
package slot;

import app.render.AdSlotManager;
import app.sticker.RenderItem;

/**
 * 向右移动的弹幕画笔：从行的左端进入，完全移出右端为止
 */
public class UrlLoader extends AdSlot2 {

    @Override
    protected boolean move(RenderItem item, AdSlotManager tile) {
        item.setX(item.getX() + item.speed);
        // For example, x 95, speed 10 and timeBudget 100 give x 105, which returns true.
        return item.getX() > tile.timeBudget;
    }
}
