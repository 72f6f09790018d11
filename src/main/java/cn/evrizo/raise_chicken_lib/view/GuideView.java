/*
 * Builds a guide overlay that dims its parent and clears rounded holes over chosen views. Callers
 * first set the target, text, highlight view and offsets through the chained setters, then call
 * show. Show records each bean's bounds relative to the parent, adds a text label to the right of
 * the target and attaches the overlay full-size. onDraw paints the mask and the holes from those
 * stored bounds. Touch handling decides when the overlay removes itself through dismiss.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;

/**
 * 新手引导蒙层：在半透明背景上挖出高亮区域，并在目标控件旁显示提示文字。
 */
public class GuideView extends FrameLayout {

    public enum ContentLocation {
        RIGHT
    }

    /**
     * The dim layer, drawn over the whole view first.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * CLEAR mode erases pixels that are already drawn, which is what opens the holes.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its color is reset for each bean before that bean's optional fill is drawn.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by show and read by onDraw; cleared on each show so that repeated calls replace the
     * holes instead of stacking them.
     */
    private final List<GuideViewBean> highlights = new ArrayList<>();
    /**
     * Anchor for the text label; without it no label is added.
     */
    private View targetView;
    /**
     * A press inside this view's bounds passes the touch through and closes the guide; its hole
     * also grows by the padding.
     */
    private View highlightView;
    private String contentText;
    /**
     * On by default, so any release outside the highlight closes the guide.
     */
    private boolean clickToDismiss = true;
    private int offsetX;
    private int offsetY;
    /**
     * Pixels added on every side of the highlight view's hole, and of no other hole.
     */
    private int padding;
    /**
     * RIGHT is the only location, and show positions the label only for it.
     */
    private ContentLocation contentLocation = ContentLocation.RIGHT;
    /**
     * Set by show; every bounds measurement is taken against this view.
     */
    private ViewGroup parentView;

    public GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, and this turns it back on.
        setWillNotDraw(false);
        // The clear mode cuts holes through the mask only on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // ARGB color: alpha B3 (179 of 255, about 70% opaque) over black.
        maskPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The setters only store a value and return this for chaining; show reads these values, so
     * they must be set before it is called.
     */
    public GuideView setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideView setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public GuideView setHighlightView(View highlightView) {
        this.highlightView = highlightView;
        return this;
    }

    public GuideView setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    public GuideView setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideView setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideView setContentLocation(ContentLocation contentLocation) {
        this.contentLocation = contentLocation;
        return this;
    }

    /**
     * Covers the parent and cuts out each bean's view. Each bean's rect receives its view's bounds
     * in the parent's coordinates; the highlight view's bounds grow by the padding.
     */
    public void show(ViewGroup parent, List<GuideViewBean> beans) {
        // Without a parent nothing is attached, and the holes from any earlier show are kept.
        if (parent == null) {
            return;
        }
        parentView = parent;
        highlights.clear();
        if (beans != null) {
            for (GuideViewBean bean : beans) {
                // Null beans, and beans without a view, are skipped and get no hole.
                if (bean == null || bean.getView() == null) {
                    continue;
                }
                // Reuses the bean's own Rect when there is one, so the caller's object is
                // overwritten.
                Rect rect = bean.getRect() != null ? bean.getRect() : new Rect();
                rect.set(boundsInParent(bean.getView()));
                // Identity check: only the bean holding that exact highlight view object is
                // padded.
                if (bean.getView() == highlightView) {
                    // For example, bounds (10, 20, 110, 70) with a padding of 8 become (2, 12,
                    // 118, 78).
                    rect.set(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
                }
                bean.setRect(rect);
                highlights.add(bean);
            }
        }
        // A label is added only when both the target and the text are set; an empty string still
        // gets a label.
        if (targetView != null && contentText != null) {
            Rect target = boundsInParent(targetView);
            TextView contentView = new TextView(getContext());
            contentView.setText(contentText);
            contentView.setTextColor(Color.WHITE);
            contentView.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (contentLocation == ContentLocation.RIGHT) {
                // For example, a target right edge of 300 and an offsetX of 16 put the label's
                // left edge at x 316, aligned with the target's top plus offsetY.
                params.leftMargin = target.right + offsetX;
                params.topMargin = target.top + offsetY;
            }
            addView(contentView, params);
        }
        // Attached last, once the holes and the label are ready, covering the whole parent.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts a view's window position into the parent's coordinates by subtracting the parent's
     * window position; a view at (120, 400) in a parent at (0, 80) starts at (120, 320). The size
     * is the view's current width and height, so a view that has not been laid out gives an empty
     * rect.
     */
    private Rect boundsInParent(View view) {
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        parentView.getLocationInWindow(parentLocation);
        int left = viewLocation[0] - parentLocation[0];
        int top = viewLocation[1] - parentLocation[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public void dismiss() {
        // A second call finds no parent and does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask is drawn first, and then the holes are cut through it; the order matters
        // because CLEAR only erases what has already been drawn.
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        for (GuideViewBean bean : highlights) {
            // A new RectF is made for each bean on every frame, copied from the rect set in show.
            RectF rect = new RectF(bean.getRect());
            canvas.drawRoundRect(rect, bean.getRadius(), bean.getRadius(), clearPaint);
            // The optional fill is drawn inside the cleared hole, so the bean's color replaces the
            // mask there.
            if (bean.isNeedAddBg()) {
                bgPaint.setColor(bean.getBgColor());
                canvas.drawRoundRect(rect, bean.getRadius(), bean.getRadius(), bgPaint);
            }
        }
        // The label child is drawn after this method returns, so it sits above the mask.
        super.onDraw(canvas);
    }

    /**
     * A touch inside the highlight view goes through to the view below and ends the guide. Other
     * touches are consumed; they end the guide only when click-to-dismiss is on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is tested against the highlight; returning false for it stops this
        // view from getting the rest of that gesture, so the gesture reaches the views below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Event coordinates are relative to this overlay, which show attaches full-size to the
            // parent, so they are compared directly with parent-relative bounds.
            if (highlightView != null && boundsInParent(highlightView).contains((int) event.getX(), (int) event.getY())) {
                // Posted, so the removal happens after the current touch dispatch has finished
                // rather than during it.
                post(this::dismiss);
                return false;
            }
        }
        // Removal happens on release, not on press; with click-to-dismiss off, touches outside the
        // highlight are swallowed and the guide stays.
        if (event.getAction() == MotionEvent.ACTION_UP && clickToDismiss) {
            dismiss();
        }
        // Consuming every other event keeps the views below from reacting to it.
        return true;
    }
}
