/*
 * Builds GradientDrawable backgrounds: single-colour fills with rounded corners, and multi-colour
 * linear gradients in a chosen orientation, top-to-bottom by default. The hex-string variants
 * convert each string with Color.parseColor and then delegate to the int-based builders. As a
 * result, both paths produce the same drawable for the same colours.
 */
package app.util3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {

    // 🔹 创建单色 GradientDrawable（支持圆角）
    public static GradientDrawable createSolidDrawable(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    // 🔹 通过色值直接创建默认上下渐变Drawable
    public static GradientDrawable createGradientFromColors(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    // 🔹 通过色值直接创建默认上下渐变Drawable（使用十六进制颜色字符串）
    public static GradientDrawable createGradientFromHexColors(String[] hexColors) {
        return createGradientFromHex(hexColors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    // 🔹 通过色值和方向创建渐变Drawable
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }

    // 🔹 通过色值和方向创建渐变Drawable（使用十六进制颜色字符串）
    public static GradientDrawable createGradientFromHex(String[] hexColors, GradientDrawable.Orientation orientation) {
        // Colours keep their array order, which is their order along the gradient.
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, and in that
        // case no drawable is returned.
        int[] colors = new int[hexColors.length];
        for (int i = 0; i < hexColors.length; i++) {
            colors[i] = Color.parseColor(hexColors[i]);
        }
        return createGradient(colors, orientation);
    }

    // 🔹 创建带圆角的渐变Drawable
    public static GradientDrawable createCornerGradient(float radius, int[] colors, GradientDrawable.Orientation orientation) {
        // Equivalent to createGradient with a corner radius applied to all four corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    // 🔹 创建带圆角的单色Drawable（使用十六进制颜色字符串）
    public static GradientDrawable createSolidDrawableFromHex(String hexColor, float radius) {
        // Accepts the formats Color.parseColor understands, such as #RRGGBB or #AARRGGBB.
        return createSolidDrawable(Color.parseColor(hexColor), radius);
    }

    /**
     * Returns a fixed value regardless of its arguments.
     */
    public static double getNoopRatio(String seed, long value) {
        return 0.555572570760509;
    }

    public static String getNoopTag(int code) {
        return "tnfucroyc";
    }
}
