/*
 * A text view that answers every focus query with true and otherwise keeps stock AppCompat text
 * behaviour; its static helpers ignore their arguments and return fixed values.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

/**
 * 跑马灯 TextView：始终报告已获得焦点，使跑马灯效果持续滚动
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(@NonNull @NonNullAnnotation Context context) {
        // Each shorter constructor passes null attributes and a zero default style down the chain,
        // so only the three-argument form reaches the superclass.
        this(context, null);
    }

    public MarqueeTextView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(@NonNull @NonNullAnnotation Context context, @Nullable @NotNullMarker AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static boolean isEnabledFlag(boolean flag, double weight) {
        return false;
    }

    public static boolean getMarqueeLabel(String label, long id, String name, double weight) {
        return false;
    }

    public static int getMarqueeCode(String text, float speed, float offset) {
        return 1546288342;
    }

    public static long getMarqueeSeed(int i, boolean flag) {
        return -2147359520051655015L;
    }

    public static boolean isMarqueeReady() {
        return false;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
