/*
 * Overlay view that holds scrolling comment items, handing their rendering to a ResshaView
 * renderer while it keeps two lists itself: danMus, the items currently counted as present and
 * hit-testable, and danMuList, every item ever added, kept so they can be released. Each onDraw
 * prunes disabled items, reports whether any remain to the ExistListener, lets the renderer draw,
 * and then wakes any thread blocked in drawFrame. drawFrame and onDraw form a handshake on lock
 * and frameReady: drawFrame posts an invalidation and waits until the next onDraw has signalled.
 * Touches are consumed here, with taps hit-tested against the present items before the parent
 * callback is told whether the tap landed while items existed.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.RenderItem;
import ui.view.ResshaView;
import host.AdHost;
import app.widget.ReceiverCompat;
import danmu.AdLifecycle;

import layout.AdConfig2;

/**
 * 弹幕container
 * 弹幕的绘制交给 {@link ResshaView}
 */
public class DanMuView extends View implements AdHost {

    /**
     * 弹幕绘制核心类
     */
    private ResshaView renderer;


    public ExistListener existListener;

    /**
     * Elements are cast to RenderItem during hit-testing and pruning, so only RenderItem instances
     * may be added here, as addItem and addAll do.
     */
    private volatile ArrayList<ReceiverCompat> danMus;
    private boolean frameReady;

    private boolean addDanMu;


    public List<RenderItem> danMuList;

    private AdLifecycle parentTouchListener;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameReady = false;
        addDanMu = false;

        danMuList = new ArrayList<>();
        lock = new Object();
        initRenderer(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameReady = false;
        addDanMu = false;

        danMuList = new ArrayList<>();

        lock = new Object();
        initRenderer(context);
    }

    private Object lock;

    /**
     * Sets the flag before notifying, so a drawFrame caller that reaches the lock only after this
     * frame finished sees frameReady already true and does not wait.
     */
    private void signalFrame() {
        synchronized (lock) {
            frameReady = true;
            lock.notifyAll();
        }
    }

    /**
     * 初始化，renderer 变量
     *
     * @param context
     */
    private void initRenderer(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        danMus = new ArrayList<>();

        if (renderer == null) {
            renderer = new ResshaView(this);
        }

    }


    /**
     * 添加弹幕，核心renderer的insert，ArrayList
     *
     * @param item
     */
    private void addItem(RenderItem item) {
        if (item == null) return;

        if (null != renderer) {
            // Only items reporting ready become present for hit-testing and existence checks.
            // Every item is still recorded for release and passed to the renderer, with -1 as the
            // index.
            if (item.getReady()) {
                danMus.add(item);
            }

            danMuList.add(item);
            renderer.insertItem(-1, item);
        }
    }

    @Override
    public void clear() {
        danMus.clear();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refreshExistState();
        if (null != renderer) {
            renderer.draw(canvas);
            renderer.onDraw(canvas);
        }

        signalFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (hasDanMu()) {
            // While any item is present, the parent is asked not to intercept this gesture, so a
            // scrolling parent cannot steal taps meant for the items.
            getParent().requestDisallowInterceptTouchEvent(true);

        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_UP:

                // Items are checked in list order, and only those with a click listener count. The
                // first one whose area contains the lift-off point receives onClick and ends
                // handling.
                int size = danMus.size();
                for (int i = 0; i < size; ++i) {
                    ReceiverCompat danMu = danMus.get(i);
                    boolean contains = danMu.contains(event.getX(), event.getY());
                    if (((RenderItem) danMu).getListener() != null) {
                        if (contains) {
                            ((RenderItem) danMu).getListener().onClick(((RenderItem) danMu));
                            return true;
                        }
                    }

                }
                // 将点击事件分发下去
                if (!hasDanMu()) {
                    if (null != parentTouchListener) {
                        parentTouchListener.onOutsideTouch();
                    }
                } else {
                    if (null != parentTouchListener) {
                        parentTouchListener.onInsideTouch();
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;

        }

        // Every event is consumed, so touches never fall through to views underneath this one.
        return true;
    }

    @Override
    public void release() {
        existListener = null;
        parentTouchListener = null;
        clear();
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;


        // danMuList is not cleared here; every item that was ever inserted is released once.
        for (RenderItem item : danMuList) {
            item.release();
        }
    }

    public void setAddDanMu(boolean addDanMu) {
        this.addDanMu = addDanMu;
    }

    public void setOnDanMuExistListener(ExistListener existListener) {
        this.existListener = existListener;
    }

    public void setOnDanMuParentViewTouchCallBackListener(AdLifecycle parentTouchListener) {
        this.parentTouchListener = parentTouchListener;
    }

    /**
     * 接口化 api
     */
    @Override
    public void attach() {
        renderer.onAttach();
    }

    @Override
    public void insert(RenderItem item) {
        item.setVisible(true);
        // insert marks the item visible before adding it, then records that at least one item has
        // been inserted; the flag is never reset inside this class.
        addItem(item);
        setAddDanMu(true);

    }

    @Override
    public void setRunning(boolean running) {
        renderer.setRunning(running);
    }

    @Override
    public void addAll(List<RenderItem> renderItems) {
        danMus.addAll(renderItems);
    }

    @Override
    public void remove(RenderItem renderItem) {
        danMus.remove(renderItem);
    }

    @Override
    public void insertItem(int index, RenderItem item) {
        renderer.insertItem(index, item);
    }

    public void resetProvider() {
        setProvider(null);
    }


    @Override
    public void setActive(boolean active) {
        renderer.setActive(active);
    }

    /**
     * 设置弹幕数据
     * @param items 数据
     */
    @Override
    public void setItems(List<RenderItem> items) {
        renderer.setItems(items);
    }

    public boolean isAddDanMu() {
        return addDanMu;
    }

    @Override
    public boolean hasDanMu() {
        return danMus.size() > 0;
    }

    public void refreshExistState() {
        // Decrementing i after a removal re-checks the same index, which now holds the next
        // element. For [A, B disabled, C], B is removed at i = 1, i drops to 0, and the next pass
        // checks C at index 1.
        for (int i = 0; i < danMus.size(); i++) {
            ReceiverCompat danMu = danMus.get(i);
            if (!((RenderItem) danMu).getEnabled()) {
                danMus.remove(i);
                i--;
            }
        }

        // The listener is called on every draw, not only when presence changes, so it sees true or
        // false once per frame.
        if (danMus.size() == 0) {
            if (existListener != null) {
                existListener.onExistChange(false);
            }
        } else {
            if (existListener != null) {
                existListener.onExistChange(true);
            }

        }

    }


    @Override
    public void drawFrame() {

        // Returns at once before the renderer is initialized, so no caller blocks waiting for a
        // frame that has not been set up yet.
        if (!renderer.isInitialized()) {
            return;
        }

        synchronized (lock) {
            // On API 16 and up, the invalidation is timed to the next animation frame, otherwise
            // it is posted right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }

            try {
                // Waits only if no frame has been signalled since the last reset. An interrupt
                // ends the wait early, and the flag is still cleared below.
                if (!frameReady) lock.wait();
            } catch (InterruptedException e) {
                // 被中断则停止等待
            }

            // Clearing the flag means the next drawFrame call waits for a fresh onDraw rather than
            // reusing this frame's signal.
            frameReady = false;
        }
    }

    @Override
    public void stop() {
        renderer.stop();
    }

    /**
     * Passing a new provider replaces the renderer's layout engine and resets it. After release
     * the renderer is null and this does nothing.
     */
    public void setProvider(AdConfig2 provider) {
        if (renderer != null) {
            renderer.setLayoutEngine(provider);
            renderer.reset();
        }
    }

    public interface ExistListener {
        void onExistChange(boolean exist);
    }

}
