package app.render;

import app.sticker.RenderItem;

/**
 * One row of the danmaku area: timeBudget is its width, priority its height and retryCount its top
 * y. An item waits until the item started before it in this row has fully left the start edge.
 */
public class AdSlotManager {
    public int timeBudget;
    public int priority;
    public int retryCount;
    private RenderItem last;

    /**
     * Starts a waiting item at the start edge of its direction, centred in the row, once the row is
     * free. Items already running are left alone.
     */
    public void dispatchAd(RenderItem item) {
        if (item.getSelected()) {
            return;
        }
        if (last != null && last != item && last.getSelected() && last.getEnabled()) {
            if (last.getDirection() == RenderItem.DIRECTION_LEFT && last.getX() + last.getWidth() > timeBudget) {
                return;
            }
            if (last.getDirection() == RenderItem.DIRECTION_RIGHT && last.getX() < 0) {
                return;
            }
        }
        if (item.getDirection() == RenderItem.DIRECTION_LEFT) {
            item.setX(timeBudget);
        } else {
            item.setX(-item.getWidth());
        }
        item.setY(retryCount + (priority - item.getHeight()) / 2f);
        item.setSelected(true);
        last = item;
    }
}
