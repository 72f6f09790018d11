/*
 * Spawns food icons at the bottom-left of the layout and animates each one straight up to the top,
 * fading it in the last icon-height of travel and removing it on arrival. Each spawn adds a new
 * ImageView that shares one LayoutParams, builds an 800 ms animator and records it in the
 * animators list. Each animator's end removes one entry, and the EndListener fires once that list
 * drains to empty. The start height comes from the size captured in onMeasure, so icons only
 * travel correctly after the layout has been measured. scheduleFood spawns four icons 200 ms
 * apart, posting each spawn to the UI thread.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import annotation.NonNullAnnotation;

import vch.qfq.raise_chicken_lib.R;

public class FoodLayout extends RelativeLayout {
    private static final String TAG = "FoodLayout";
    /**
     * Animators currently in flight, oldest first; created lazily by the first spawn, so it is
     * null until then.
     */
    private List<ValueAnimator> animators;
    /**
     * One params object shared by every icon: a 30 dp square pinned to the parent bottom, where -1
     * is RelativeLayout's TRUE for a verb rule.
     */
    private LayoutParams layoutParams;
    private Drawable foodDrawable;
    private Drawable[] drawables;
    private EndListener endListener;
    private Runnable spawnRunnable;
    private Interpolator[] interpolators;
    /**
     * Measured size, refreshed on each onMeasure; zero before the first measure pass.
     */
    private int viewHeight;
    private int viewWidth;
    private int iconHeight;
    private int iconWidth;
    private Random random;

    public FoodLayout(Context context) {
        this(context, null);
    }

    private void init() {
        loadResources();
        initInterpolators();
        layoutParams = new LayoutParams(iconWidth, iconHeight);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        spawnRunnable = new Runnable() {
            @Override
            public void run() {
                addFood(FoodLayout.this);
            }
        };
    }

    private void addFoodView() {
        ImageView imageView = new ImageView(getContext());
        // drawables holds a single entry, so every icon shows the food drawable.
        imageView.setImageDrawable(drawables[0]);
        imageView.setLayoutParams(layoutParams);
        // The tilt stays fixed for the whole trip; the animator only changes x, y and alpha.
        imageView.setRotation(30);
        addView(imageView);

        if (animators == null) {
            animators = new ArrayList<>();
        }

        ValueAnimator animator = createFallAnimator(imageView);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Every animator here has the same 800 ms duration and interpolator, so they end
                // in start order and removing the head drops the one that just finished; the list
                // empties only when every started icon has arrived.
                animators.remove(0);
                if (animators.size() <= 0 && endListener != null) {
                    endListener.onEnd();
                }
            }
        });
        animators.add(animator);
        animator.start();
    }

    /**
     * Returns the live list rather than a copy; null before the first spawn.
     */
    public static List getAnimators(FoodLayout foodLayout) {
        return foodLayout.animators;
    }

    private void initInterpolators() {
        // createFallAnimator uses index 1, giving a slow start, a fast middle and a slow arrival.
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateDecelerateInterpolator();
        interpolators[2] = new AccelerateInterpolator();
        interpolators[3] = new DecelerateInterpolator();
    }

    private void loadResources() {
        foodDrawable = getContext().getResources().getDrawable(R.drawable.food_icon);
        drawables = new Drawable[1];
        drawables[0] = foodDrawable;
        // Icon size is a fixed 30 dp on both axes, converted to pixels for the screen density.
        iconWidth = SizeUtils.dp2px(30);
        iconHeight = SizeUtils.dp2px(30);
    }

    /**
     * Static entry used by the spawn runnable and the scheduleFood observer; it adds exactly one
     * icon.
     */
    public static void addFood(FoodLayout foodLayout) {
        foodLayout.addFoodView();
    }

    private ValueAnimator createFallAnimator(ImageView imageView) {
        // Travel runs from the icon resting on the bottom edge to y 0, with x held at 0. Example:
        // viewHeight 600 px and icon 90 px give a start y of 510. Before the first measure
        // viewHeight is 0, so the start y is negative and the first update removes the icon.
        PointF startPoint = new PointF(0, viewHeight - iconHeight);
        PointF endPoint = new PointF(0, 0);
        PointEvaluator pointEvaluator = new PointEvaluator();
        // The evaluator returns start*(1-f)+end, which with the end fixed at (0,0) is a straight
        // linear move to the origin.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(pointEvaluator, startPoint, endPoint);
        valueAnimator.setInterpolator(interpolators[1]);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                // Fading only starts within the top icon-height. Example: fraction 0.95 gives
                // alpha 1-0.95+0.1 = 0.15, and the final frame leaves 0.1.
                if (pointF.y < iconHeight) {
                    // 越到顶部，越透明  0.1f目的是最顶部也有一定的不透明度
                    imageView.setAlpha(1f - animation.getAnimatedFraction() + 0.1f);
                }
                // 到达顶部后移除
                if (pointF.y <= 0) {
                    // At fraction 1 the evaluator yields y exactly 0, so this runs on the last
                    // frame; the animator still ends normally afterwards and drives the list
                    // bookkeeping.
                    removeView(imageView);
                }
            }
        });
        valueAnimator.setTarget(imageView);
        // All icons must keep one duration, because the end listener's head removal depends on
        // icons finishing in start order.
        valueAnimator.setDuration(800);
        return valueAnimator;
    }

    private PointF randomPosition(int i) {
        PointF pointF = new PointF();
        if (i == 1) {
            pointF.x = (float) random.nextInt(viewWidth / 2 - iconWidth);
            pointF.y = (float) (random.nextInt(viewHeight / 2 - iconHeight) + viewHeight / 2);
        }
        if (i == 2) {
            pointF.x = (float) (random.nextInt(viewWidth / 2 - iconWidth) + viewWidth / 2);
            pointF.y = (float) random.nextInt(viewHeight / 2 - iconHeight);
        }
        return pointF;
    }

    private AnimatorSet createShowAnimator(ImageView imageView) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.2f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setTarget(imageView);
        return animatorSet;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is read after the superclass measures, so icons added later start from the latest
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Spawns one icon; it adds a view, so it must run on the UI thread.
     */
    public void showFood() {
        addFoodView();
    }

    public void scheduleFood() {
        // intervalRange(0, 4, 0, 200 ms) emits 0 to 3 at 0, 200, 400 and 600 ms on RxJava's
        // computation scheduler, so each tick hops to the main thread before touching views.
        Observable.intervalRange(0, 4, 0, 200, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(@NonNullAnnotation Disposable d) {

            }

            @Override
            public void onNext(@NonNullAnnotation Long aLong) {
                ThreadUtils.runOnUiThread(() -> addFoodOnUi());
            }

            private void addFoodOnUi() {
                FoodLayout.addFood(FoodLayout.this);
            }

            @Override
            public void onError(@NonNullAnnotation Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static int getIconHeight(FoodLayout foodLayout) {
        return foodLayout.iconHeight;
    }

    public static EndListener getEndListener(FoodLayout foodLayout) {
        return foodLayout.endListener;
    }

    /**
     * Invoked from an animator end callback each time the in-flight list drains, so it fires again
     * after every later burst finishes.
     */
    public interface EndListener {
        void onEnd();
    }

    public FoodLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FoodLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        random = new Random();
        init();
    }

    /**
     * An inner class, so each instance holds a reference to the layout; the two-argument
     * constructor ignores its points.
     */
    public class PointEvaluator implements TypeEvaluator<PointF> {
        public PointEvaluator(PointF startPoint, PointF endPoint) {
        }

        public PointEvaluator() {
        }

        @Override
        public PointF evaluate(float f, PointF pointF, PointF pointF2) {
            PointF pointF3 = new PointF();
            // Example: start y 510, end y 0 and fraction 0.5 give 255, while x stays 0.
            pointF3.x = pointF.x * (1f - f) + pointF2.x;
            pointF3.y = pointF.y * (1f - f) + pointF2.y;
            return pointF3;
        }
    }

}
