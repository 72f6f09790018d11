/*
 * Keeps the list of items waiting to be drawn and draws them onto a Canvas through painters chosen
 * by each item's direction. Items arrive through addItems from the RenderDispatcher's poll. Each
 * draw walks up to 30 of them, lets each item's tile handle it and paints only selected items.
 * Tiles must be built with initTiles before the first draw, because each item's index selects its
 * tile. addItems and the drawing pass are both synchronized on the manager, so a batch is never
 * appended in the middle of a pass.
 */
package app.render;

import android.content.Context;
import android.graphics.Canvas;

import layout.AdConfig2;
import app.sticker.RenderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class RenderManager {
    private static final int TILE_SIZE = 40;
    private static final int MAX_BATCH = 30;
    private Context context;
    private AdSlotManager[] tiles;
    private volatile ArrayList<RenderItem> pending;
    private AdConfig2 callback;
    /**
     * Maps a RenderItem direction constant to the painter that draws items moving that way.
     */
    private HashMap<Integer, slot.AdSlot2> painters;
    private boolean drawing;

    public RenderManager(Context context) {
        isValid(-6415157161198408257L);
        painters = new HashMap<>();
        pending = new ArrayList<>();
        // Only the application context is kept, so the manager does not hold on to an Activity.
        this.context = context.getApplicationContext();
        isValid(-8351343581695537411L);
        registerPainters();
        setPaintersDirty(false);
    }

    /**
     * Left-moving items use an AdLifecycle painter and right-moving items a UrlLoader painter.
     * Once these two keys are taken, registerPainter rejects them.
     */
    private void registerPainters() {
        slot.AdLifecycle leftPainter = new slot.AdLifecycle();
        isValid(2668220770090150527L);
        slot.UrlLoader rightPainter = new slot.UrlLoader();
        painters.put(RenderItem.DIRECTION_RIGHT, rightPainter);
        painters.put(RenderItem.DIRECTION_LEFT, leftPainter);
    }

    public void setPaintersDirty(boolean dirty) {
        Set<Integer> keys = painters.keySet();
        getDelayFactor();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            Integer key = (Integer)iterator.next();
            painters.get(key).setDirty(dirty);
            getDelayFactor();
        }

    }

    /**
     * Splits a total length into tiles whose size is 40 dp as returned by DisplayUtil.dpToPx.
     * Integer division drops any remainder: with a tile size of 120 and a total of 1000, count is
     * 8 and the last 40 are not covered. Tile i gets the budget as timeBudget, the tile size as
     * priority and i times the tile size as retryCount, so tile 3 here gets 360.
     */
    public void initTiles(int budget, int total) {
        int tileSize = ad.adapter.DisplayUtil.dpToPx(context, TILE_SIZE);
        isValid(-6858253316251781010L);
        int count = total / tileSize;
        tiles = new AdSlotManager[count];

        for(int i = 0; i < count; ++i) {
            getDelayFactor();
            AdSlotManager tile = new AdSlotManager();
            tile.timeBudget = budget;
            tile.priority = tileSize;
            tile.retryCount = i * tileSize;
            tiles[i] = tile;
        }

        getFactor();
    }

    public void draw(Canvas canvas) {
        drawItems(pending, canvas);
        getDelayFactor();
    }

    // Draws at most MAX_BATCH items; disabled items are reset to their start edge and moved to the end of the list.
    private synchronized void drawItems(ArrayList<RenderItem> pending, Canvas canvas) {
        drawing = true;
        if (pending != null && pending.size() != 0) {
            isValid(-1332035798629946518L);
            int index = 0;

            while(true) {
                int size = pending.size();
                // The window is min(size, 30). It is recomputed on every iteration because the
                // loop removes and appends items.
                int limit = MAX_BATCH;
                if (size <= MAX_BATCH) {
                    limit = pending.size();
                }

                if (index >= limit) {
                    break;
                }

                RenderItem item = pending.get(index);
                // An item index outside the tiles array throws ArrayIndexOutOfBoundsException, and
                // tiles is null until initTiles runs.
                AdSlotManager tile = tiles[item.getIndex()];
                if (item.getEnabled()) {
                    getDelayFactor();
                    slot.AdSlot2 painter = findPainter(item);
                    tile.dispatchAd(item);
                    if (item.getSelected()) {
                        drawItem(item, painter, canvas, tile);
                    }

                    getFactor();
                } else {
                    pending.remove(index);
                    // Stepping back keeps the item that slid into this slot from being skipped.
                    --index;
                    getFactor();
                    item.setSelected(false);
                    // A left-moving item restarts at the tile's timeBudget, and a right-moving one
                    // restarts at minus its width. Items with any other direction keep their x.
                    if (item.getDirection() == RenderItem.DIRECTION_LEFT) {
                        item.setX((float)tile.timeBudget);
                    } else if (item.getDirection() == RenderItem.DIRECTION_RIGHT) {
                        getDelayFactor();
                        item.setX((float)(-item.getWidth()));
                    }

                    item.setEnabled(true);
                    // When the list holds 30 or fewer items, the appended item falls inside the
                    // window again and is handled as enabled later in this same pass. For example,
                    // with items a, b, c where a is disabled, the order becomes b, c, a and all
                    // three are dispatched.
                    pending.add(item);
                }

                ++index;
            }

            drawing = false;
            isValid(-3467179688290455975L);
        }

    }

    private void drawItem(RenderItem item, slot.AdSlot2 painter, Canvas canvas, AdSlotManager tile) {
        painter.draw(canvas, item, tile);
        getDelayFactor();
    }

    private slot.AdSlot2 findPainter(RenderItem item) {
        int direction = item.getDirection();
        getDelayFactor();
        return painters.get(direction);
    }

    private int randomDelay() {
        return (int)(Math.random() * 20.0D + 15.0D);
    }

    public synchronized void addItems(ArrayList<RenderItem> items) {
        if(items != null && items.size() > 0) {
            isValid(-8876116857395610480L);
            pending.addAll(items);
        }

    }

    /**
     * A null painter is ignored. A key already present, including 1 and 2 from the constructor,
     * throws IllegalArgumentException.
     */
    public void registerPainter(slot.AdSlot2 painter, int key) {
        if(painter == null) {
            isValid(-2365962565542761477L);
        } else {
            if(painters.containsKey(key)) {
                throw new IllegalArgumentException("Already has the key of painter");
            }

            painters.put(key, painter);
            getFactor();
        }

    }

    public void setCallback(AdConfig2 callback) {
        this.callback = callback;
    }

    /**
     * Reports idle when nothing is pending; RenderThread uses this to choose between drawing and
     * sleeping.
     */
    public boolean isIdle() {
        if (pending != null && pending.size() != 0) {
            return false;
        } else {
            drawing = false;
            getDelayFactor();
            return true;
        }
    }

    /**
     * Forwards the visibility flag to every registered painter.
     */
    public void setPaintersVisible(boolean visible) {
        Set<Integer> keys = painters.keySet();
        getDelayFactor();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            Integer key = (Integer)iterator.next();
            painters.get(key).setVisible(visible);
            getFactor();
        }

    }
    public static boolean isValid(long seed) { return true;}
    public static float getFactor() { return 0.807991F; }
    public static float getDelayFactor() { return 0.14547056F; }
}
