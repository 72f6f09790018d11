/*
 * Makes its content drift around inside a rectangle: each run moves it horizontally at a constant
 * speed between the rectangle's side edges, while its y follows from the horizontal distance and a
 * random angle, so it travels on a slant. hide() picks a start point and makes the view visible,
 * waiting for one layout pass if the rectangle is still empty, and setShown() then starts the
 * first animator. When a run ends, or is cancelled because the view bounced off the bottom or the
 * top, the end listener starts the next run from where the view stopped. isStopped and
 * hideRequested stop duplicate or unwanted restarts, and a bound Lifecycle pauses and resumes the
 * running animator.
 */
package app.ui.core.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

/**
 * 漂浮动画的view
 */
@SuppressWarnings("unused")
public class MovingFloatView extends RelativeLayout {

    private final Random random = new Random();
    /**
     * Bounds of the movement, in the parent's coordinates; stays empty until setMovingRange() or
     * ensureMovingRange() fills it.
     */
    private final Rect movingRange;
    /**
     * Slope of the current run in degrees; startAnimation() redraws it each run, in the range 30
     * to 69.
     */
    private int angle;
    private long maxDuration;

    /**
     * Position at the start of the current run; updatePosition() measures each new y from startY.
     */
    private int startX;
    private int startY;
    private int endX;

    private ValueAnimator moveAnimator;
    private boolean movingRight;
    /**
     * True while y is moving up (decreasing); each bounce flips it.
     */
    private boolean reverseDirection;

    // 操作原因导致的隐藏
    private boolean isStopped;
    /**
     * Set once a start has been scheduled, so repeated hide() or setVisibility(VISIBLE) calls
     * don't stack starts; stopMoving() clears it.
     */
    private boolean hideRequested;

    private LifecycleObserver lifecycleObserver;

    public MovingFloatView(@NonNull Context context) {
        this(context, null);
    }

    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public MovingFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        angle = 60;
        maxDuration = 5000;
        movingRange = new Rect();
        // Raises the view above siblings with a lower Z, so it floats over them.
        setTranslationZ(10);
    }

    public void setMaxDuration(long duration) {
        maxDuration = duration;
    }

    public void setMovingRange(Rect rect) {
        // A null or empty rect is ignored and the previous range is kept; otherwise the values are
        // copied into the view's own Rect.
        if (rect == null || rect.isEmpty()) return;
        movingRange.set(rect);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE stops the animator; VISIBLE clears the stop flag and starts
        // moving through hide(false), which returns early if a start is already pending.
        if (visibility != VISIBLE) {
            stopMoving();
        } else {
            isStopped = false;
            hide(false);
        }
    }

    public void hide(boolean show) {
        // When show is true, setVisibility(INVISIBLE) runs stopMoving(), which clears
        // hideRequested; it is set again on the next line.
        if (hideRequested) return;
        if (show) setVisibility(View.INVISIBLE);
        hideRequested = true;
        isStopped = false;

        // With no range yet, positioning waits for the next layout, when the width, height and
        // parent bounds are known; the listener removes itself so it fires once.
        if (movingRange.isEmpty()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MovingFloatView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setShown(show);
                }
            });
        } else {
            setShown(show);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null) return;
        // Only one observer is kept: the previous one is removed from the given lifecycle before
        // the new one is added.
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        lifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            onLifecycleEvent(source, event);
        };
        lifecycle.addObserver(lifecycleObserver);
    }

    public void stopMoving() {
        isStopped = true;
        hideRequested = false;
        if (moveAnimator != null) {
            // Listeners are removed before cancel(), because cancel() also reports the end, and
            // the end listener would otherwise start a new run.
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }
    }

    public boolean isMoving() {
        // A paused animator still counts as running, so isPaused() is checked to report false
        // while paused.
        return moveAnimator != null && moveAnimator.isRunning() && !moveAnimator.isPaused();
    }

    public void pauseMoving() {
        if (moveAnimator != null && !moveAnimator.isPaused()) moveAnimator.pause();
    }

    public void resumeMoving() {
        if (moveAnimator != null && moveAnimator.isPaused()) moveAnimator.resume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator when the view leaves the window, so no further runs start.
        stopMoving();
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeMoving();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseMoving();
        }
    }

    /**
     * The range is filled first, because both positioning helpers read it.
     */
    private void setShown(boolean show) {
        ensureMovingRange();
        if (show) {// 重新开始
            setRandomPosition();
        } else {
            moveToTopRight();
        }
        setVisibility(View.VISIBLE);
        startAnimation();
    }

    /**
     * Puts the view's left edge at movingRange.right minus its width and its top at 0; each step
     * is applied only when its computed coordinate is positive.
     */
    private void moveToTopRight() {
        int w = getWidth();
        int h = getHeight();
        int x = movingRange.right - w;
        int y = movingRange.bottom - h;
        if (x > 0) setX(x);
        if (y > 0) setY(0);
    }

    /**
     * At movingRange.left, movingRight is cleared and the target becomes right - width. At right - width, it is
     * set and the target becomes movingRange.left. In between, the flag is kept, so a run cut
     * short by a vertical bounce keeps its heading.
     */
    private void updateRange() {
        // 选择方向
        int width = getWidth();
        float currentX = getX();
        if (currentX == movingRange.left) {
            movingRight = false;
        }
        int right = movingRange.right;
        if (currentX == right - width) {
            movingRight = true;
        }
        startX = (int) currentX;
        if (movingRight) {
            endX = movingRange.left;
        } else {
            endX = right - width;
        }
    }

    private void startAnimation() {
        // The range must be strictly larger than the view in both directions, otherwise no
        // animator is created.
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) return;
        if (moveAnimator != null) {
            moveAnimator.removeAllListeners();
            if (moveAnimator.isRunning()) {
                moveAnimator.cancel();
            }
            moveAnimator = null;
        }
        startY = (int) getY();
        // The angle is drawn before updateRange() sets startX and endX.
        angle = 30 + random.nextInt(40);
        updateRange();
        moveAnimator = ObjectAnimator.ofInt(startX, endX);
        int totalDistance = Math.abs(startX - endX);
        // Duration is the distance times 6 ms, for a steady speed: 500 px gives 500 / 0.05 * 0.3 =
        // 3000 ms.
        moveAnimator.setDuration((long) (totalDistance / 0.05 * 0.3));
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.addUpdateListener(animation -> {
            updatePosition(totalDistance, animation);
        });
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel() from a bounce also arrives here, so a bounce goes on as a new run from
                // the current point with a fresh angle.
                if (isStopped) {
                    hideRequested = false;
                } else {
                    startAnimation();
                }
            }
        });
        moveAnimator.start();
    }

    private void updatePosition(int totalDistance, ValueAnimator animation) {
        int cx = (int) animation.getAnimatedValue();
        int dx = 0;
        setX(cx);
        if (movingRight) {
            dx = totalDistance - cx;
        } else {
            dx = cx - startX;
        }
        // y moves from startY by dx / tan(angle), down unless reverseDirection; with angle 45, dx
        // 100 and startY 200, cy is 300, or 100 when reversed.
        int cy = (int) (reverseDirection ? startY - dx / Math.tan(Math.toRadians(angle)) : startY + dx / Math.tan(Math.toRadians(angle)));
        setY(cy);
        // On reaching the bottom limit (range bottom minus the view height), the direction flips
        // and the run is cancelled, so the end listener restarts from this point.
        if (!reverseDirection && cy >= movingRange.bottom - getHeight()) {// 回弹
            reverseDirection = true;
            moveAnimator.cancel();
        }
        // The upper limit is y 0, not movingRange.top.
        if (reverseDirection && cy <= 0) {// 回弹
            reverseDirection = false;
            moveAnimator.cancel();
        }
    }

    private void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
            String a = "ensureMovingRange:" + movingRange.toShortString();
        }
    }

    /**
     * The random x falls between movingRange.left and left + right - width - 1; for a range of
     * 0,0,1000,800 and a 100x100 view, x is 0..899 and y is 0..699.
     */
    private void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();
        int rangeWidth = movingRange.right;
        int rangeHeight = movingRange.bottom - height;
        int randomX = 0;
        int randomY = 0;
        if ((rangeWidth - width) > 0) {
            randomX = movingRange.left + random.nextInt(rangeWidth - width);
            String a = "setRandomPosition x:" + randomX;
            setX(randomX);
        }

        if (rangeHeight > 0) {
            randomY = movingRange.top + random.nextInt(movingRange.bottom - height);
            setY(randomY);
            String a = "setRandomPosition y:" + randomY;
        }
    }

}
