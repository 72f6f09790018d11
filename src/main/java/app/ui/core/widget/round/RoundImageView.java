/*
 * Rounds an image view's corners through a shared helper: the radius setters forward to it, each
 * draw clips the canvas to the helper's path before the image is painted, and each layout passes
 * the new bounds and size on.
 */
package app.ui.core.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import roundview.RoundCornerHelper;
import roundview.RoundCornerDelegate;

public class RoundImageView extends AppCompatImageView implements RoundCornerDelegate {
    private RoundCornerHelper roundedHelper;

    public RoundImageView(@NonNull @NonNullAnnotation Context context) {
        this(context, null);
    }

    public RoundImageView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is built in the constructor from this view, the context and the XML
        // attributes, so it exists before any setter, layout or draw calls it.
        roundedHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override
    public void setCornerRadius(float radius) {
        roundedHelper.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadius(float radius1, float radius2, float radius3, float radius4) {
        roundedHelper.setCornerRadius(radius1, radius2, radius3, radius4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip goes on before super.onDraw(), so the image pixels are painted inside the
        // rounded shape.
        roundedHelper.clipToRoundedPath(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout(), so getWidth() and getHeight() hold the size from this pass.
        roundedHelper.onSizeChanged(changed, left, top, right, bottom, getWidth(), getHeight());
    }
}
