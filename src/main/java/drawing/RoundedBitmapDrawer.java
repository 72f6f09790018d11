/*
 * Draws a bitmap stretched to fill a rectangle, either plainly or with rounded corners. Radius and
 * bounds are state set before drawing, so setBounds must be called before draw. The rounded path
 * paints through a BitmapShader that is built on first draw and cached until the radius changes or
 * new bounds arrive. The cached shader keeps the bitmap it was first built from.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 负责圆角矩形绘制
 */
public class RoundedBitmapDrawer implements RoundedBitmapRenderer {

    // 效果测量区域
    private final RectF bounds = new RectF();

    // 圆角半径
    private float radius;

    // 着色器
    private Shader shader;

    public RoundedBitmapDrawer(@FloatRange(from = 0) float radius) {
        updateRadius(radius);
    }

    // 更新圆角半径
    private void updateRadius(@FloatRange(from = 0) float radius) {
        // Negative radii are clamped to 0; an unchanged value returns early so the cached shader
        // survives.
        radius = Math.max(0, radius);
        if (radius == this.radius) {
            return;
        }
        this.radius = radius;
        this.shader = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull Bitmap bitmap) {
        // With no radius, the whole bitmap is scaled into bounds without touching the shader.
        if (radius == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(
                    bounds.left,
                    bounds.top);
            // Scaling is applied before the translation, so bitmap pixel (x, y) lands at (left +
            // x·sx, top + y·sy); e.g. a 100×50 bitmap in 200×100 bounds at (10, 20) gets scale 2,
            // and pixel (50, 25) maps to (110, 70).
            matrix.preScale(
                    bounds.width() / bitmap.getWidth(),
                    bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }
        // The shader stays set on the caller's paint after drawing.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    /**
     * 返回圆角半径
     */
    @FloatRange(from = 0)
    public float getRadius() {
        return radius;
    }

    /**
     * 返回圆角效果的绘制范围
     */
    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(@FloatRange(from = 0) float radius) {
        updateRadius(radius);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        this.bounds.set(bounds);
        this.shader = null;
    }
}
