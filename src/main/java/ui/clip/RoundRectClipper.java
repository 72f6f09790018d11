/*
 * Clips a canvas to a rounded rectangle by stacking two offscreen layers. clipCanvas opens a
 * layer, paints a white mask inside the rounded path, then opens a second layer with SRC_IN so
 * content drawn afterwards shows only where the mask is opaque. setSize must be called first, or
 * the layers cover an empty rectangle.
 */
package ui.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

/**
 * 圆角裁剪 通过路径裁剪方式对控件的四边做圆角
 */
public class RoundRectClipper {

    private final Paint clipPaint, fillPaint;
    private final RectF bounds;

    public RoundRectClipper(View component, Context context) {
        bounds = new RectF();
        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        // SRC_IN keeps the pixels of later drawing only where the mask beneath is opaque.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Expects sides as eight radii, an x and a y per corner; any other length or null skips
     * clipping, so the mask fills all of bounds. Leaves two layers saved for the caller to
     * restore.
     */
    public void clipCanvas(Canvas canvas, float[] sides) {
        int sdk = Build.VERSION.SDK_INT;
        // The flagless saveLayer overload exists only from Lollipop on; older releases need
        // ALL_SAVE_FLAG.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayer(bounds, fillPaint);
        } else {
            canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        }
        // 裁剪路径为圆角路径
        if (sides != null && sides.length == 8) {
            Path path = new Path();
            path.addRoundRect(bounds, sides, Path.Direction.CW);
            canvas.clipPath(path);
        }
        // 绘制遮罩 之后的内容以 SRC_IN 图层叠加其上
        canvas.drawPaint(fillPaint);
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayer(bounds, clipPaint);
        } else {
            canvas.saveLayer(bounds, clipPaint, Canvas.ALL_SAVE_FLAG);
        }
    }


    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

}
