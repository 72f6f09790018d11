/*
 * Moves a view inside a rectangle in straight diagonal legs, bouncing off the bottom and the top.
 * prepareShow is the entry point: it marks the view running and waits for a global layout pass if
 * the moving range is still empty. show then fills the range from the parent's visible rect,
 * places the view and starts a leg. Each leg animates x linearly toward the opposite side edge and
 * derives y from the horizontal distance and a random angle. Hitting the bottom or top cancels the
 * leg, and the end callback starts the next one from the current spot unless stopped is set.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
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
 * Describe: 简单的漂浮物view
 */
public class QfqFloatLayout extends RelativeLayout {
    /**
     * Bounds for the view's x and y in parent coordinates; empty means unknown, and it is filled
     * once from the parent unless setMovingRange supplied one first.
     */
    private final Rect movingRange;
    private final Random random;
    private ValueAnimator animator;
    /**
     * Vertical direction of the current leg: false moves down, true moves up; updatePosition flips
     * it at the lower and upper limits.
     */
    private boolean bottomReached;
    /**
     * running keeps prepareShow from re-entering; stopped tells the end callback not to start
     * another leg.
     */
    private boolean running;
    private boolean stopped;
    private int startX;
    private int angle;
    private long maxDuration;
    /**
     * True when the leg started at the right edge and moves left.
     */
    private boolean atRightEdge;
    private int startY;
    private int endX;
    private LifecycleObserver lifecycleObserver;

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        angle = 60;
        maxDuration = 5000;
        movingRange = new Rect();
        // Raising Z draws the view above siblings with lower elevation.
        setTranslationZ(10);
    }

    private void updateEdge() {
        int width = getWidth();
        float left = getX();
        // Direction flips only when x sits exactly on an edge, which is where a finished leg
        // leaves it; after a vertical bounce mid-way the previous direction is kept. Example:
        // range 0 to 1080 and width 200 put x 880 on the right edge, so endX becomes 0.
        if (left == movingRange.left) {
            atRightEdge = false;
        }
        if (left == movingRange.right - width) {
            atRightEdge = true;
        }
        startX = (int) left;
        if (atRightEdge) {
            endX = movingRange.left;
        } else {
            endX = movingRange.right - width;
        }
    }

    public static boolean isStopped(QfqFloatLayout qfqFloatLayout) {
        return qfqFloatLayout.stopped;
    }

    public static void triggerStartAnimator(QfqFloatLayout qfqFloatLayout) {
        qfqFloatLayout.startAnimator();
    }

    private void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();

        int rWidth = movingRange.right;
        int rHeight = movingRange.bottom - height;

        // Random.nextInt needs a positive bound, so the view keeps its x when it is as wide as the
        // range. Example: right 1080 and width 200 give x from left to left+879.
        if (rWidth - width > 0) {
            int randomWidth = movingRange.left + random.nextInt(rWidth - width);
            setX(randomWidth);
            String xLog = "setRandomPosition x:" + randomWidth;
        }
        if (rHeight > 0) {
            int randomHeight = movingRange.top + random.nextInt(movingRange.bottom - height);
            setY(randomHeight);
            String yLog = "setRandomPosition y:" + randomHeight;
        }
    }

    public static boolean setRunning(QfqFloatLayout qfqFloatLayout, boolean z) {
        qfqFloatLayout.running = z;
        return z;
    }

    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeAnimator();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimator();
        }
    }

    private void startAnimator() {
        String widthLog = "getWidth--->" + getWidth();
        String heightLog = "getHeight--->" + getHeight();
        String rangeWidthLog = "width--->" + movingRange.width();
        String rangeHeightLog = "height--->" + movingRange.height();
        //3 移动范围未确定时不启动动画
        if (movingRange.width() <= 0 || movingRange.height() <= 0) {
            return;
        }
        // Listeners are removed before cancelling, because cancel also fires onAnimationEnd and
        // the old callback would start yet another leg from inside this one.
        if (animator != null) {
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        startY = (int) getY();
        // Each leg gets a fresh angle from 30 to 69 degrees; a larger angle means a flatter path.
        angle = random.nextInt(40) + 30;
        updateEdge();
        animator = ObjectAnimator.ofInt(startX, endX);
        int distance = Math.abs(startX - endX);
        int right = movingRange.right;
        getWidth();
        // Works out to 6 ms per pixel: 880 px takes 5280 ms, and a zero distance gives a
        // zero-length leg.
        animator.setDuration((long) (distance / 0.05 * 0.3));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updatePosition(distance, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reached when a leg finishes and also when updatePosition or stopAnimator cancels
                // it. With stopped set, running is cleared so prepareShow can run again.
                if (stopped) {
                    running = false;
                } else {
                    triggerStartAnimator(QfqFloatLayout.this);
                }
            }
        });
        animator.start();
    }

    private void updatePosition(int distance, ValueAnimator animation) {
        int xValue = (int) animation.getAnimatedValue();
        setX(xValue);
        // Horizontal progress since the leg began; the left-moving form distance - xValue equals
        // startX - xValue when the range's left is 0. Example: start 880, end 0 and x 440 give
        // 440, so at 45 degrees y moves 440 px.
        int moveDistance = atRightEdge ? distance - xValue : xValue - startX;
        int yValue = (int) (bottomReached ? startY - moveDistance / Math.tan(Math.toRadians(angle))
                : startY + moveDistance / Math.tan(Math.toRadians(angle)));
        setY(yValue);
        // Crossing the lower limit flips to upward and cancels, so the end callback restarts from
        // here with a new startY and angle; the upper limit is y 0, not the range top.
        if (!bottomReached && yValue >= movingRange.bottom - getHeight()) {
            bottomReached = true;
            animator.cancel();
        }
        if (bottomReached && yValue <= 0) {
            bottomReached = false;
            animator.cancel();
        }
    }

    public static void showLayout(QfqFloatLayout qfqFloatLayout, boolean z) {
        qfqFloatLayout.show(z);
    }

    private void show(boolean randomPosition) {
        // The range must be known before placement, since both placement methods measure against
        // it.
        ensureMovingRange();
        if (randomPosition) {
            setRandomPosition();
        } else {
            clampPosition();
        }
        // The overridden setVisibility re-enters prepareShow(false), which returns at once while
        // running is still set.
        setVisibility(VISIBLE);
        startAnimator();

    }

    private void ensureMovingRange() {
        // 1、获取移动范围
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
            String rangeLog = "ensureMovingRange:" + movingRange.toShortString();
        }
    }

    private void clampPosition() {
        int w = getWidth();
        int h = getHeight();

        //2 将 view 放到移动范围的右上角
        int rWidth = movingRange.right - w;
        int rHeight = movingRange.bottom - h;

        // Each guard leaves the view in place on an axis where it does not fit inside the range.
        if (rWidth > 0) {
            setX(rWidth);
        }
        if (rHeight > 0) {
            setY(0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 从窗口移除时停止动画
        stopAnimator();
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMovingRange(Rect rect) {
        //避免外界错误设置 rect
        if (rect != null && !rect.isEmpty()) {
            movingRange.set(rect);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any hidden state stops the animation; becoming visible clears stopped and asks for a
        // non-random show, which prepareShow skips while already running.
        if (visibility != VISIBLE) {
            stopAnimator();
        } else {
            stopped = false;
            prepareShow(false);
        }
    }

    // 跟随生命周期暂停、恢复动画
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Only one observer is kept; the previous one is removed from the given lifecycle
            // before the new one is added.
            if (lifecycleObserver != null) {
                lifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            // Only ON_RESUME and ON_PAUSE act; other events are ignored.
            lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event);
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    /**
     * 防止重复调用；移动范围为空时等布局完成后再显示
     *
     * @param randomPosition 随机位置显示
     */
    public void prepareShow(boolean randomPosition) {
        if (running) {
            return;
        }
        running = true;
        stopped = false;
        if (randomPosition) {
            // Hides the view until show places it at the random spot; this goes through
            // stopAnimator, which sets stopped, and show's setVisibility(VISIBLE) clears it again.
            setVisibility(INVISIBLE);
        }
        //2 防止宽高计算 获取 view 宽高出现 0 问题
        if (movingRange.isEmpty()) {
            //2.1 有大小之后再走动画
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback so the show runs for only one layout pass.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showLayout(QfqFloatLayout.this, randomPosition);
                }
            });
        } else {
            show(randomPosition);
        }
    }

    public void pauseAnimator() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    public void stopAnimator() {
        // Cancel triggers the end callback, which sees stopped and clears running instead of
        // starting a new leg.
        stopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    public boolean isMoving() {
        // A paused animator is excluded, so callers see only active movement.
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    public void resumeAnimator() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }
}
