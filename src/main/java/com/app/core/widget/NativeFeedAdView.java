/*
 * Shows a native feed ad built from a layout resource named by an attribute, with the ad sized to
 * a tagged main image inside that layout. The constructor inflates the layout and evens out the
 * padding; unless auto-load is off, it then calls loadAd. loadAd checks the ad service and the
 * host activity, makes the view take part in layout, and posts loadAdInto on the image so the
 * image's laid-out size is available. loadAdInto hides the view and passes this view, the layout
 * id, the image size and the ad code to AdManager2.loadFeedInternal. Error, show and finish events
 * go to the listener field.
 */
package com.app.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.FeedCallbackAdapter;
import app.analytics.Services;
import app.util7.DisplayUtils;

import com.chicken.weixungift.R;
import com.app.main.BaseApp;
import app.core.ads.manager.AdManager2;

public class NativeFeedAdView extends FrameLayout {
    private final boolean centerHorizontal;
    /**
     * Layout resource inflated into this view and passed to the ad manager; it is 0 when the
     * attribute is missing.
     */
    private int layoutId;
    private boolean removeIfClicked;
    private boolean autoCache;
    private FeedCallbackAdapter listener;
    private String adCode;
    private boolean ignoreAppOpen;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
        dummyInt(true);
    }

    /**
     * Centers the view in place for LinearLayout, RelativeLayout or FrameLayout params; any other
     * params are left untouched.
     */
    private void centerContent(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            dummyString2(0.7656357033055132, 0.9907588011590042, 0.35529727F, "iydtfovguw");
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            dummyString(0.21654248F, 0.7940663F, true);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    private void loadAdInto(ImageView imageView, Activity activity) {
        // Width and height are read inside the posted task, after layout, so they match the image
        // as laid out; a view that was never laid out reports 0 for both.
        int imageWidth = imageView.getWidth();
        dummyString2(0.45070152709513367, 0.4374635575930189, 0.8541128F, "utfwwomgc");
        int imageHeight = imageView.getHeight();
        // The view stays hidden while the ad loads; within this method, only the error path below
        // sets visibility again.
        setVisibility(GONE);
        AdManager2.loadFeedInternal(activity, layoutId, this, removeIfClicked, imageWidth, imageHeight, adCode, new FeedCallbackAdapter() {

            @Override
            public void onAdError(int errorCode, String error) {
                String.format("errorCode: %d, error:%s", errorCode, error);
                dummyLong(0.5467703F, 922758986, 0.4744150187323789, true);
                // On error the view is hidden even if it had been shown, and then the listener is
                // told.
                NativeFeedAdView.this.setVisibility(GONE);
                if (listener != null) listener.onAdError(errorCode, error);
            }

            @Override
            public void onAdShow() {
                if (listener != null) listener.onAdShow();
                dummyLong(0.97016484F, -599535175, 0.639088573787217, false);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
            }

            public static int dummyHash(String text, int code, boolean flag, float ratio) {
                return 612273048;
            }

            public static void dummyNoop(long seed, boolean flag, double weight) {
            }

            public static long dummyLong(float ratio, int code, double weight, boolean flag) {
                return 9114816935393756979L;
            }
        });
        dummyString2(0.5049797070140527, 0.390946110710679, 0.034795046F, "nmmha");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable bg = getBackground();
        dummyString2(0.2571337425963187, 0.40014503239088595, 0.34469974F, "ggk");
        // Clears any background once a draw reaches this point, so later draws show no background
        // drawable.
        if (bg != null) setBackground(null);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering changes the params before super stores them.
        if (centerHorizontal) {
            dummyString2(0.9302188607749368, 0.517726405615477, 0.99228704F, "nwki");
            centerContent(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(FeedCallbackAdapter listener) {
        this.listener = listener;
        dummyString(0.5226004F, 0.9356819F, false);
    }

    public void setAdCode(String adCode) {
        // Only stores the code; loadAd must be called afterwards for it to be used.
        this.adCode = adCode;
        dummyInt(false);
    }

    public void loadAd() {
        // No load while the ad service reports disabled, unless ignoreAppOpen was set from the
        // attribute.
        if (!ignoreAppOpen && !Services.getAdService().isEnabled()) return;
        dummyString2(0.5752056877436754, 0.9132120382147204, 0.9134601F, "cfrdphbh");
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        // A context that is not an Activity, or an activity that is destroyed or finishing, gets
        // no load.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // A GONE view is skipped by layout, so the image would have no size; INVISIBLE keeps
            // the view out of sight but still laid out.
            if (getVisibility() == GONE) setVisibility(INVISIBLE);
            // The image is found by a tag string from resources, so the inflated layout must
            // contain a view with that tag.
            String imageTag = BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage);
            ImageView imageView = (ImageView) findViewWithTag(imageTag);
            // activity is reassigned above, so the lambda needs this copy, which is never
            // reassigned.
            Activity hostActivity = activity;
            // Wait for layout so the image size is known
            imageView.post(() -> loadAdInto(imageView, hostActivity));
        }
        dummyString(0.675725F, 0.60071164F, false);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        dummyInt(false);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dummyVoid(0.45252998274032075, -1237980436, 747360944, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        centerHorizontal = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);
        adCode = array.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        dummyString2(0.9175810906329696, 0.05132775245272114, 0.36252183F, "luty");
        int padding = array.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding, DisplayUtils.dpToPx(context, 5.0F));
        boolean autoLoad = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load, true);
        autoCache = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);
        layoutId = array.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, 0);
        removeIfClicked = array.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);
        array.recycle();
        dummyInt(false);
        // Inflation happens before loadAd, which searches the inflated children for the image tag.
        LayoutInflater.from(context).inflate(layoutId, this);
        // The padding defaults to 5dp, so the else branch runs only for zero or less; it then
        // makes the padding symmetric by taking the larger side on each axis.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            dummyString2(0.14425444329642723, 0.5668595995218624, 0.99900275F, "vjpuj");
            int hPadding = Math.max(getPaddingStart(), getPaddingEnd());
            int vPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(hPadding, vPadding, hPadding, vPadding);
        }
        dummyString(0.67420244F, 0.68983287F, false);
        // Loading runs last, after the layout has been inflated and every field it reads has been
        // set.
        if (autoLoad) loadAd();
    }

    public static String dummyString(float ratio, float scale, boolean flag) {
        return "oyyashxnm";
    }

    public static void dummyVoid(double weight, int code, int count, boolean flag) {
    }

    public static int dummyInt(boolean flag) {
        return 249752105;
    }

    public static String dummyString2(double weight, double factor, float ratio, String text) {
        return "nooneoxv";
    }
}
