/*
 * A floating view that can be dragged within its parent and snaps to the nearest side edge when
 * released. It inflates layout_float_window into itself and consumes every touch event. A press
 * records positions and time, recomputes the drag bounds from the parent and stops a running snap.
 * Moves shift the view clamped to the bounds, and release starts a 300 ms snap, then reports a
 * click if the press was short and nearly still. Position is set with setX/setY relative to the
 * parent.
 */
package com.app.core.widget.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chicken.weixungift.R;

public class FloatWindowView extends FrameLayout {
    private View.OnClickListener clickListener;
    private ValueAnimator snapAnimator;
    private long lastDownTime;
    // 点击间隔设置为 500ms
    private final long clickTimeoutMillis = 500;
    // 限制移动范围的左右边际值
    private int maxX;
    // 限制移动范围的上下边际值
    private int maxY;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;

    public FloatWindowView(@NonNull Context context) {
        this(context, null);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for every action keeps this view receiving MOVE and UP after DOWN.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                // Bounds are recomputed on each press because the parent's or this view's size may
                // have changed since the last drag.
                lastDownTime = System.currentTimeMillis();
                // 计算边界值
                updateBounds();
                // 取消松手后的回退动画
                cancelSnapAnimation();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // 拖动
                dragTo(ev);
                break;
            case MotionEvent.ACTION_UP:
                // 边缘吸附：左/右
                snapToEdge();

                // 点击判断
                long clickTime = System.currentTimeMillis() - lastDownTime;
                // A click needs a press of at most 500 ms and at most 20 px of travel on each axis
                // from the press point; for example, 200 ms with 15 px and 5 px is a click, while
                // 25 px on either axis is not. The snap has already started either way.
                if (clickTime <= clickTimeoutMillis) {
                    float moveX = ev.getRawX();
                    float moveY = ev.getRawY();
                    // A raw pixel count, not dp.
                    int moveOffSet = 20;
                    if ((Math.abs(moveX - downRawX) <= moveOffSet)
                            && (Math.abs(moveY - downRawY) <= moveOffSet)) {

                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_float_window, this);
    }

    // 拖动
    private void dragTo(MotionEvent motionEvent) {
        // 计算移动偏移
        float moveX = motionEvent.getRawX() - lastRawX;
        // Deltas are taken from the previous event, not from the press, so each move adds an
        // increment to the current position.
        float moveY = motionEvent.getRawY() - lastRawY;
        // 计算视图位置
        float winX = getX() + moveX;
        // Example: maxX 800, getX 790, delta +30 gives 820, clamped to 800.
        float winY = getY() + moveY;
        // 限制移动范围：左/右
        if (winX < 0) {
            winX = 0;
        } else if (winX > maxX) {
            winX = maxX;
        }
        // 限制移动范围：上/下
        if (winY < 0) {
            winY = 0;
        } else if (winY > maxY) {
            winY = maxY;
        }
        // 更新视图位置
        setX(winX);
        setY(winY);
        // 记录上次坐标
        lastRawX = motionEvent.getRawX();
        // Recorded even when the position was clamped, so moving back from past an edge moves the
        // view at once.
        lastRawY = motionEvent.getRawY();
    }

    // 松手回缩到左右边缘
    private void snapToEdge() {
        float winX = getX();
        // 目标值：中线左侧靠左，中线右侧靠右
        boolean leftSide = winX < maxX / 2f;
        // Example: maxX 800: winX 300 is left of 400, so the offset animates 0 to -300 and ends at
        // x 0; winX 500 animates 0 to 300 and ends at 800.
        float eventX = leftSide ? -winX : maxX - winX;
        snapAnimator = ValueAnimator.ofFloat(0, eventX);
        snapAnimator.setDuration(300);
        // The start position is captured once, and each frame sets x to that start plus the
        // animated offset.
        snapAnimator.addUpdateListener(animation -> onSnapAnimationUpdate(winX, animation));
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the finished animator leaves nothing for the next press to cancel.
                onSnapEnded(FloatWindowView.this);
            }
        });
        snapAnimator.start();
    }

    private void onSnapAnimationUpdate(float winX, ValueAnimator animation) {
        float eventX = (float) animation.getAnimatedValue();
        setX(winX + eventX);
    }

    public static void onSnapEnded(FloatWindowView floatWindowView) {
        floatWindowView.cancelSnapAnimation();
    }

    /**
     * Listeners are removed before cancel so cancelling does not fire onAnimationEnd and re-enter
     * this method.
     */
    private void cancelSnapAnimation() {
        if (snapAnimator != null) {
            snapAnimator.removeAllUpdateListeners();
            snapAnimator.removeAllListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    // 限制边际值
    private void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        // With no parent the previous bounds stay; before any such press they are 0, which holds
        // the view at x and y 0 while dragging.
        if (parent != null) {
            maxX = parent.getWidth() - getWidth();
            maxY = parent.getHeight() - getHeight();
        }
    }

    /**
     * Clicks are reported only through this listener, because onTouchEvent handles every event
     * itself and calls it directly.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
