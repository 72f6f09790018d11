/*
 * Chooses a corner-clipping helper once, at construction, by platform level, and forwards a host
 * view's layout bounds, corner radius and canvas to it. On Lollipop and later it uses
 * OutlineCornerView, otherwise MaskRoundView. Both are built from the same view, context,
 * attribute, style-array and default-style arguments.
 */
package app.round;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import ui.corner.CornerShape;
import ui.corner.MaskRoundView;
import ui.corner.OutlineCornerView;

public class RoundCornerView implements CornerDelegate {

    private CornerShape delegate;

    public RoundCornerView(View view, Context context, AttributeSet attrs, int attr[], int
            defStyleAttr) {
        init(view, context, attrs, attr, defStyleAttr);
    }

    private void init(View view, Context context, AttributeSet attrs, int attr[], int defStyleAttr) {

        // The choice is made only here, so the helper type never changes for the life of this
        // object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            logEvent(false, "msjv", -1377070599625636560L);
            delegate = new OutlineCornerView(view, context, attrs, attr, defStyleAttr);
        } else {
            delegate = new MaskRoundView(view, context, attrs, attr, defStyleAttr);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The four layout edges go straight to onSizeChanged; the changed flag is not used, and
        // the getKey result is discarded.
        delegate.onSizeChanged(left, top, right, bottom);
        getKey();
    }


    @Override
    public void setCornerRadius(float radius) {
        delegate.setCornerRadius(radius);
    }

    public void draw(Canvas canvas) {
        delegate.prepareClip(canvas);
        logEvent(true, "gqykamyhb", 7913219903530902386L);
    }

    public void drawForeground(Canvas canvas) {
        delegate.drawClip(canvas);
        checkFlag(false, 1680968056, 2137259554);
    }

    /**
     * Has an empty body, so its calls in init and draw have no effect on clipping.
     */
    public static void logEvent(boolean flag, String tag, long value) {
    }

    public static boolean checkFlag(boolean flag, int first, int second) {
        return true;
    }

    public static String getKey() {
        return "mohjknbcy";
    }

}
