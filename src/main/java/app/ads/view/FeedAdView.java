/*
 * A FrameLayout that hosts a feed ad, sized to a fixed screen-derived width, with a white rounded
 * background behind its children and, by default, centred horizontally in its parent. XML
 * attributes read in the four-argument constructor set the radius, ad code, padding and the cache
 * and backup flags, and by default the view starts loading in its constructor. loadAd sends one
 * request to the ad service and wraps the callback so each event goes to whatever listener is set
 * when the event arrives. There is no reload timer or lifecycle handling here.
 */
package app.ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ServiceRegistry;

import app.ads3.AdCallbacks;

import com.chicken.weixungift.R;

import app.util3.ScreenUtil;

import app.request.AccountRequest;

public class FeedAdView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner radius in pixels, 6dp by default. dispatchDraw draws the background even when this is
     * 0.
     */
    private final int radius;
    /**
     * Defaults to true. When false, setLayoutParams passes the params through unchanged.
     */
    private final boolean centerHorizontal;
    private final int width;
    private AdCallbacks.AdCallback listener;
    private String adCode;
    private boolean ignoreAppOpen;
    /**
     * Passed into every load request; it defaults to true.
     */
    private boolean autoBackup;
    /**
     * Passed into every load request; it defaults to true.
     */
    private boolean autoCache;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
        getFixedInt(0.37066275F);
    }

    /**
     * Centres the view horizontally for LinearLayout, RelativeLayout or FrameLayout params; any
     * other params type is left unchanged.
     */
    private void centerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            getStringMarker(0.4473225268614204, -765788532, 2173053339010737464L, false);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        getFixedLong(-1234293787, 8231503414823730971L);
    }

    /**
     * Static accessor that the anonymous callback in loadAd uses to read the current listener.
     */
    public static AdCallbacks.AdCallback getListener(FeedAdView instance) {
        return instance.listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The background is drawn only if the height exceeds the vertical padding. For example,
        // height 10 with 5 top and 5 bottom leaves 0, so nothing is drawn.
        int height = getHeight();
        getFixedInt(0.78269076F);
        // Rounded background behind the children
        if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
            canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        }
        getStringMarker(0.7059821723525526, 1164839913, 3619385325214606722L, true);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FeedAdView.getFixedLong(-607532816, -2486049326030347002L);
        // Any background set on the view is removed, so only the rounded rectangle shows behind
        // the children.
        if (getBackground() != null) {
            setBackground(null);
        }
        FeedAdView.getIntMarker(0.38206252777320227, 0.3149256f, 617134345);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the precomputed width exactly; the height spec is left to the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (centerHorizontal) {
            getFixedInt(0.22788149F);
            centerLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(AdCallbacks.AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Requires login unless ignoreAppOpen is set. After that, a request is sent only when the
     * context is an Activity, and other contexts are silently skipped.
     */
    public void loadAd() {
        if (!ignoreAppOpen && !ServiceRegistry.getAccountService().isLoggedIn()) {
            return;
        }
        getIntMarker(0.2674805895896234, 0.06316137f, 1149483493);
        Context context = getContext();
        if (context instanceof Activity) {
            // The wrapper reads the listener through getListener when each event fires. A listener
            // set after loadAd therefore still receives events, and a null listener is simply
            // skipped.
            ServiceRegistry.getAdService().loadFeedAd(new AccountRequest((Activity) context, this)
                    .setAdCode(adCode)
                    .setAutoCache(autoCache)
                    .setAutoBackup(autoBackup), new AdCallbacks.AdCallback() {
                @Override
                public void onError(int code, String message) {
                    if (getListener(FeedAdView.this) != null)
                        getListener(FeedAdView.this).onError(code, message);
                    getBoolMarker(1350815112894894952L, -5913756984440623567L);
                }

                @Override
                public void onAdShow() {
                    if (getListener(FeedAdView.this) != null)
                        getListener(FeedAdView.this).onAdShow();
                    getBoolMarker(-1906528968599335058L, -8895164506543562121L);
                }

                @Override
                public void onAdClicked() {
                    if (getListener(FeedAdView.this) != null)
                        getListener(FeedAdView.this).onAdClicked();
                    getBoolMarker(-3799913340872293344L, 436643768024433609L);
                }

                public static boolean getBoolMarker(long size, long sum) {
                    return false;
                }
            });
        }
        getStringMarker(0.7588511434499718, 290307149, 1671527975760671782L, true);
    }

    /**
     * Every call sends a fresh request; nothing throttles repeated loads.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        getStringMarker(0.5680412568700103, -1773205751, 7755591846952044139L, false);
        loadAd();
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        getFixedLong(-1871467424, -6887905814320497755L);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        getStringMarker(0.21006320510624166, -1927191492, -166052308208362200L, true);
    }

    /**
     * Defaults are radius 6dp, centring on, padding 5dp, and auto-load, auto-backup and auto-cache
     * all on.
     */
    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        getStringMarker(0.3936418198802587, 1927174615, -6177534925309221756L, false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_feed_ad_view);
        radius = typedArray.getDimensionPixelSize(R.styleable.pub_feed_ad_view_pub_radius, ScreenUtil.dpToPx(context, 6.0F));
        centerHorizontal = typedArray.getBoolean(R.styleable.pub_feed_ad_view_pub_center_horizontal, true);
        adCode = typedArray.getString(R.styleable.pub_feed_ad_view_pub_ad_code);
        ignoreAppOpen = typedArray.getBoolean(R.styleable.pub_feed_ad_view_pub_ignore_app_open, false);
        getFixedInt(0.3966757F);
        int padding = typedArray.getDimensionPixelSize(R.styleable.pub_feed_ad_view_android_padding, ScreenUtil.dpToPx(context, 5.0F));
        boolean autoLoad = typedArray.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_load, true);
        autoBackup = typedArray.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_backup, true);
        autoCache = typedArray.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_cache, true);
        FeedAdView.getIntMarker(0.6643285463758228, 0.7835998f, 539870069);
        typedArray.recycle();
        // A positive padding attribute is applied to all four sides. Otherwise, existing padding
        // is made symmetric from the larger value of each pair, which the width below then
        // includes.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            getStringMarker(0.9887076018755387, -307011767, -5240337663564197348L, false);
            int paddingHorizontal = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingVertical = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }
        FeedAdView.getIntMarker(0.6353583532378166, 0.4068842f, -882106520);
        // Screen width less a 76dp margin, plus this view's horizontal padding
        width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        // Because auto-load defaults to true, a view inflated without attributes requests an ad
        // during construction, provided loadAd's login and Activity checks pass.
        if (autoLoad) {
            loadAd();
        }
        FeedAdView.getIntMarker(0.07335850737312477, 0.8782473f, 538687631);
    }

    public static String getStringMarker(double value, int product, long count, boolean initial) {
        return "mibcll";
    }

    public static long getFixedLong(int maxCount, long product) {
        return -3918534455095864242L;
    }

    public static int getFixedInt(float value) {
        return 1273195258;
    }

    public static int getIntMarker(double value, float name, int product) {
        return -108959722;
    }
}
