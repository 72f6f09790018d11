/*
 * Gives a view rounded corners in two ways. One is an outline of the view's size with one uniform
 * radius, used for outline clipping. The other is a canvas clip path built from four per-corner
 * radii. All radii are read from styled attributes at construction. Width and height must come
 * through onSizeChanged before clipToRoundedPath can clip.
 */
package roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.util3.ScreenUtil;

import com.chicken.weixungift.R;

/**
 * 圆角效果
 */
public class RoundCornerHelper implements RoundCornerDelegate {

    public float width;
    public float height;
    /**
     * Raw value 4 serves both as the dp source of the uniform default and as the unconverted
     * default for each corner attribute.
     */
    public float defaultRadius = 4f;
    public View view;

    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RoundCornerHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;

        // 从属性中读取圆角半径
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view);
        // The uniform radius defaults to 4 dp converted to pixels, while corners default to a
        // plain 4, which marks a corner as unset.
        radius = t.getDimension(R.styleable.pub_round_view_pubRadius, ScreenUtil.dpToPx(context, defaultRadius));
        topLeftRadius = t.getDimension(R.styleable.pub_round_view_pubTopLeftRadius, defaultRadius);
        topRightRadius = t.getDimension(R.styleable.pub_round_view_pubTopRightRadius, defaultRadius);
        bottomLeftRadius = t.getDimension(R.styleable.pub_round_view_pubBottomLeftRadius, defaultRadius);
        bottomRightRadius = t.getDimension(R.styleable.pub_round_view_pubBottomRightRadius, defaultRadius);
        t.recycle();

        // 校正圆角半径：仍为默认值的角使用统一半径
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (defaultRadius == topRightRadius) {
            topRightRadius = radius;
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }
    }

    public static float getRadius(RoundCornerHelper roundCornerHelper) {
        return roundCornerHelper.radius;
    }

    @Override
    public void setCornerRadius(final float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void applyOutlineProvider(Canvas canvas) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Only the uniform radius is used here, so per-corner values, including those set
                // through setCornerRadius, do not affect the outline.
                outline.setRoundRect(0, 0, RoundCornerHelper.this.view.getWidth(), RoundCornerHelper.this.view.getHeight(),
                        RoundCornerHelper.getRadius(RoundCornerHelper.this));
            }
        });
    }

    public void enableClipToOutline(Canvas canvas) {
        // Clipping uses whatever outline provider the view has; that is the uniform-radius one
        // once applyOutlineProvider has run.
        view.setClipToOutline(true);
    }

    public void clipToRoundedPath(Canvas canvas) {
        float leftSide = Math.max(topLeftRadius, bottomLeftRadius);
        float rightSide = Math.max(topRightRadius, bottomRightRadius);
        float topSide = Math.max(topLeftRadius, topRightRadius);
        float bottomSide = Math.max(bottomLeftRadius, bottomRightRadius);

        float targetWidth = width;
        float targetHeight = height;

        // Skips clipping when opposite corners would overlap. A 100×50 size with all corners 10
        // clips, but all corners 30 give 60 > 50 and return. Height must strictly exceed its sum,
        // while width may equal it.
        if (!(targetWidth >= (leftSide + rightSide) && targetHeight > (topSide + bottomSide))) {
            return;
        }

        Path path = new Path();
        path.moveTo(topLeftRadius, 0);
        path.lineTo(targetWidth - topRightRadius, 0);
        // Each corner is a quadratic curve whose control point is the rectangle corner itself,
        // approximating a quarter circle.
        path.quadTo(targetWidth, 0, targetWidth, topRightRadius);
        path.lineTo(targetWidth, targetHeight - bottomRightRadius);
        path.quadTo(targetWidth, targetHeight, targetWidth - bottomRightRadius, targetHeight);
        path.lineTo(bottomLeftRadius, targetHeight);
        path.quadTo(0, targetHeight, 0, targetHeight - bottomLeftRadius);
        path.lineTo(0, topLeftRadius);
        path.quadTo(0, 0, topLeftRadius, 0);

        canvas.clipPath(path);
    }

    /**
     * Only the final width and height are kept; the change flag and edge coordinates are ignored.
     */
    public void onSizeChanged(boolean changed, int left, int top, int right, int bottom, float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setCornerRadius(final float topLeftRadius, final float topRightRadius,
                                final float bottomLeftRadius, final float bottomRightRadius) {
        // The uniform radius is left as read from attributes.
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }
}
