/*
 * Status selects what onDraw paints in a centred square inset by the stroke width. Loading
 * repaints every animation frame while a 270 degree arc rotates. showSuccess and showFailed start
 * a 300 ms animator that raises markProgress, so the two strokes of the mark appear one after the
 * other. setStatus switches at once without animating.
 */
package loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载进度视图：加载中画旋转的圆弧，成功时画出对勾，失败时画出叉
 */
public class ProgressView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Status status = Status.Loading;
    private float startAngle;
    // Share of the success or fail mark drawn so far, from 0 to 1.
    private float markProgress = 1f;
    private ValueAnimator markAnimator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // A 4 dp stroke, 12 px on a screen of density 3; onDraw also uses it as the inset so the
        // stroke is not clipped at the edges.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * markProgress is left as it was: initially, or after a finished mark animation, it is 1, so
     * the mark appears whole at once, while a mark animation still running keeps growing.
     */
    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public void showSuccess() {
        status = Status.LoadSuccess;
        animateMark();
    }

    public void showFailed() {
        status = Status.LoadFail;
        animateMark();
    }

    private void animateMark() {
        // Cancelling first stops two animators from writing markProgress in turn when the state
        // flips quickly.
        if (markAnimator != null) {
            markAnimator.cancel();
        }
        markAnimator = ValueAnimator.ofFloat(0f, 1f);
        markAnimator.setDuration(300);
        markAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                markProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        markAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // The square is the smaller side minus the stroke on both sides: a 100 by 60 px view with
        // a 12 px stroke draws in a 36 px square.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        // Too small a view draws nothing; while loading, this also ends the redraw loop until
        // something else invalidates the view.
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        switch (status) {
            case Loading:
                canvas.drawArc(bounds, startAngle, 270, false, paint);
                // Moves 8 degrees per drawn frame, so the speed follows the frame rate: about 480
                // degrees a second at 60 fps.
                startAngle = (startAngle + 8) % 360;
                // The next frame is scheduled from inside onDraw, so the loop runs only while
                // drawing keeps happening and stops once the status leaves Loading.
                postInvalidateOnAnimation();
                break;
            case LoadSuccess:
                canvas.drawArc(bounds, 0, 360, false, paint);
                // The first stroke takes the first half of markProgress: it is half drawn at 0.25
                // and full from 0.5.
                drawLine(canvas, left + size * 0.28f, top + size * 0.52f, left + size * 0.45f, top + size * 0.68f, Math.min(1f, markProgress * 2));
                // The second stroke starts at markProgress 0.5 and is half drawn at 0.75.
                drawLine(canvas, left + size * 0.45f, top + size * 0.68f, left + size * 0.74f, top + size * 0.36f, Math.max(0f, markProgress * 2 - 1));
                break;
            case LoadFail:
                canvas.drawArc(bounds, 0, 360, false, paint);
                // The cross uses the same halves: the second diagonal begins only once the first
                // is complete.
                drawLine(canvas, left + size * 0.34f, top + size * 0.34f, left + size * 0.66f, top + size * 0.66f, Math.min(1f, markProgress * 2));
                drawLine(canvas, left + size * 0.66f, top + size * 0.34f, left + size * 0.34f, top + size * 0.66f, Math.max(0f, markProgress * 2 - 1));
                break;
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, float part) {
        // A share of zero or less draws nothing, so the second stroke is absent during the first
        // half of the animation.
        if (part > 0) {
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * part, y1 + (y2 - y1) * part, paint);
        }
    }
}
