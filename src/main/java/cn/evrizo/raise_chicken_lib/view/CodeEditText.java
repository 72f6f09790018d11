/*
 * Turns an edit field into a fixed row of boxes, one per allowed character. Each draw hides the
 * field's own text by painting it transparent. It then draws the box drawable once per slot, a
 * focused-state box at the next empty slot, and each typed character centered in its slot. Input
 * length is capped at the box count, and each text change tells the listener whether the row is
 * full, hiding the keyboard when it is. Box size, gap, count and drawable come from XML
 * attributes, and the drawable must be present.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import vch.qfq.raise_chicken_lib.R;

public class CodeEditText extends AppCompatEditText {

    private int strokeCount;
    private int strokePadding;
    private Drawable strokeDrawable;
    private int strokeHeight, strokeWidth;
    /**
     * Scratch rectangle shared by drawStrokes and drawCharacters. drawCharacters overwrites it
     * with glyph bounds, so drawStrokes resets all four sides before each use.
     */
    private final Rect strokeBounds;
    /**
     * Real text color, captured at the start of onDraw while the default text pass runs in
     * transparent, then used to paint each character in its slot.
     */
    private int savedTextColor;

    private TextChangeListener listener;

    /**
     * Callbacks come from onTextChanged: onTextFull receives the box count as count, onTextPartial
     * receives the current text length.
     */
    public interface TextChangeListener {
        /**
         * text full listener, be triggered when input text length equals stroke length
         *
         * @param text {@link CharSequence}
         */
        void onTextFull(CharSequence text, int count);

        /**
         * text partial listener, be triggered when input text length differs from stroke length
         *
         * @param text {@link CharSequence}
         */
        void onTextPartial(CharSequence text, int count);
    }

    public void setOnTextFinishListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all input filters. A non-negative value installs a single length cap and a negative
     * one leaves no filters, so any filters set earlier are dropped.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 2);
        }
    }

    /**
     * Slot i starts at x = i * (strokeWidth + strokePadding); with width 60 and gap 20 the slots
     * begin at 0, 80, 160 and 240.
     */
    private void drawStrokes(Canvas canvas) {
        strokeBounds.left = 0;
        strokeBounds.top = 0;
        strokeBounds.right = strokeWidth;
        strokeBounds.bottom = strokeHeight;
        float translateX = 0;
        int save = canvas.getSaveCount();
        canvas.save();
        // Each pass draws at the same bounds and then shifts the canvas one slot right. The
        // translations add up, and restoreToCount below undoes all of them.
        for (int i = 0; i < strokeCount; ++i) {
            strokeDrawable.setBounds(strokeBounds);
            strokeDrawable.setState(new int[]{android.R.attr.state_enabled});

            strokeDrawable.draw(canvas);
            translateX = strokeBounds.right + strokePadding;
            canvas.save();
            canvas.translate(translateX, 0);
        }
        canvas.restoreToCount(save);
        translateX = 0;
        canvas.translate(translateX, 0);
        // The focused box goes on the slot for the next character: with two characters typed,
        // width 60 and gap 20, left is 160 and right is 220.
        int lastIndex = Math.max(0, getEditableText().length());
        strokeBounds.left = lastIndex * strokePadding + lastIndex * strokeWidth;
        strokeBounds.right = strokeBounds.left + strokeWidth;
        strokeDrawable.setState(new int[]{android.R.attr.state_focused});
        strokeDrawable.setBounds(strokeBounds);
        strokeDrawable.draw(canvas);
    }

    private void drawCharacters(Canvas canvas) {
        int save = canvas.getSaveCount();
        float translateX = 0;
        canvas.translate(translateX, 0);
        int length = getEditableText().length();
        for (int index = 0; index < length; index++) {
            String character = String.valueOf(getEditableText().charAt(index));
            TextPaint align = getPaint();
            align.setColor(savedTextColor);
            // getTextBounds overwrites strokeBounds with this glyph's bounds, which the centering
            // below relies on.
            align.getTextBounds(character, 0, 1, strokeBounds);
            // Slot start plus half a box width, minus the glyph's horizontal center; at index 1
            // with width 60 and gap 20 this is 110 - centerX.
            float x = index * strokePadding + index * strokeWidth + strokeWidth / 2 - strokeBounds.centerX();
            // Baseline at half the canvas height plus half the glyph height, which places the
            // glyph roughly in the vertical middle.
            float y = canvas.getHeight() / 2 + strokeBounds.height() / 2;
            canvas.drawText(character, x, y, align);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base pass still runs for its other drawing, but its text is invisible in
        // transparent, so only the characters drawn into slots show.
        savedTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(savedTextColor);
        drawStrokes(canvas);
        drawCharacters(canvas);
    }

    /**
     * Raises the measured size to fit every box: with 4 boxes of width 60 and gap 20 the minimum
     * width is 4*60 + 3*20 = 300, and the minimum height is strokeHeight.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        if (height < strokeHeight) {
            height = strokeHeight;
        }
        int wpad = strokeWidth * strokeCount + strokePadding * (strokeCount - 1);
        if (width < wpad) {
            width = wpad;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, modeWidth);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, modeHeight);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returning false without calling super performs none of the text context-menu actions such as
     * cut, copy or paste, matching the disabled long click.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // Equality is the only full case because the length filter keeps input from going past
        // strokeCount.
        if (getEditableText().length() == strokeCount) {
            hideKeyboard();
            if (listener != null) {
                listener.onTextFull(getEditableText().toString(), strokeCount);
            }
        } else {
            if (listener != null) {
                listener.onTextPartial(getEditableText().toString(), getEditableText().toString().length());
            }
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////
    //
    //                                    构造
    //
    // ////////////////////////////////////////////////////////////////////////////////////

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are 4 boxes and a 20 px gap. strokeHeight and strokeWidth stay 0 unless their
        // attributes are given, because the loop only visits attributes that are present.
        strokeCount = 4;
        strokePadding = 20;
        strokeBounds = new Rect();
        TypedArray array = context.obtainStyledAttributes(
                attrs, R.styleable.CodeEditText);
        if (null != array) {
            int count = array.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = array.getIndex(i);
                if (attr == R.styleable.CodeEditText_strokeHeight) {
                    strokeHeight = (int) array.getDimension(attr,
                            60);
                } else if (attr == R.styleable.CodeEditText_strokeCustomWidth) {
                    strokeWidth = (int) array.getDimension(attr, 60);
                } else if (attr == R.styleable.CodeEditText_strokePadding) {
                    strokePadding = (int) array.getDimension(attr, 20);
                } else if (attr == R.styleable.CodeEditText_strokeBackground) {
                    strokeDrawable = array.getDrawable(attr);
                } else if (attr == R.styleable.CodeEditText_strokeLength) {
                    strokeCount = array.getInteger(attr, 4);
                }
            }
            array.recycle();
        }

        // Drawing uses the drawable without null checks, so construction fails early when
        // strokeBackground is missing.
        if (null == strokeDrawable) {
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }

        // Caps input at the box count so onTextChanged reaches the full case exactly when every
        // box is filled. Long click and the cursor are turned off and the background cleared so
        // only the boxes show.
        setMaxLength(strokeCount);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }
}
