package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Draws a bitmap with a given paint into the area last passed to setBounds.
 */
public interface RoundedBitmapRenderer {

    /**
     * 绘制图像
     *
     * @param canvas  画布
     * @param paint   画笔
     * @param bitmap  图像
     */
    void draw(@NonNull Canvas canvas, @NonNull Paint paint, @NonNull Bitmap bitmap);

    /**
     * 设置填充区域
     *
     * @param bounds  尺寸范围
     */
    void setBounds(@NonNull Rect bounds);
}
