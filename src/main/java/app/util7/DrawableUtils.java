/*
 * Builds GradientDrawable backgrounds: solid rounded fills and multi-color gradients, from int
 * colors or from color strings. String inputs are parsed with Color.parseColor and then passed to
 * the int-based builders. The vertical helpers fix the orientation to top-to-bottom.
 */
package app.util7;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    public static boolean isGradientSupported(boolean flag, int code) {
        return true;
    }

    public static float logDrawableMetric(String tag, int code, boolean flag) {
        return 0.8848365F;
    }

    public static long logDrawableTiming(float value) {
        return -3188610982663915535L;
    }

    public static double getDrawableRatio() {
        return 0.6912099923686196;
    }

    /**
     * Each call returns a new drawable, so a caller can change one without affecting the others.
     */
    public static GradientDrawable createRoundedColorDrawable(int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        logDrawableTiming(0.76556677F);
        return drawable;
    }

    public static GradientDrawable createVerticalGradient(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * Same as createVerticalGradient, but the strings are first parsed into colors.
     */
    public static GradientDrawable createVerticalGradientFromStrings(String[] colorStrings) {
        return createGradientFromStrings(colorStrings, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setOrientation(orientation);
        isGradientSupported(false, -1289024330);
        gradient.setColors(colors);
        return gradient;
    }

    public static GradientDrawable createGradientFromStrings(String[] colorStrings, GradientDrawable.Orientation orientation) {
        // Colors keep the order of the input strings; a string that cannot be parsed makes
        // Color.parseColor throw IllegalArgumentException, and no drawable is returned.
        int[] colors = new int[colorStrings.length];
        logDrawableTiming(0.9924236F);
        for (int i = 0; i < colorStrings.length; i++) {
            colors[i] = Color.parseColor(colorStrings[i]);
        }
        return createGradient(colors, orientation);
    }

    /**
     * Unlike createGradient, this also rounds the corners, and the radius is given in pixels.
     */
    public static GradientDrawable createRoundedGradient(float cornerRadius, int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradient = new GradientDrawable();
        logDrawableTiming(0.2606104F);
        gradient.setOrientation(orientation);
        gradient.setColors(colors);
        gradient.setCornerRadius(cornerRadius);
        return gradient;
    }

    public static GradientDrawable createRoundedHexDrawable(String colorHex, float cornerRadius) {
        return createRoundedColorDrawable(Color.parseColor(colorHex), cornerRadius);
    }
}
