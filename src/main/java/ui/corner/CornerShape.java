package ui.corner;

import android.graphics.Canvas;

public interface CornerShape {

    /**
     * 设置圆角半径
     *
     * @param radius 圆角
     */
    void setCornerRadius(float radius);

    /**
     * 当view大小发生变化的时候调用
     *
     * @param w    新的w
     * @param h    新的h
     * @param oldW 旧的w
     * @param oldH 旧的h
     */
    void onSizeChanged(int w, int h, int oldW, int oldH);

    /**
     * 准备圆角裁剪
     *
     * @param canvas Canvas
     */
    void prepareClip(Canvas canvas);

    /**
     * 应用圆角裁剪
     *
     * @param canvas Canvas
     */
    void drawClip(Canvas canvas);

}
