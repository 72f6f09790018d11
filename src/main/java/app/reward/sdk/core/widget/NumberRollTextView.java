package app.reward.sdk.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A text view that counts a number up from zero to its value over the set duration, between a
 * fixed prefix and postfix. A value that is not a number is shown as it is.
 */
public class NumberRollTextView extends AppCompatTextView {

    private long duration = 1000L;

    private String prefixString = "";

    private String postfixString = "";

    private ValueAnimator animator;

    public NumberRollTextView(Context context) {
        super(context);
    }

    public NumberRollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString == null ? "" : prefixString;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString == null ? "" : postfixString;
    }

    /**
     * Starts the count; the shown value keeps the number of decimals of numberString.
     */
    public void setNumberString(String numberString) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(numberString);
        } catch (RuntimeException e) {
            setText(prefixString + numberString + postfixString);
            return;
        }
        final int scale = Math.max(target.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            BigDecimal value = target.multiply(BigDecimal.valueOf(animation.getAnimatedFraction()))
                    .setScale(scale, RoundingMode.DOWN);
            setText(prefixString + value.toPlainString() + postfixString);
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
