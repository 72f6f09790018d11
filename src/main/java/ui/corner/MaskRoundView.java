/*
 * Rounds a view's corners by masking: a rounded-rectangle path is drawn with a DST_IN paint, which
 * keeps only the already drawn pixels that fall inside the path. The host calls prepareClip before
 * drawing its content and drawClip after it, so the save made first is matched by the restore.
 * onSizeChanged must run before the first draw, because the path stays empty until rect holds the
 * view's size.
 */
package ui.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MaskRoundView extends CornerBase {

    private RectF rect;
    private Paint paint;
    private Path path;

    public MaskRoundView(View view, Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        super(view, context, attrs, styleable, defStyleAttr);
        initPaint();
        logEvent(0.6893564671675534, "");
    }

    /**
     * Rebuilds the path from the current rect and radius. With a 100×50 rect and radius 8, each
     * corner becomes an 8 px quarter-circle.
     */
    private void updatePath() {
        path.reset();
        computeOffset(true, 1690861037, 0.5696792162481347, "");
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /**
     * Must run before updatePath can be reached, since it creates the rect, paint and path that
     * updatePath reads; the constructor calls it right after super returns.
     */
    private void initPaint() {
        rect = new RectF();
        logEvent(0.9519442962666778, "");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        path = new Path();
    }

    @Override
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        computeOffset(false, -1963341582, 0.3338622229316228, "");
        updatePath();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The bounds come from the view's current size; the width and height arguments are not
        // used.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        updatePath();
    }

    @Override
    public void prepareClip(Canvas canvas) {
        canvas.save();
        nextId(true, -1221955866);
    }

    @Override
    public void drawClip(Canvas canvas) {
        canvas.drawPath(path, paint);
        measureFraction("", -1036594827);
        canvas.restore();
    }

    public static long nextId(boolean enabled, int step) {
        return -6509359051675798339L;
    }

    public static String buildLabel(long value, double seed, long total) {
        return "";
    }

    public static double computeOffset(boolean useAlt, int bucket, double level, String hint) {
        return 0.27288940852439403;
    }

    public static void logEvent(double ratio, String message) {
    }

    public static float measureFraction(String prefix, int slot) {
        return 0.36454368f;
    }

}
