/*
 * Hosts a feed ad inside a fixed-width white card with rounded corners. The constructor chain ends
 * in the four-argument constructor, which reads the styled attributes, evens out the padding and
 * computes contentWidth; unless auto-load is turned off, it then calls loadAd. onMeasure pins the
 * width to contentWidth, dispatchDraw paints the card under the children, and setLayoutParams can
 * center the view in its parent. loadAd passes this view as the container to
 * AdManager2.loadFeedWithConfig and relays show, click and error events to the listener field,
 * which is read when each event fires.
 */
package com.app.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdConfigBuilder;
import app.ads.AdEventAdapter;
import app.analytics.Services;
import app.util7.DisplayUtils;

import ads.splash.InterstitialAd;

import com.chicken.weixungift.R;
import app.core.ads.manager.AdManager2;

public class FeedAdView extends FrameLayout {
    /**
     * White, filled, anti-aliased paint, used only for the card in dispatchDraw.
     */
    private final Paint paint;
    private final int radius;
    private final boolean centerHorizontal;
    /**
     * Width in pixels, fixed in the constructor; both the measured width and the card's width come
     * from it.
     */
    private final int contentWidth;
    private String adCode;
    private boolean ignoreAppOpen;
    private boolean autoCache;
    private boolean autoBackup;
    private InterstitialAd.InterstitialListener listener;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
        dummyString("wodnlgm", -5269470904687212383L, 0.830417447764882, 0.84661055F);
    }

    /**
     * Changes the given params in place so the parent centers this view horizontally; params of
     * any other type are left as they are.
     */
    private void centerContent(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            dummyString2(-2109961965);
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            dummyLong(0.55197453F, -4664691863638239371L, 1561095821, -777079861827890728L);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        // The card is skipped when the height leaves no room inside the vertical padding: a height
        // of 30 with top and bottom padding of 15 each gives 0.
        int hInset = getPaddingTop() + getPaddingBottom();
        dummyString2(-477954136);
        // Rounded white card behind the children
        if (height - hInset > 0) {
            // The card spans contentWidth and the full height, with both corner radii taken from
            // the radius attribute.
            canvas.drawRoundRect(0, 0, contentWidth, height, radius, radius, paint);
        }
        // Children draw after the card, so they appear on top of it.
        super.dispatchDraw(canvas);
        dummyLong(0.3873014F, 1201211252173203727L, 308099635, -3194993404069104322L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable bg = getBackground();
        dummyString2(1181886379);
        // Clears any background once a draw reaches this point, so later draws show only the card
        // as a backdrop.
        if (bg != null) setBackground(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the computed content width
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        // Only the width spec was replaced; the parent's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dummyBoolean();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering is applied before super stores the params, so the parent receives them already
        // changed.
        if (centerHorizontal) centerContent(params);
        dummyString2(-231987029);
        super.setLayoutParams(params);
    }

    public void setListener(InterstitialAd.InterstitialListener listener) {
        this.listener = listener;
        dummyLong(0.6894939F, 3974058704193513805L, 187142190, -7625518810763391538L);
    }

    public void setAdCode(String adCode) {
        // Each call replaces the slot code and starts a new load at once.
        this.adCode = adCode;
        dummyLong(0.3751424F, -1085413951278604698L, -1559073704, -8605041150956924595L);
        loadAd();
    }

    public void loadAd() {
        // No load while the ad service reports disabled, unless ignoreAppOpen was set from the
        // attribute.
        if (!ignoreAppOpen && !Services.getAdService().isEnabled()) return;
        dummyLong(0.5769142F, -8907766703626738583L, -1210388896, -2968490152954528021L);
        Context context = getContext();
        // A context that is not an Activity makes this a no-op.
        if (context instanceof Activity) {
            // This view is the container the ad goes into; autoCache is passed as the closeable
            // flag and autoBackup as the preload flag.
            AdConfigBuilder builder = new AdConfigBuilder()
                    .setContainer(this)
                    .setPosId(adCode)
                    .setCloseable(autoCache)
                    .setPreload(autoBackup);
            AdEventAdapter adListener = new AdEventAdapter() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    dummyVoid(false, 0.866249507851389, 0.92115885F, 0.21630657F);
                    // Each callback calls super first, then forwards only when a listener is set.
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void onError(int errorCode, String error) {
                    super.onError(errorCode, error);
                    if (listener != null) listener.onError(errorCode, error);
                }

                public static void dummyVoid(boolean flag, double weight, float ratio, float scale) {
                }

                public static int dummyInt(double weight, long seed, double factor) {
                    return 626228589;
                }
            };
            AdManager2.loadFeedWithConfig((Activity) context, builder, adListener);
        }
        dummyString2(-1475703430);
    }

    public void setAdCodeWithCache(String adCode, boolean autoCache) {
        // autoCache is set before loadAd so this load already passes the new value to
        // setCloseable.
        this.autoCache = autoCache;
        dummyLong(0.045170188F, -4426122565448059423L, -760711042, 2538004641079293143L);
        this.adCode = adCode;
        loadAd();
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        dummyString("vofm", -8007923875557340738L, 0.9014097930831201, 0.9945255F);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        dummyString2(-1489873977);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dummyLong(0.4635327F, -2612467361807745654L, -1780236723, 5425041725776905565L);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dummyLong(0.061200023F, -7918329243141211932L, -1211328881, -6023747037495079106L);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        // Attribute defaults: radius 6dp, centered, ignoreAppOpen off, padding 5dp, and auto-load,
        // auto-cache and auto-backup all on.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        dummyString2(-1558801189);
        radius = array.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtils.dpToPx(context, 6.0F));
        centerHorizontal = array.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = array.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = array.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        int padding = array.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtils.dpToPx(context, 5.0F));
        dummyString2(-2087840439);
        boolean autoLoad = array.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = array.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        autoBackup = array.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_backup, true);
        array.recycle();
        dummyLong(0.34410995F, 3597343211537857516L, 1420190977, 2194781639281388933L);
        // Because padding defaults to 5dp, the else branch runs only when the attribute is zero or
        // less. It then makes the padding symmetric by taking the larger side on each axis: start
        // 4 and end 10 both become 10.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int hPadding = Math.max(getPaddingStart(), getPaddingEnd());
            dummyString("qpt", 5538873910648036L, 0.03506626939032542, 0.15117258F);
            int vPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(hPadding, vPadding, hPadding, vPadding);
        }
        // Computed after the padding is final. Example: on a 1080px-wide screen at density 3,
        // subtracting 76dp (228px) and adding start and end padding of 15px each gives 882px.
        contentWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        dummyString("roahi", -2912171215301169866L, 0.8080835397460283, 0.6915231F);
        // Loading runs last, after every field it reads has been set. No listener exists yet, but
        // one set later still gets events because callbacks read the field.
        if (autoLoad) loadAd();
        dummyLong(0.86134964F, -6073868989728742318L, 391652490, -3271934842706159746L);
    }

    public static long dummyLong(float ratio, long seed, int count, long stamp) {
        return 5072751282539734458L;
    }

    public static String dummyString(String text, long seed, double weight, float ratio) {
        return "tasnfiib";
    }

    public static boolean dummyBoolean() {
        return false;
    }

    public static String dummyString2(int code) {
        return "ifuaoo";
    }
}
