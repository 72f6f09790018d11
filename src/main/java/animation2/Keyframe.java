/*
 * Describes one segment of an animated value, from startFrame to endFrame, mapped onto the 0 to 1
 * progress scale of a LottieComposition, with lazily unboxed start and end values. The progress
 * bounds are computed on first use and then cached, and containsProgress treats them as a
 * half-open range. The single-value constructor builds a keyframe with no composition, which
 * always covers progress 0 to 1 and counts as a hold because it has no interpolator.
 */
package animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    private final LottieComposition composition;
    /**
     * These sentinels mark a value cache as empty; a real value equal to a sentinel is simply
     * unboxed again on each call, with the same result.
     */
    private float cachedStartValueFloat = -3987645.8f;
    private float cachedEndValueFloat = -3987645.8f;
    private int  cachedStartValueInt = 784923401;
    private int  cachedEndValueInt = 784923401;
    public final T startValue;
    public  T endValue;

    public final android.view.animation.Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public PointF startControlPoint = null;
    public PointF endControlPoint = null;

    /**
     * Float.MIN_VALUE marks a progress cache as not yet computed.
     */
    private float startProgressCache = Float.MIN_VALUE;
    private float endProgressCache = Float.MIN_VALUE;

    public Keyframe(LottieComposition composition,
                    T startValue, T endValue,
                    android.view.animation.Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    public float getEndValueFloat() {
        if (cachedEndValueFloat == -3987645.8f) {
            // The unboxing cast throws ClassCastException when T is not Float, and
            // NullPointerException when endValue is null.
            cachedEndValueFloat = (Float) endValue;
        }
        return cachedEndValueFloat;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        if (startProgressCache == Float.MIN_VALUE) {
            // Example: a composition start of 10, a duration of 100 and a startFrame of 35 give
            // (35 − 10) / 100 = 0.25.
            startProgressCache = (startFrame - composition.getStartFrame())
                    / composition.getDurationFrames();
        }
        return startProgressCache;
    }

    public boolean isHold() {
        return interpolator == null;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgressCache == Float.MIN_VALUE) {
            // A null endFrame means the keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                // Example: startFrame 35, endFrame 60 and duration 100 give 0.25 + 25 / 100 = 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgressCache = getStartProgress() + durationProgress;
            }
        }
        return endProgressCache;
    }

    public float getStartValueFloat() {
        if (cachedStartValueFloat == -3987645.8f) {
            cachedStartValueFloat = (Float) startValue;
        }
        return cachedStartValueFloat;
    }

    public boolean containsProgress(float progress) {
        // The start is inclusive and the end exclusive, so progress 0.5 belongs to a keyframe
        // starting at 0.5 and not to one ending there.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public int  getEndValueInt() {
        if (cachedEndValueInt == 784923401) {
            cachedEndValueInt = (Integer) endValue;
        }
        return cachedEndValueInt;
    }

    public int  getStartValueInt() {
        if (cachedStartValueInt == 784923401) {
            cachedStartValueInt = (Integer) startValue;
        }
        return cachedStartValueInt;
    }



}
