/*
 * Mutable holder for the frame, value and progress arguments. Each call to set overwrites every
 * field and returns the same instance, so one object is reused across computations and nothing
 * from an earlier call survives.
 */
package animation2;

public class KeyframeSetter<T> {

    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float startProgress;
    private float endProgress;

    /**
     * Holds the current progress passed to set, separate from the start and end progress bounds.
     */
    private float timeProgress;

    public KeyframeSetter<T> set(float startFrame,
                                   float endFrame,
                                   T startValue,
                                   T endValue,
                                   float startProgress,
                                   float endProgress,
                                   float progress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.timeProgress = progress;
        return this;
    }
}
