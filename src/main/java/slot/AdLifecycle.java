package slot;

import app.render.AdSlotManager;
import app.sticker.RenderItem;

/**
 * 向左移动的弹幕画笔：从行的右端进入，完全移出左端为止
 */
public class AdLifecycle extends AdSlot2 {

    @Override
    protected boolean move(RenderItem item, AdSlotManager tile) {
        item.setX(item.getX() - item.speed);
        return item.getX() + item.getWidth() < 0;
    }
}
