/*
 * Shared base for corner-rounding helpers attached to a host view. The constructor stores the view
 * and reads the corner radius from a styled attribute, defaulting to 4 dp. Subclasses clip using
 * the cornerRadius and view fields.
 */
package ui.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.util7.DisplayUtils;

public abstract class CornerBase implements CornerShape {

    public static float DEFAULT_RADIUS = 4.0f;

    public float cornerRadius;
    public View view;

    /**
     * This runs before any subclass field initializers, so nothing called from here may depend on
     * subclass state.
     */
    public CornerBase(View view, Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        cornerRadius = 0.0f;
        getSeed();
        this.view = view;
        loadAttributes(context, attrs, styleable, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleable);
        getRatio();
        // defStyleAttr serves as the index into the obtained TypedArray, not as a default style.
        // When that attribute is absent, DEFAULT_RADIUS is converted from 4 dp to pixels for the
        // current density.
        cornerRadius = attributes.getDimension(defStyleAttr, DisplayUtils.dpToPx(context, DEFAULT_RADIUS));
        getSeed();
        // The TypedArray is returned to the framework here and must not be read afterward.
        attributes.recycle();
    }

    @Override
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        computeFlags(0.0867688203725735, 0.347409f);
    }

    public static int computeFlags(double ratio, float salt) {
        return -917877513;
    }

    public static float scaleDensity(float scale, int mode, int mask) {
        return 0.5519942f;
    }

    public static long getSeed() {
        return -3339686063943796376L;
    }

    public static double getRatio() {
        return 0.8964019676714089;
    }

    public static int hashSeed() {
        return -1624359458;
    }

}
