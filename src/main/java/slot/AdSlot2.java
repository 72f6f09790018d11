/*
 * Base class for drawing one item per frame. Subclasses move the item through move, and draw
 * disables the item once it has left its row. Otherwise draw paints the item's bitmap, or its
 * drawable when there is no bitmap, at the item's position. The dirty and visible flags only gate
 * painting.
 */
package slot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.render.AdSlotManager;
import app.sticker.RenderItem;

/**
 * 弹幕画笔：每帧按方向移动一项，移出所在行后将其置为不可用，再画出它的图片
 * dirty 时只画高优先级的项，不可见时一项也不画，但项照常移动
 */
public abstract class AdSlot2 {

    /**
     * One anti-aliased Paint is reused for every bitmap this instance draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dirty;
    private boolean visible = true;

    /**
     * 移动一帧，项已完全移出行时返回 true
     */
    protected abstract boolean move(RenderItem item, AdSlotManager tile);

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void draw(Canvas canvas, RenderItem item, AdSlotManager tile) {
        // Moving comes before the paint checks, so the item keeps advancing on frames where
        // nothing is drawn.
        if (move(item, tile)) {
            // RenderManager puts a disabled item back at its start edge.
            item.setEnabled(false);
            return;
        }
        // While dirty is set, only PRIORITY_HIGH items are painted; while not visible, nothing is
        // painted.
        if (!visible || (dirty && item.getPriority() != RenderItem.PRIORITY_HIGH)) {
            return;
        }
        if (item.bitmap != null) {
            canvas.drawBitmap(item.bitmap, item.getX(), item.getY(), paint);
        } else if (item.drawable != null) {
            Drawable drawable = item.drawable;
            // Bounds are set again every frame because the position changes, and the float
            // coordinates are truncated to int.
            drawable.setBounds((int) item.getX(), (int) item.getY(),
                    (int) item.getX() + item.getWidth(), (int) item.getY() + item.getHeight());
            drawable.draw(canvas);
        }
    }
}
