package animation2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Holds a value for an animated property.
 *
 * Subclasses can override {@link #getValue(KeyframeSetter)} to produce their animated values.
 */
public class AnimatedValue<T> {
    private BaseKeyframeAnimation<?, ?> keyframe;
    private final KeyframeSetter<T> setter = new KeyframeSetter<>();
    public T value = null;

    public final void setKeyframe(BaseKeyframeAnimation<?, ?> keyFrame) {
        this.keyframe = keyFrame;
    }

    public final T computeValue(float startFrame,
                         float endFrame,
                         T startValue,
                         T endValue,
                         float startProgress,
                         float endProgress,
                         float progress) {
        return getValue(setter.set(
                startFrame, endFrame, startValue, endValue, startProgress, endProgress, progress));
    }

    /**
     * Returns the value for the given frame info; by default the stored {@link #value}.
     */
    public T getValue(KeyframeSetter<T> keyframeSetter) {
        return value;


    }
}
