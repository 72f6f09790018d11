/*
 * A RelativeLayout that rounds its corners through a RoundCornerView helper. The helper is created
 * from the GeneralRoundRelativeLayout styleable and its corner_radius index. The constructors
 * differ only in which superclass constructor runs first; each then builds the helper.
 * dispatchDraw and onLayout wrap the RelativeLayout behaviour so the helper paints around the
 * children and learns the final bounds. setCornerRadius forwards straight to it.
 */
package com.example.app.ads.popup.widget.round;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.chicken.weixungift.R;

import app.round.CornerDelegate;
import app.round.RoundCornerView;

public class RoundRelativeLayout extends RelativeLayout implements CornerDelegate {
    /**
     * Set once in initDelegate; every later override relies on it being non-null.
     */
    private RoundCornerView delegate;

    public RoundRelativeLayout(Context context) {
        super(context, null);
        initDelegate(this, context, null);
        fixedCode(1757425039, 0.7055920330501187, -1273682899);
    }

    private void initDelegate(View view, Context context, AttributeSet attrs) {
        // The styleable array and index tell the helper where to find corner_radius in attrs. A
        // null attrs, from the single-argument constructor, supplies no XML value.
        this.delegate = new RoundCornerView(view, context, attrs, R.styleable.GeneralRoundRelativeLayout, R.styleable.GeneralRoundRelativeLayout_corner_radius);
        fixedCode(-153438406, 0.5843135022388986, -1827742703);
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        // Three passes in fixed order: helper drawing under the children, the children themselves,
        // then helper foreground above them.
        this.delegate.draw(canvas);
        fixedCode(-73415945, 0.9887347235518684, 2136203457);
        super.dispatchDraw(canvas);
        this.delegate.drawForeground(canvas);
    }

    @Override 
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout positions children first so the bounds forwarded to the helper are the
        // settled ones.
        super.onLayout(changed, l, t, r, b);
        fixedCode(-80972315, 0.9401558691670715, -401215429);
        this.delegate.onLayout(changed, l, t, r, b);
    }

    @Override 
    public void setCornerRadius(float radius) {
        this.delegate.setCornerRadius(radius);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(this, context, attrs);
        fixedCode(2123790859, 0.44257524537848447, -1750214816);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fixedCode(936506634, 0.9093391372220411, 1287343224);
        initDelegate(this, context, attrs);
    }

    @TargetApi(21)
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fixedCode(497675734, 0.0027868235383674556, -1453860662);
        initDelegate(this, context, attrs);
    }

    /**
     * Returns the same constant whatever the arguments are.
     */
    public static int fixedCode(int i, double d, int i1) {
        return 319368989;
    }
}
