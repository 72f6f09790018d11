/*
 * Forces the process-wide animator duration scale back to 1 when it is 0.
 */
package vch.qqf.common.utils;

import android.animation.ValueAnimator;
import android.os.Build;

public class AnimationUtil {

    /**
     * With the system animator duration scale at 0 every animator ends at once; this sets the
     * process scale back to 1. The setter is hidden, so it goes through reflection and a failure
     * leaves the scale as it was.
     */
    public static void fixDurationScale() {
        try {
            // From Android 8 the scale can be read, and the reset is skipped when it is not 0.
            // Older versions have no getter, so the scale is always set to 1 there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ValueAnimator.getDurationScale() != 0f) {
                return;
            }
            ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        } catch (Throwable ignored) {
        }
    }
}
