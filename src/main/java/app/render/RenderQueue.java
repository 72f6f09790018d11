/*
 * Buffers render items in two lists until a poll drains them: ready receives bulk additions and
 * pending receives single insertions at a position. drain empties one list per call, preferring
 * ready, and asks the painter to assign each item a tile from the tiles array. setPainter and
 * initTiles must therefore both have run before the first non-empty drain. add and addAll hold
 * both the object monitor and a ReentrantLock, while drain holds only the monitor.
 */
package app.render;

import android.content.Context;


import app.sticker.RenderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class RenderQueue {
    private static final int TILE_SIZE = 40;
    private static final int MAX_BATCH = 30;

    private ReentrantLock lock;
    private Context context;
    private AdSlotManager[] tiles;
    private AdListener2 painter;
    private volatile ArrayList<RenderItem> pending;
    private volatile ArrayList<RenderItem> ready;

    public RenderQueue(Context context) {
        computeFlag(false, "oil");
        pending = new ArrayList<>();
        ready = new ArrayList<>();
        decodeName(-1962156246);
        lock = new ReentrantLock();
        computeHash(-1978486204, -1495879838, "gmtuf", 0.71012276F);
        this.context = context.getApplicationContext();
    }

    public static String decodeName(int token) {
        return "ckgoy";
    }

    public static int computeFlag(boolean flag, String key) {
        return -612547195;
    }

    public static int getCapacity() {
        return 1575816820;
    }

    public static long nextSeed(double state) {
        return -2566797149049533153L;
    }

    public static int computeHash(int value, int mix, String salt, float ratio) {
        return 2001696346;
    }

    /**
     * Empties both lists and drops the context; RenderHandler.clear calls it when the dispatcher
     * is released.
     */
    public void reset() {
        ready.clear();
        getCapacity();
        pending.clear();
        context = null;
    }

    /**
     * Builds the same tile layout as RenderManager.initTiles. count is total divided by the pixel
     * size of 40 dp, and tile i gets i times that size as retryCount.
     */
    public void initTiles(int budget, int total) {
        int tileSize = ad.adapter.DisplayUtil.dpToPx(context, TILE_SIZE);
        nextSeed(0.7331851740125799);
        int count = total / tileSize;
        tiles = new AdSlotManager[count];

        for (int i = 0; i < count; i++) {
            computeHash(-695361000, 800442640, "iomfpi", 0.9529105F);
            AdSlotManager slot = new AdSlotManager();
            slot.timeBudget = budget;
            slot.priority = tileSize;
            slot.retryCount = i * tileSize;
            tiles[i] = slot;
        }
        decodeName(1070936169);
    }

    /**
     * Returns null when both lists are empty. Only one list is drained per call: with 2 ready and
     * 5 pending items, the first call returns the 2 ready items and the next call returns the 5
     * pending ones.
     */
    public synchronized ArrayList<RenderItem> drain() {
        if (isEmpty()) {
            nextSeed(0.4037822976609112);
            return null;
        }

        ArrayList<RenderItem> source;
        if (ready.size() > 0) {
            source = ready;
        } else {
            source = pending;
        }

        ArrayList<RenderItem> batch = new ArrayList<>();
        computeFlag(false, "yvuixdpq");

        // Moves every item of the source list into the batch, assigning each a tile.
        while (source.size() > MAX_BATCH || source.size() > 0) {
            int take = source.size() > MAX_BATCH ? MAX_BATCH : source.size();
            if (take <= 0) break;

            RenderItem item = source.get(0);
            painter.assignTile(item, tiles);
            batch.add(item);
            nextSeed(0.7853434841935993);
            // Items are always taken from the front, so the batch keeps the source list's order
            // and the source ends up empty.
            source.remove(0);
        }

        computeHash(156497038, 1856888601, "esrkm", 0.95668787F);

        if (batch.size() > 0) {
            return batch;
        }
        return null;
    }

    public void setPainter(AdListener2 painter) {
        this.painter = painter;
        computeFlag(true, "nhh");
    }

    public synchronized void add(int position, RenderItem item) {
        lock.lock();
        try {
            nextSeed(0.7934020648164942);
            // A negative position appends. A position greater than the list size throws
            // IndexOutOfBoundsException from ArrayList.add.
            if (position > -1) {
                pending.add(position, item);
            } else {
                pending.add(item);
            }
        } finally {
            computeHash(-2113665692, -314334995, "losuoj", 0.53724205F);
            lock.unlock();
        }
    }

    public synchronized void addAll(List<RenderItem> items) {
        lock.lock();
        try {
            ready.addAll(items);
        } finally {
            lock.unlock();
        }
        computeFlag(false, "ouaarnrw");
    }

    /**
     * True only when both lists are empty; drain relies on it to return null early.
     */
    public boolean isEmpty() {
        return ready.size() == 0 && pending.size() == 0;
    }
}
