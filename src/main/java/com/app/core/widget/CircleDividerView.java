/*
 * Draws a white panel behind its children whose top edge is a thin grey line with a circular bump
 * rising in the middle. Sizes are fixed dp values converted once in the constructor. onMeasure
 * caches the measured size for onDraw.
 */
package com.app.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util7.DisplayUtils;

public class CircleDividerView extends ConstraintLayout {
    private final Paint fillPaint;
    private final Paint strokePaint;
    // 描边宽度
    private final int strokeWidth;
    // 半圆半径
    private final int radius;
    // 矩形与直线的顶部偏移
    private final int topOffset;
    // 真实宽高
    private int viewWidth;
    private int viewHeight;

    public CircleDividerView(Context context) {
        this(context, null);
    }

    public CircleDividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDividerView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public CircleDividerView(Context context, AttributeSet attrs, int defStyle, int styleId) {
        super(context, attrs, defStyle);
        // 填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        // 轮廓画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DisplayUtils.dpToPx(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#d8d8d8"));
        int topmargin = DisplayUtils.dpToPx(context, 5);
        int imgHei = DisplayUtils.dpToPx(context, 42);
        // With a 42 dp image and 5 dp margin the radius is 21 + 5 = 26 dp; the circle is centred
        // at y = radius, so it touches the top.
        radius = imgHei / 2 + topmargin;
        topOffset = DisplayUtils.dpToPx(context, 23);
        // A ConstraintLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The order matters: fill and outline the circle, then the rectangle from topOffset down
        // paints over the lower part of the outline, leaving only the upper arc visible, and the
        // lines go on last.
        float centerX = viewWidth / 2f;
        // 画内容区域圆形填充
        canvas.drawCircle(centerX, radius, radius, fillPaint);
        // 画内容区域圆形边框
        canvas.drawCircle(centerX, radius, radius, strokePaint);
        // 画内容区域圆形以下填充
        canvas.drawRect(0, topOffset, viewWidth, viewHeight, fillPaint);
        // 画直线
        float startY = topOffset + strokeWidth / 2f;
        // The lines stop at centerX ± radius so they meet the bump instead of crossing it.
        canvas.drawLine(0, startY, centerX - radius, startY, strokePaint);
        canvas.drawLine(centerX + radius, startY, viewWidth, startY, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw reads these cached sizes, which stay 0 until the first measure.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
