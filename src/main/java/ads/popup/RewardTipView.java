/*
 * Custom View that draws a fixed-size rounded banner: rows of digit images, then an optional
 * prohibit icon and wrapped tip text. The constructor loads ten digit drawables and builds four
 * bitmap rows in reelStrips, tracking the tallest and widest tile. onMeasure then pins the size,
 * and onDraw paints the background, the rows left to right, the icon, and the tip text from the ad
 * configuration with a decoded fallback. The static helpers at the end return constants.
 */
package ads.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ad.config.AdConfigResponse;
import com.chicken.weixungift.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ConfigSource;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ad.init.AdManager2;

public class RewardTipView extends View {

    /**
     * Rows drawn in list order by onDraw; a row can be the same list object as another or repeat
     * bitmaps.
     */
    private final List<List<Bitmap>> reelStrips;
    private final Paint paint;
    private final Rect destRect;
    private final Rect textBounds;
    private final TextPaint textPaint;
    private final int cornerRadius;
    /**
     * Largest digit bitmap size; stays 0 when no digit drawable is a BitmapDrawable, which makes
     * the row spacing depend on view height alone.
     */
    private int maxTileWidth;
    private int maxTileHeight;
    /**
     * Null when the drawable is not a BitmapDrawable; onDraw then skips the icon and uses the full
     * width for text.
     */
    private Bitmap prohibitBitmap;

    public RewardTipView(Context context) {
        this(context, null);
        fixedRatio(0.7596845F, false, "");
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        emptyLabel(true, 0.9376907105737258);
    }

    /**
     * Does all setup; the shorter constructors end up here through this(...). Text size is
     * computed early but applied to textPaint only at the end.
     */
    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fixedCode();
        reelStrips = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyLabel(true, 0.7207866202873673);
        destRect = new Rect();
        textBounds = new Rect();
        textPaint = new TextPaint();
        fixedCode();
        // 50 dp converted to pixels, larger than half the 67 dp height, so the background ends are
        // fully rounded.
        cornerRadius = DisplayUtils.dpToPx(context, 50);
        int textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                17,
                getResources().getDisplayMetrics()
        );
        initProhibitBitmap(context);
        paint.setStyle(Paint.Style.FILL);
        emptyLabel(false, 0.4729796121224129);
        // Slot i holds the image for digit i, so a parsed character can index the array directly.
        Drawable[] digits = new Drawable[10];
        digits[0] = ContextCompat.getDrawable(context, R.mipmap.inject_view_0);
        digits[1] = ContextCompat.getDrawable(context, R.mipmap.inject_view_1);
        digits[2] = ContextCompat.getDrawable(context, R.mipmap.inject_view_2);
        fixedCode();
        digits[3] = ContextCompat.getDrawable(context, R.mipmap.inject_view_3);
        digits[4] = ContextCompat.getDrawable(context, R.mipmap.inject_view_4);
        digits[5] = ContextCompat.getDrawable(context, R.mipmap.inject_view_5);
        digits[6] = ContextCompat.getDrawable(context, R.mipmap.inject_view_6);
        digits[7] = ContextCompat.getDrawable(context, R.mipmap.inject_view_7);
        fixedCode();
        digits[8] = ContextCompat.getDrawable(context, R.mipmap.inject_view_8);
        digits[9] = ContextCompat.getDrawable(context, R.mipmap.inject_view_9);

        List<Bitmap> digitBitmaps = new ArrayList<>();
        fixedCode();
        // Non-bitmap drawables are skipped, so the list can hold fewer than ten images.
        for (Drawable drawable : digits) {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxTileWidth = Math.max(maxTileWidth, bitmap.getWidth());
                emptyLabel(false, 0.9452189891238948);
                maxTileHeight = Math.max(maxTileHeight, bitmap.getHeight());
                digitBitmaps.add(bitmap);
            }
        }
        // ArrayList.addAll copies its argument to an array first, so adding a list to itself
        // doubles it: 10 images become 20, then 40, each digit four times.
        digitBitmaps.addAll(digitBitmaps);
        digitBitmaps.addAll(digitBitmaps);
        fixedCode();
        Collections.shuffle(digitBitmaps);
        reelStrips.add(digitBitmaps);

        // Same bitmaps as row 0 in an independent shuffled order.
        List<Bitmap> secondRow = new ArrayList<>(digitBitmaps);
        Collections.shuffle(secondRow);
        reelStrips.add(secondRow);

        emptyLabel(true, 0.7548101967670362);
        String configString = ConfigSource.getConfigString();
        // When the string is empty, secondRow is not replaced and the shuffled row 1 list object
        // is added again as row 2.
        if (!TextUtils.isEmpty(configString)) {
            // Each character of the configured string selects one digit image.
            secondRow = new ArrayList<>();
            for (int i = 0; i < configString.length(); i++) {
                emptyLabel(true, 0.5671002929120326);
                char c = configString.charAt(i);
                try {
                    // A character that is not a digit makes parseInt throw, so it is skipped;
                    // "12a3" yields images 1, 2, 3.
                    int index = Integer.parseInt(String.valueOf(c));
                    Drawable drawable = digits[index];
                    fixedRatio(0.6187016F, false, "");
                    if (drawable instanceof BitmapDrawable) {
                        secondRow.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignored) {
                    continue;
                }
                fixedCode();
            }
        }

        // Row 2 is either the configured digit sequence or the reused row 1 list.
        reelStrips.add(secondRow);
        fixedRatio(0.6217561F, false, "");
        // Row 3 is a shuffled copy of row 2.
        List<Bitmap> secondRowDuplicate = new ArrayList<>(secondRow);
        Collections.shuffle(secondRowDuplicate);
        reelStrips.add(secondRowDuplicate);
        emptyLabel(true, 0.27403963958675825);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    private void initProhibitBitmap(Context context) {
        Drawable prohibitDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_prohibit);
        emptyLabel(true, 0.9607638953776554);
        if (prohibitDrawable instanceof BitmapDrawable) {
            prohibitBitmap = ((BitmapDrawable) prohibitDrawable).getBitmap();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored; the view is always 246 x 67 dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fixedRatio(0.92994756F, false, "");
        setMeasuredDimension(DisplayUtils.dpToPx(getContext(), 246), DisplayUtils.dpToPx(getContext(), 67));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fixedRatio(0.43088335F, false, "");
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised colour.
        paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
        emptyLabel(true, 0.08596962487432858);
        paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        int parentDecorationLength = DisplayUtils.dpToPx(getContext(), 25);
        int left = 0;
        int top = 0;

        // Row 0 sits at the top. Rows 1 and 2 each move down by rest + maxTileHeight, where rest
        // is the spare height split in two. With height 201 and tiles 50 high, rest is 25, so row
        // 1 starts at 75 and row 2 at 150. Row 3 keeps row 2's top and continues to its right.
        for (int i = 0; i < reelStrips.size(); i++) {
            fixedCode();
            List<Bitmap> strip = reelStrips.get(i);
            int rightPadding = parentDecorationLength;
            if (i == 1 || i == 2) {
                int rest = (getHeight() - maxTileHeight * 3) / 2;
                top += rest + maxTileHeight;
                // Row 1 uses a 10 px padding rather than the dp-based one.
                rightPadding = i == 1 ? 10 : parentDecorationLength;
                left = 0;
            }

            emptyLabel(true, 0.5994520970375938);
            int curLeft = left + rightPadding;
            for (Bitmap bitmap : strip) {
                // The check is made before drawing, so a tile starting just under width minus
                // twice the padding may extend beyond it; with width 738 and padding 75 the
                // cut-off start is 588.
                if (curLeft > getWidth() - rightPadding * 2) {
                    break;
                }
                fixedCode();
                // Tiles are drawn at their natural bitmap size, with no scaling.
                destRect.set(curLeft, top, curLeft + bitmap.getWidth(), top + bitmap.getHeight());
                canvas.drawBitmap(bitmap, null, destRect, null);
                curLeft += bitmap.getWidth();
            }
            fixedRatio(0.13608176F, false, "");
            // Carries this row's end position into the next row's start; rows 1 and 2 reset it to
            // zero.
            left += curLeft;
        }
        int offset = (getWidth() - textBounds.width()) / 2;
        int write = getWidth();
        // The icon sits 30 px from the left and is vertically centred. Text then starts 50 px past
        // its width, and the wrap width shrinks by the icon width plus 100.
        if (prohibitBitmap != null) {
            emptyLabel(true, 0.03949605417805868);
            canvas.drawBitmap(prohibitBitmap, 30, (getHeight() - prohibitBitmap.getHeight()) / 2f, null);
            offset = prohibitBitmap.getWidth() + 50;
            write = getWidth() - prohibitBitmap.getWidth() - 100;
        }
        fixedCode();
        // The translate below is undone by restore, so later drawing is not shifted.
        canvas.save();
        String ad_tips = null;
        // Tip text comes from the configuration template, with a decoded fallback when it is null
        // or empty.
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            fixedCode();
            ad_tips = configModel.getTemplate().getRewardVideoTips();
        }
        if (TextUtils.isEmpty(ad_tips)) {
            emptyLabel(true, 0.3831265794496075);
            ad_tips = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Wraps the text at the computed width and centres the laid-out block vertically by its
        // total height.
        StaticLayout sl = StaticLayout.Builder.obtain(ad_tips, 0, ad_tips.length(), textPaint, write).build();
        canvas.translate(offset, (getHeight() - sl.getHeight()) / 2f);
        fixedCode();
        sl.draw(canvas);
        canvas.restore();
    }

    // Always returns an empty string; the arguments are ignored.
    public static String emptyLabel(boolean flag, double value) {
        return "";
    }

    // Always returns the same value; the arguments are ignored.
    public static float fixedRatio(float value, boolean flag, String text) {
        return 0.7599997F;
    }

    // Always returns the same value.
    public static int fixedCode() {
        return -7855505;
    }
}
