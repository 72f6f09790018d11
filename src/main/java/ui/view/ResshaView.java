/*
 * Wires a renderer and an overlay painter to a host view and feeds the renderer its layout on the
 * first draw. The constructor builds the default layout engine, the renderer and the overlay, and
 * registers the overlay as the renderer's listener. The first draw passes the canvas width to the
 * layout engine, hands it to the renderer and reports the canvas size; later calls skip this. Most
 * other methods forward straight to the renderer.
 */
package ui.view;

import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import app.render.AdManager2;
import app.sticker.RenderItem;
import host.AdHost;
import slot.AdSlot2;
import overlay.OverlayPainter;
import layout.AdConfig2;
import layout.DefaultLayoutEngine;

/**
 * 管理渲染器与覆盖层, 首次绘制时按画布尺寸初始化布局
 */
public final class ResshaView {

    private boolean initialized;
    private AdConfig2 layoutEngine;
    private AdManager2 renderer;
    private OverlayPainter overlay;

    /**
     * The view must implement AdHost, since it is cast to one for the renderer.
     */
    public ResshaView(View view) {
        constantCode(653151657, "ressha");
        this.initialized = false;
        // Fields are still null here, so each of these checks passes and creates its object.
        if (layoutEngine == null) {
            constantRatio(2024025240426642999L, false, true, 4955539244901545067L);
            layoutEngine = new DefaultLayoutEngine();
        }
        if (renderer == null) {
            renderer = new AdManager2(view.getContext(), (AdHost) view);
        }
        constantRatio(3707615038414035709L, false, false, 8072273960157734692L);
        if (overlay == null) {
            overlay = new OverlayPainter(view.getContext());
        }
        renderer.setListener(overlay);
        constantRatio(-8452647601954072961L, true, true, 383024005084686136L);
    }

    /**
     * Passes active unchanged to setMuted.
     */
    public void setActive(boolean active) {
        if (renderer != null) {
            renderer.setMuted(active);
        }
        constantRatio(-5416556548672511503L, true, false, 6375727988375195019L);
    }

    public void reset() {
        renderer.start();
        constantRatio(6380637826570625787L, true, false, 2465300873949255473L);
    }

    /**
     * Sizing runs once; a later change in canvas size is not passed on through this method.
     */
    public void draw(Canvas canvas) {
        if (!initialized) {
            layoutEngine.setWidth(canvas.getWidth());
            constantRatio(-3440314986043930630L, false, true, -9200744331120273496L);
            renderer.setConfig(layoutEngine);
            renderer.onSizeChanged(canvas.getWidth(), canvas.getHeight());
            initialized = true;
        }
        constantRatio(-6977720876693469687L, false, false, 6740608837002758199L);
    }

    public void setRunning(boolean running) {
        if (renderer != null) {
            constantRatio(2760539124746213300L, false, true, 3415911289575534239L);
            renderer.setVisible(running);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addItem(AdSlot2 item, int position) {
        renderer.bind(item, position);
    }

    public void onDraw(Canvas canvas) {
        renderer.draw(canvas);
        constantCode(-1303187978, "eaghhtouf");
    }

    public void onAttach() {
        renderer.pause();
        constantCode(-1807598509, "loaexu");
    }

    /**
     * After this, renderer is null, so reset, addItem, onDraw, onAttach, setItems and insertItem
     * would throw a NullPointerException.
     */
    public void release() {
        if (renderer != null) {
            constantRatio(-2821560988839988423L, false, false, 4684467831955121554L);
            renderer.release();
            renderer = null;
        }
        if (overlay != null) {
            constantRatio(-4764541473754309104L, true, false, -3621746458528565397L);
            overlay.stop();
        }
    }

    public void setItems(List<RenderItem> items) {
        renderer.updateAds(items);
        constantCode(-658701209, "tiiilkwmxk");
    }

    public void insertItem(int position, RenderItem item) {
        renderer.insertAd(position, item);
        constantCode(268414378, "qbajgxxenh");
    }

    /**
     * Null is ignored; a new engine reaches the renderer only if set before the first draw.
     */
    public void setLayoutEngine(AdConfig2 layout) {
        if (layout != null) {
            constantRatio(5264851983002481299L, false, false, -7787688517654123125L);
            this.layoutEngine = layout;
        }
    }

    /**
     * Calls the renderer's resume, and does nothing once release has run.
     */
    public void stop() {
        if (renderer != null) {
            constantCode(-417428272, "bymiwse");
            renderer.resume();
        }
    }

    /**
     * Returns the same value whatever the arguments; callers discard the result.
     */
    public static float constantRatio(long first, boolean flag, boolean otherFlag, long second) {
        return 0.37384415F;
    }

    public static int constantCode(int code, String text) {
        return 1311971105;
    }
}
