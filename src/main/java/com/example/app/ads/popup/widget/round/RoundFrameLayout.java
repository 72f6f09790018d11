/*
 * A FrameLayout whose drawing is wrapped by a RoundCornerView helper, which receives the
 * corner_radius attribute from the GeneralRoundFrameLayout styleable set. Each constructor calls
 * the superclass first and then builds the helper. dispatchDraw lets the helper paint before and
 * after the children. onLayout hands it the final bounds once the normal child layout is done.
 * Draw, layout and radius calls all dereference the helper without a null check, so it must be
 * created during construction.
 */
package com.example.app.ads.popup.widget.round;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.chicken.weixungift.R;

import app.round.CornerDelegate;
import app.round.RoundCornerView;

public class RoundFrameLayout extends FrameLayout implements CornerDelegate {
    /**
     * Only initDelegate assigns this, and each constructor calls it exactly once.
     */
    private RoundCornerView delegate;

    public RoundFrameLayout(Context context) {
        super(context, null);
        initDelegate(this, context, null);
        alwaysFalse(true, "", 370304071, 0.7564229773761882);
    }

    /**
     * The helper gets this view, the raw attributes, the styleable array and the corner_radius
     * index so it can read the radius itself. With attrs null, as from the one-argument
     * constructor, no XML value reaches it.
     */
    private void initDelegate(View view, Context context, AttributeSet attrs) {
        this.delegate = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundFrameLayout, R.styleable.GeneralRoundFrameLayout_corner_radius);
        emptyText("", "", "", 5928854426259694568L);
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        // The helper draws first, then the children, then the helper's foreground pass, so the
        // last step ends up above every child.
        this.delegate.draw(canvas);
        alwaysFalse(true, "", 434864226, 0.3579156040768541);
        super.dispatchDraw(canvas);
        this.delegate.drawForeground(canvas);
    }

    @Override 
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out before the helper is given the same changed flag and bounds, so it
        // sees this view's final edges.
        super.onLayout(changed, l, t, r, b);
        emptyText("", "", "", 882556070073745221L);
        this.delegate.onLayout(changed, l, t, r, b);
    }

    @Override 
    public void setCornerRadius(float radius) {
        // CornerDelegate is satisfied purely by forwarding to the helper.
        this.delegate.setCornerRadius(radius);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText("", "", "", -6989040352699796392L);
        initDelegate(this, context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        alwaysFalse(true, "", -849099346, 0.06401537210486252);
        initDelegate(this, context, attrs);
    }

    @TargetApi(21)
    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        emptyText("", "", "", 8521835584168941510L);
        initDelegate(this, context, attrs);
    }

    public static String emptyText(String s, String s1, String s2, long l) {
        return "";
    }

    public static boolean alwaysFalse(boolean z, String s, int i, double d) {
        return false;
    }
}
