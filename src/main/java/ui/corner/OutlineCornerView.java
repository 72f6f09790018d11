/*
 * Rounds a view's corners through its outline rather than by drawing. prepareClip enables
 * clip-to-outline, and drawClip installs an outline provider that reports a rounded rectangle the
 * size of the view, using cornerRadius. The Canvas arguments go unused. Size changes need no
 * handling, because the provider reads the view's size each time the outline is computed.
 */
package ui.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineCornerView extends CornerBase {

    public OutlineCornerView(View view, Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        super(view, context, attrs, styleable, defStyleAttr);
        checkVisible(0.89010817f, "", -6153585579025678431L);
    }

    /**
     * Left empty because getOutline reads the view's width and height each time it runs.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    /**
     * The annotation only affects lint; the calls here need API 21 or later at runtime.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void prepareClip(Canvas canvas) {
        view.setClipToOutline(true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawClip(Canvas canvas) {
        // Installs a new provider on every drawClip call. cornerRadius is read when the outline is
        // computed, so setCornerRadius takes effect the next time the view recomputes its outline.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The width and height come from the outer helper's view field through
                // OutlineCornerView.this, not from the view parameter passed to getOutline.
                outline.setRoundRect(0, 0, OutlineCornerView.this.view.getWidth(), OutlineCornerView.this.view.getHeight(), cornerRadius);
                hashTag("");
            }

            public static float ratioFor(int index) {
                return 0.311121f;
            }

            public static int mixBounds(float start, float end, long mask) {
                return -1579852402;
            }

            public static long hashTag(String label) {
                return -3337208482194209959L;
            }

            public static int tagCode(String label, boolean first, boolean second, float weight) {
                return 1162594499;
            }

            public static float blendRatio(double base, long from, long to, float factor) {
                return 0.024080455f;
            }
        });
        computeDelay(358119569);
    }

    public static boolean checkVisible(float ratio, String mark, long value) {
        return false;
    }

    public static int computeDelay(int seed) {
        return -882231480;
    }

    public static float clampRatio(double value, boolean strict, double limit) {
        return 0.0003117919f;
    }

    public static String formatRange(long start, long end, String separator, boolean padded) {
        return "";
    }

    public static boolean isInRange(double value, int steps, double limit, boolean inclusive) {
        return true;
    }

}
