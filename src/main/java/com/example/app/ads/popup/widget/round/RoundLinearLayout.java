/*
 * A LinearLayout that delegates corner rounding to a RoundCornerView. The helper reads its radius
 * through the GeneralRoundLinearLayout styleable and its corner_radius index. Every constructor
 * creates the helper after the superclass constructor has finished. Drawing is split into three
 * passes: helper background, children, then helper foreground. Layout gives the helper the bounds
 * only after the linear layout has positioned its children. setCornerRadius is the runtime path
 * for changing the radius set from XML.
 */
package com.example.app.ads.popup.widget.round;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chicken.weixungift.R;

import app.round.CornerDelegate;
import app.round.RoundCornerView;

public class RoundLinearLayout extends LinearLayout implements CornerDelegate {
    /**
     * Assigned once per instance by initDelegate and used by every draw, layout and radius call
     * afterwards.
     */
    private RoundCornerView delegate;

    public RoundLinearLayout(Context context) {
        super(context, null);
        initDelegate(this, context, null);
    }

    private void initDelegate(View view, Context context, AttributeSet attrs) {
        // When attrs is null, as from the one-argument constructor, the helper gets no XML
        // attributes to read a radius from.
        this.delegate = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundLinearLayout, R.styleable.GeneralRoundLinearLayout_corner_radius);
        fixedScale();
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        // The order matters: anything the helper paints here lies beneath the children, while
        // drawForeground after super lies on top of them.
        this.delegate.draw(canvas);
        fixedRatio(-1394636942322072894L, "", 0.15051247023633207);
        super.dispatchDraw(canvas);
        this.delegate.drawForeground(canvas);
    }

    @Override 
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The helper gets left, top, right and bottom only after LinearLayout has measured and
        // placed its children.
        super.onLayout(changed, l, t, r, b);
        fixedScale();
        this.delegate.onLayout(changed, l, t, r, b);
    }

    @Override 
    public void setCornerRadius(float radius) {
        // Changing the radius at runtime goes through the same helper that was set up from XML.
        this.delegate.setCornerRadius(radius);
        noop();
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(this, context, attrs);
        fixedRatio(-5592094531598818651L, "", 0.0067300183460112795);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noop();
        initDelegate(this, context, attrs);
    }

    @TargetApi(21)
    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDelegate(this, context, attrs);
    }

    public static void noop() {}

    public static float fixedRatio(long l, String s, double d) {
        return 0.110369444F;
    }

    public static float fixedScale() {
        return 0.9271135F;
    }
}
