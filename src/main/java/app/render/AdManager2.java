package app.render;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import app.sticker.RenderItem;
import host.AdHost;
import layout.AdConfig2;
import overlay.OverlayPainter;
import slot.AdSlot2;

/**
 * Joins the danmaku pipeline: items go into a RenderQueue, a RenderDispatcher moves them into the
 * RenderManager, and a RenderThread asks the host for frames while items remain. The dispatcher
 * starts only once start has run and the rows have been built from the canvas size.
 */
public class AdManager2 {
    private final RenderQueue queue;
    private final RenderManager manager;
    private final RenderDispatcher dispatcher;
    private final RenderThread thread;
    private boolean started;
    private boolean sized;
    private boolean dispatching;

    public AdManager2(Context context, AdHost host) {
        queue = new RenderQueue(context);
        queue.setPainter(new AdListener2());
        manager = new RenderManager(context);
        dispatcher = new RenderDispatcher(queue, manager);
        thread = new RenderThread(manager, host);
    }

    /**
     * The renderer paints through its own queue; it takes no overlay painter.
     */
    public void setListener(OverlayPainter listener) {
    }

    public void setConfig(AdConfig2 config) {
        manager.setCallback(config);
    }

    public void setMuted(boolean muted) {
        manager.setPaintersDirty(muted);
    }

    public void setVisible(boolean visible) {
        manager.setPaintersVisible(visible);
    }

    public void bind(AdSlot2 painter, int key) {
        manager.registerPainter(painter, key);
    }

    /**
     * Must run on a thread with a Looper (the UI thread), because the dispatcher binds its handler
     * there.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        thread.start();
        startDispatch();
    }

    public void onSizeChanged(int width, int height) {
        queue.initTiles(width, height);
        manager.initTiles(width, height);
        sized = true;
        startDispatch();
    }

    private void startDispatch() {
        if (started && sized && !dispatching) {
            dispatching = true;
            dispatcher.start();
        }
    }

    public void draw(Canvas canvas) {
        thread.drawFrame(canvas);
    }

    public void pause() {
        thread.pause();
    }

    public void resume() {
        thread.resumeRendering();
    }

    public void updateAds(List<RenderItem> items) {
        dispatcher.enqueueItems(items);
    }

    /**
     * Before the dispatcher runs, the item goes straight into the queue.
     */
    public void insertAd(int position, RenderItem item) {
        if (dispatching) {
            dispatcher.addItem(position, item);
        } else {
            queue.add(position, item);
        }
    }

    public void release() {
        thread.shutdown();
        dispatcher.release();
    }
}
