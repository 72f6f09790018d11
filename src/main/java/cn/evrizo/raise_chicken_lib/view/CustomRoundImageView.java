/*
 * Clips an image view to a rounded-corner outline whose four corner radii come from XML. init
 * reads a default radius and one radius per corner, and any corner left at 0 takes the default.
 * onLayout records the view size. onDraw builds a path of straight edges and curved corners from
 * that size and clips the canvas to it before the image draws, skipping the clip when the radii do
 * not fit.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import vch.qfq.raise_chicken_lib.R;

public class CustomRoundImageView extends AppCompatImageView {

    /**
     * Marker for an unset corner. Because it is 0, an explicit 0 radius also counts as unset and
     * receives defaultRadius.
     */
    private int noRadius;
    private int defaultRadius;
    private float viewWidth;
    private float viewHeight;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        noRadius = 0;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18 clipPath is not supported under hardware acceleration, so the view draws in
        // software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        defaultRadius = ta.getDimensionPixelOffset(R.styleable.CustomRoundImageView_default_radius, noRadius);

        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_top_radius, noRadius);
        topRightRadius = ta.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_top_radius, noRadius);
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_bottom_radius, noRadius);
        bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_bottom_radius, noRadius);

        // 未单独设置的角使用默认圆角
        if (noRadius == topLeftRadius) {
            topLeftRadius = defaultRadius;
        }
        if (noRadius == topRightRadius) {
            topRightRadius = defaultRadius;
        }
        if (noRadius == bottomRightRadius) {
            bottomRightRadius = defaultRadius;
        }
        if (noRadius == bottomLeftRadius) {
            bottomLeftRadius = defaultRadius;
        }
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Room needed across is the larger left radius plus the larger right radius; room needed
        // down is the larger top radius plus the larger bottom radius. With top-left 10, top-right
        // 20, bottom-left 5 and bottom-right 15, that is 10 + 20 = 30 across and 20 + 15 = 35
        // down.
        int topNum = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int bottomNum = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);

        //自定义裁剪区域
        if (viewWidth >= topNum && viewHeight > bottomNum) {
            // Each corner is a quadratic curve whose control point sits on the rectangle's corner,
            // approximating an arc of that radius.
            Path path = new Path();
            // 左上角
            path.moveTo(topLeftRadius, 0);

            // 右上角
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);

            // 右下角
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);

            // 左下角
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);

            // 回到左上角
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Size is 0 before the first layout, so onDraw does not clip until then.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
