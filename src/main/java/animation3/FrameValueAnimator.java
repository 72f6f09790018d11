/*
 * Drives a Lottie composition's current frame from Choreographer vsync callbacks. Elapsed
 * nanoseconds become frames through the composition's frame rate and the signed speed, kept inside
 * an optional min/max window. playAnimation, resumeAnimation and the stop methods toggle running
 * and post or remove the frame callback, while each doFrame posts the next one, advances and
 * clamps the frame, then handles a repeat or the end. currentFrame, lastFrameTime, speed and the
 * window bounds are shared by all of these, and listeners hear of changes through the superclass
 * notify methods. Methods marked @MainThread belong on the main thread, whose Choreographer the
 * callback is registered with.
 */
package animation3;

import android.view.Choreographer;

import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.airbnb.lottie.utils.MiscUtils;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;

public class FrameValueAnimator extends AdCacheManager implements Choreographer.FrameCallback {

    /**
     * Source of the frame rate and start/end frames; while null, the frame getters return 0 and
     * doFrame does nothing.
     */
    @Nullable
    private LottieComposition composition;
    /**
     * Integer.MIN_VALUE and Integer.MAX_VALUE mark an unset bound, and getMinFrame and getMaxFrame
     * then fall back to the composition's start and end frames.
     */
    private float minFrame = Integer.MIN_VALUE;
    private float maxFrame = Integer.MAX_VALUE;
    /**
     * The sign sets the direction (negative plays backwards) and the magnitude scales elapsed time
     * into frames.
     */
    private float speed = 1f;
    /**
     * True while a REVERSE repeat has flipped the speed; setRepeatMode uses it to flip the speed
     * back when leaving REVERSE.
     */
    private boolean reversing = false;
    /**
     * Nanosecond timestamp of the last handled frame; 0 means there is no baseline yet, so the
     * next doFrame advances by nothing.
     */
    private long lastFrameTime = 0;
    private float currentFrame = 0f;
    /**
     * Repeats done since playAnimation, compared against getRepeatCount when a pass ends.
     */
    private int currentIteration = 0;
    @VisibleForTesting
    public boolean running = false;


    /**
     * Removing before posting keeps at most one pending callback, so calling this twice within one
     * frame does not double the ticks; nothing is posted while not running.
     */
    public void postFrameCallback2() {
        if (isRunning()) {
            removeFrameCallback2(false);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /**
     * Removes frame callback
     *
     * @param stopRunning Will the animation continue running after removing the callback or not.
     */
    @MainThread
    public void removeFrameCallback2(boolean stopRunning) {
        Choreographer.getInstance().removeFrameCallback(this);
        if (stopRunning) {
            running = false;
        }
    }


    @SuppressWarnings({
            "SuspiciousNameCombination"
    })
    @Override
    public void doFrame(long frameTimeNanos) {
        // Scheduling the next frame first keeps the loop going; if this frame ends the animation,
        // stopAnimation removes that pending callback again.
        postFrameCallback2();
        if (composition == null || !isRunning()) {
            return;
        }
        L.beginSection("LottieValueAnimator#doFrame");
        // Example: at 60 fps and speed 1 a frame lasts 1e9/60 ≈ 16,666,667 ns, so 33,333,334 ns
        // since the last frame gives dFrames 2; at speed 2 the same gap gives 4.
        long timeSinceFrame = lastFrameTime == 0 ? 0 : frameTimeNanos - lastFrameTime;
        float frameDuration = getFrameDuration();
        float dFrames = timeSinceFrame / frameDuration;
        currentFrame += isReversed() ? -dFrames : dFrames;
        // ended is judged before clamping, so overshooting either bound is caught; the clamp then
        // pins the frame. Example: range 0–100, frame 99 plus 2.5 gives 101.5, which counts as
        // ended and is stored as 100.
        boolean ended = !MiscUtils.contains(currentFrame, getMinFrame(), getMaxFrame());
        currentFrame = MiscUtils.clamp(currentFrame, getMinFrame(), getMaxFrame());

        lastFrameTime = frameTimeNanos;
        notifyUpdate();
        if (ended) {
            // With repeats left, REVERSE mode flips the direction and keeps the clamped end frame,
            // so a 0–100 range turns at 100 and runs down. Other modes jump back to the start of
            // the current direction: 0 going forward, 100 going backward.
            if (getRepeatCount() == INFINITE || currentIteration < getRepeatCount()) {
                notifyRepeat();
                currentIteration++;
                if (getRepeatMode() == REVERSE) {
                    reversing = !reversing;
                    reverseSpeed();
                } else {
                    currentFrame = isReversed() ? getMaxFrame() : getMinFrame();
                }
                lastFrameTime = frameTimeNanos;
            } else {
                // Out of repeats: pin to the final frame of the current direction, stop, and
                // report the end along with the direction.
                currentFrame = this.speed < 0 ? getMinFrame() : getMaxFrame();
                stopAnimation();
                notifyEnd(isReversed());
            }
        }
        validateFrame();
        L.endSection("LottieValueAnimator#doFrame");
    }

    private void validateFrame() {
        if (composition == null) {
            return;
        }
        if (currentFrame < minFrame || currentFrame > maxFrame) {
            throw new IllegalStateException(String.format("Frame must be [%f,%f]. It is %f", minFrame, maxFrame, currentFrame));
        }
    }

    /**
     * With no composition, the huge duration makes dFrames about 0. A speed of 0 divides to an
     * infinite duration, so the frame stays put.
     */
    private float getFrameDuration() {
        if (composition == null) {
            return Float.MAX_VALUE;
        }
        return (1_000_000_000 / composition.getFrameRate()) / Math.abs(speed);
    }


    @SuppressWarnings({"unused", "WeakerAccess"})
    @MainThread
    public void resumeAnimation() {
        // Unlike playAnimation, this keeps the current frame and iteration and sends no start
        // notice. lastFrameTime is cleared so paused time is not counted, and a frame already at
        // the end it would run toward is moved to the opposite end so there is something left to
        // play.
        running = true;
        postFrameCallback2();
        lastFrameTime = 0;
        if (isReversed() && getFrame() == getMinFrame()) {
            currentFrame = getMaxFrame();
        } else if (!isReversed() && getFrame() == getMaxFrame()) {
            currentFrame = getMinFrame();
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @MainThread
    public void playAnimation() {
        // Starts from the first frame of the current direction, truncated to int by the cast, and
        // resets the repeat count; notifyStart fires before the frame moves.
        running = true;
        notifyStart(isReversed());
        setFrame((int) (isReversed() ? getMaxFrame() : getMinFrame()));
        lastFrameTime = 0;
        currentIteration = 0;
        postFrameCallback2();
    }

    /**
     * Stops and tells listeners of the end, whereas cancelAnimation stops silently.
     */
    @MainThread
    public void endAnimation() {
        stopAnimation();
        notifyEnd(isReversed());
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @MainThread
    public void cancelAnimation() {
        stopAnimation();
    }

    @Override
    @MainThread
    public void cancel() {
        // Unlike cancelAnimation, this also tells the listeners of the cancel.
        notifyCancel();
        stopAnimation();
    }

    private boolean isReversed() {
        return getSpeed() < 0;
    }

    /**
     * Returns the value of the animated property.
     */
    @Override
    public Object getAnimatedValue() {
        return getNormalizedFrame();
    }

    /**
     * Returns the normalized [0,1] animated fraction
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    @Override
    @FloatRange(from = 0f, to = 1f)
    public float getAnimatedFraction() {
        // Progress within the min/max window, counted from the max end when reversed: window 20–60
        // at frame 30 gives 0.25 forward and 0.75 reversed.
        if (composition == null) {
            return 0;
        }
        if (isReversed()) {
            return (getMaxFrame() - currentFrame) / (getMaxFrame() - getMinFrame());
        }
        return (currentFrame - getMinFrame()) / (getMaxFrame() - getMinFrame());
    }

    @Override
    public long getDuration() {
        return composition == null ? 0 : (long) composition.getDuration();
    }

    // return [0,1]
    @SuppressWarnings({"unused", "WeakerAccess"})
    @FloatRange(from = 0f, to = 1f)
    public float getNormalizedFrame() {
        if (composition == null) {
            return 0;
        }
        return (currentFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setRepeatMode(int value) {
        super.setRepeatMode(value);
        // Leaving REVERSE mode partway through a flipped pass restores the speed sign that was in
        // place before the flips.
        if (value != REVERSE && reversing) {
            reversing = false;
            reverseSpeed();
        }
    }

    /**
     * @see #setMinFrameInt(int)
     * @see #setMaxFrame(float)
     * @see #setMinAndMaxFrames(float, float)
     */
    public void clearComposition() {
        // Returns the bounds to the unset sentinels, so a later setComposition uses the new
        // composition's full range; speed and the current frame are kept.
        composition = null;
        minFrame = Integer.MIN_VALUE;
        maxFrame = Integer.MAX_VALUE;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public float getMinFrame() {
        if (composition == null) {
            return 0;
        }
        return minFrame == Integer.MIN_VALUE ? composition.getStartFrame() : minFrame;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public float getMaxFrame() {
        if (composition == null) {
            return 0;
        }
        return maxFrame == Integer.MAX_VALUE ? composition.getEndFrame() : maxFrame;
    }

    public void setMaxFrame(float maxFrame) {
        setMinAndMaxFrames(minFrame, maxFrame);
    }

    public void setMinFrameInt(int minFrame) {
        setMinAndMaxFrames(minFrame, (int) maxFrame);
    }

    public void setMinAndMaxFrames(float minFrame, float maxFrame) {
        if (minFrame > maxFrame) {
            throw new IllegalArgumentException(String.format("minFrame (%s) must be <= maxFrame (%s)", minFrame, maxFrame));
        }
        // Without a composition the limits are ±Float.MAX_VALUE, so the Integer sentinels pass
        // through unchanged and still mean unset.
        float compositionMinFrame = composition == null ? -Float.MAX_VALUE : composition.getStartFrame();
        float compositionMaxFrame = composition == null ? Float.MAX_VALUE : composition.getEndFrame();
        float clampedMinFrame = MiscUtils.clamp(minFrame, compositionMinFrame, compositionMaxFrame);
        float clampedMaxFrame = MiscUtils.clamp(maxFrame, compositionMinFrame, compositionMaxFrame);
        // Only a changed window moves the current frame into it and notifies.
        if (clampedMinFrame != this.minFrame || clampedMaxFrame != this.maxFrame) {
            this.minFrame = clampedMinFrame;
            this.maxFrame = clampedMaxFrame;
            setFrame((int) MiscUtils.clamp(currentFrame, clampedMinFrame, clampedMaxFrame));
        }
    }

    public void setComposition(LottieComposition composition) {
        // The composition must be non-null, because its bounds are read at once. The first
        // composition intersects any window set earlier with its range, while a later one resets
        // the window to its full range.
        boolean firstComposition = this.composition == null;
        this.composition = composition;
        if (firstComposition) {
            setMinAndMaxFrames((int) Math.max(this.minFrame, composition.getStartFrame()),
                    (int) Math.min(this.maxFrame, composition.getEndFrame()));
        } else {
            setMinAndMaxFrames((int) composition.getStartFrame(), (int) composition
                    .getEndFrame());
        }
        // Zeroing currentFrame first stops setFrame's equality check from skipping the re-clamp
        // into the new range; notifyUpdate then runs whether or not the frame changed.
        float frame = currentFrame;
        currentFrame = 0;
        setFrame((int) frame);
        notifyUpdate();
    }

    public float getFrame() {
        return currentFrame;
    }

    public void setFrame(float frame) {
        // An equal frame returns before notifying. Otherwise the frame is clamped into the window,
        // and lastFrameTime is cleared so the next doFrame advances by nothing instead of adding
        // time across the jump.
        if (this.currentFrame == frame) {
            return;
        }
        this.currentFrame = MiscUtils.clamp(frame, getMinFrame(), getMaxFrame());
        lastFrameTime = 0;
        notifyUpdate();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Flips the direction by negating the speed and leaves its magnitude unchanged.
     */
    public void reverseSpeed() {
        setSpeed(-getSpeed());
    }

    @MainThread
    public void stopAnimation() {
        removeFrameCallback2(true);
    }
}
