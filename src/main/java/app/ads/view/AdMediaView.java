/*
 * Media view built on the mediation SDK's TTMediaView that adds no rendering of its own. Each of
 * the four constructors passes its arguments to the matching superclass constructor, and some then
 * call a static helper whose result they ignore. Every static helper returns a fixed value
 * whatever its arguments.
 */
package app.ads.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.format.TTMediaView;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

/**
 * Can be used anywhere a TTMediaView is expected, including from XML, since it keeps all four
 * standard View constructor signatures.
 */
public class AdMediaView extends TTMediaView {
    public AdMediaView(@NonNull @NonNullAnnotation Context context) {
        super(context);
        // The returned value is discarded, so this call does not change the view's state.
        computeSeed(false, 0.94794536F, true, false);
    }

    public AdMediaView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs) {
        super(context, attrs);
        computeFlags();
    }

    public AdMediaView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdMediaView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeFlags();
    }

    /**
     * Returns the same long for every combination of arguments.
     */
    public static long computeSeed(boolean enabled, float ratio, boolean strict, boolean lazy) {
        return 5718030442692346497L;
    }

    public static void noOpSetup(int width, int height, long delay) {}

    public static int computeFlags() {
        return 1226403655;
    }

    public static int resolveMode(boolean enabled) {
        return 1749493380;
    }

    public static long hashLabel(String label, int index) {
        return -341440731301493377L;
    }
}
