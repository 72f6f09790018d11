/*
 * Gives a LinearLayout rounded corners through the same helper as the image view, calling it
 * around the layout's own drawing and around its children's drawing, and passing it the new bounds
 * after each layout.
 */
package app.ui.core.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import roundview.RoundCornerHelper;
import roundview.RoundCornerDelegate;

public class RoundLinearLayout extends LinearLayout implements RoundCornerDelegate {
    private RoundCornerHelper roundedHelper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public static void traceStep(String label, boolean active, float value) {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The helper is called before and after super.dispatchDraw(), so the children's drawing
        // sits between the two calls.
        roundedHelper.enableClipToOutline(canvas);
        traceStep("rimjam", true, 0.6536388397216797F);
        super.dispatchDraw(canvas);
        roundedHelper.applyOutlineProvider(canvas);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        traceStep("bxa", true, 0.7272618412971497F);
        // Created last in the constructor chain, before any setter or draw can use the helper.
        roundedHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override
    public void setCornerRadius(float radius) {
        traceStep("jbwyofega", false, 0.4371979236602783F);
        roundedHelper.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadius(float radius1, float radius2, float radius3, float radius4) {
        roundedHelper.setCornerRadius(radius1, radius2, radius3, radius4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip goes on before the layout's own drawing in super.onDraw().
        roundedHelper.clipToRoundedPath(canvas);
        traceStep("lvsyvpwqqj", false, 0.3257291913032532F);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called after super.onLayout(), so the helper gets the width and height from this layout
        // pass.
        roundedHelper.onSizeChanged(changed, left, top, right, bottom, getWidth(), getHeight());
        traceStep("oophsu", false, 0.5764815211296082F);
    }
}
