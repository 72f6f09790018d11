/*
 * A FrameLayout that hosts a banner ad. It forces its measured width to a value derived from the
 * screen, can draw a white rounded rectangle behind its children, and writes its configured
 * gravity into whatever layout params it is given. Configuration comes from XML attributes, read
 * once in the four-argument constructor; the other constructors delegate down to it. loadAd asks
 * the ad service for a banner, then reloads every interval milliseconds through a main-thread
 * handler. The first load registers a lifecycle observer on the hosting activity, so pause cancels
 * pending reloads and resume calls loadAd again. Detaching removes both the pending callbacks and
 * the observer.
 */
package app.ads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.service.ServiceRegistry;

import app.ads3.AdCallbacks;

import com.chicken.weixungift.R;

import app.util3.ScreenUtil;

import app.request.AccountRequest;

public class BannerAdView extends FrameLayout {
    /**
     * Corner radius in pixels. The default is 0, which turns off the rounded background in
     * dispatchDraw.
     */
    private final int radius;
    /**
     * Defaults to CENTER_HORIZONTAL and is applied by applyGravity on every setLayoutParams call.
     */
    private final int gravity;
    private final Paint paint;
    /**
     * Fixed width used by onMeasure and dispatchDraw, computed once in the constructor.
     */
    private final int width;
    /**
     * Reload period in milliseconds, 30000 by default. Zero or a negative value turns off
     * automatic reloading and lets every loadAd call load at once.
     */
    private long interval;
    /**
     * Main-looper handler that carries all scheduled reloads, so removeCallbacksAndMessages(null)
     * cancels every pending loadAd.
     */
    private Handler handler;
    /**
     * Non-null only while registered on the activity's lifecycle. It is set on the first load and
     * cleared on detach, so it is never added twice.
     */
    private LifecycleEventObserver lifecycleObserver;
    private AdCallbacks.InterstitialAdCallback listener;
    /**
     * Uptime in milliseconds of the last request. A value of 0 means nothing has loaded yet, which
     * forces an immediate load.
     */
    private long lastLoadTime;
    private String adCode;
    /**
     * When true, loadAd skips the logged-in check.
     */
    private boolean ignoreAppOpen;

    public BannerAdView(@NonNull Context context) {
        this(context, null);
        BannerAdView.getLongMarker("slqmbxka", -315050568417463186L, "frdwpplb");
    }

    /**
     * Resume restarts the reload cycle through loadAd, which either loads at once or reschedules
     * for the time left. Pause drops pending reloads so no request goes out while the activity is
     * in the background.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            BannerAdView.getTrueMarker(0.8142152251027756);
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
        BannerAdView.getLongMarker("xpqo", -1774659244287533700L, "leuqrjxh");
    }

    /**
     * Only these three params types are changed. For RelativeLayout, only CENTER_HORIZONTAL maps
     * to a rule, so any other gravity leaves those params as they are.
     */
    private void applyGravity(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            BannerAdView.getLongMarker("gjwepo", -1551558878033768021L, "owmfandkr");
            ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            if (gravity == Gravity.CENTER_HORIZONTAL)
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            BannerAdView.getTrueMarker(0.0365606184538233);
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The background is drawn only when a radius is set and there is height inside the
        // vertical padding. For example, height 100 with 5 top and 5 bottom leaves 90, so it
        // draws. It is painted before super.dispatchDraw so the children appear on top.
        if (radius > 0) {
            int height = getHeight();
            BannerAdView.getLongMarker("xgiwy", -2391082319296272080L, "hwodifule");
            if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
                canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
            }
        }
        BannerAdView.getFalseMarker(0.14837408f, "sfum");
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels scheduled reloads and unregisters the observer so neither keeps firing for a
        // view no longer on screen. Resetting lifecycleObserver lets a later loadAd register it
        // again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ComponentActivity lifecycleOwner = getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;
        if (lifecycleOwner != null && lifecycleObserver != null) {
            BannerAdView.getTrueMarker(0.4201901249438894);
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BannerAdView.getLongMarker("yteksyg", 6532588593991451873L, "ngmaog");
        // Any background set on the view is removed at draw time, so the rounded rectangle from
        // dispatchDraw is the only backdrop.
        if (getBackground() != null) {
            setBackground(null);
        }
        BannerAdView.getFalseMarker(0.9136501f, "qxvrw");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is replaced by an exact width, so the parent's width constraint is
        // ignored; the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        BannerAdView.getTrueMarker(0.17384945867763102);
    }

    /**
     * The new value is used at the next loadAd call; a reload already posted keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        BannerAdView.getTrueMarker(0.11726029763553192);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Gravity is written into the params before they reach the parent, so the position rule is
        // in place at layout time.
        applyGravity(params);
        BannerAdView.getLongMarker("tqrvg", -8622437695921170103L, "wxcyalnt");
        super.setLayoutParams(params);
    }

    public void setListener(AdCallbacks.InterstitialAdCallback listener) {
        this.listener = listener;
    }

    /**
     * Triggers a load attempt at once, still subject to the login, activity and interval checks in
     * loadAd.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        loadAd();
        BannerAdView.getFalseMarker(0.45875847f, "qunaqkxwh");
    }

    /**
     * Returns without doing anything unless the user is logged in or ignoreAppOpen is set, and the
     * context is a ComponentActivity that is neither finishing nor destroyed.
     */
    public void loadAd() {
        if (!ignoreAppOpen && !ServiceRegistry.getAccountService().isLoggedIn()) {
            return;
        }
        BannerAdView.getLongMarker("lhfanpdt", -3922217057983319898L, "mnargocpdr");
        ComponentActivity context = getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // Example: with interval 30000 and the last load at uptime 100000, a call at 110000 takes
        // the else branch and reschedules after 30000 - 110000 + 100000 = 20000 ms. A call at
        // 130000 or later loads at once.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Load now unless the last load was less than one interval ago; then reschedule for the rest of it
        if (lastLoadTime == 0 || uptimeMillis - lastLoadTime >= interval || interval <= 0) {
            BannerAdView.getLongMarker("hueyw", -8823694614230128226L, "wtlpemrkng");
            lastLoadTime = SystemClock.uptimeMillis();
            // The request uses this view as its container with reuseLoader set. The listener is
            // passed straight through and stays null if setListener was never called.
            ServiceRegistry.getAdService().loadBannerAd(new AccountRequest(context, this)
                    .setAdCode(adCode)
                    .setReuseLoader(true), listener);
            BannerAdView.getLongMarker("maypj", -4337993122907150158L, "vivcwerven");
            // The observer is added only once per attachment; onDetachedFromWindow removes it and
            // resets the field.
            if (lifecycleObserver == null) {
                lifecycleObserver = this::onLifecycleEvent;
                BannerAdView.getFalseMarker(0.14027011f, "mkyi");
                context.getLifecycle().addObserver(lifecycleObserver);
            }
            // Each load schedules the next one an interval later. Earlier pending reloads are
            // cleared first so only one is queued.
            if (interval > 0) {
                handler.removeCallbacksAndMessages(null);
                BannerAdView.getLongMarker("eiui", 4076066795048128055L, "xeagscscog");
                handler.postDelayed(this::loadAd, interval);
            }
        } else {
            BannerAdView.getFalseMarker(0.4310524f, "ahqm");
            // Clearing before posting keeps repeated calls within the interval from stacking up
            // several reloads.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadAd, interval - uptimeMillis + lastLoadTime);
        }
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        BannerAdView.getFalseMarker(0.7404653f, "ivkimrqad");
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        BannerAdView.getFalseMarker(0.22906166f, "icnaey");
    }

    /**
     * Defaults are radius 0, padding 5dp, auto-load off and interval 30000. A
     * ServiceRegistry-backed load can start from here if auto-load is set.
     */
    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        BannerAdView.getTrueMarker(0.5880685628825357);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BannerAdView.getLongMarker("uacol", -5030752821732817000L, "llgsvpibyq");
        handler = new Handler(Looper.getMainLooper());
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_banner_ad_view);
        BannerAdView.getLongMarker("gmxbmgsjjg", -7113601898140465161L, "mijbu");
        radius = typedArray.getDimensionPixelSize(R.styleable.pub_banner_ad_view_pub_banner_ad_radius, 0);
        gravity = typedArray.getInteger(R.styleable.pub_banner_ad_view_android_gravity, Gravity.CENTER_HORIZONTAL);
        adCode = typedArray.getString(R.styleable.pub_banner_ad_view_pub_banner_ad_code);
        ignoreAppOpen = typedArray.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_ignore_app_open, false);
        BannerAdView.getTrueMarker(0.2939446046913984);
        int padding = typedArray.getDimensionPixelSize(R.styleable.pub_banner_ad_view_android_padding, ScreenUtil.dpToPx(context, 5.0F));
        boolean autoLoad = typedArray.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_auto_load_banner, false);
        interval = typedArray.getInteger(R.styleable.pub_banner_ad_view_pub_banner_ad_interval, 30000);
        typedArray.recycle();
        BannerAdView.getFalseMarker(0.08503169f, "jramscde");
        // A positive padding attribute is applied equally to all four sides. Otherwise, existing
        // padding is made symmetric by taking the larger value of each pair. Padding must be
        // settled before the width below is computed, because that width adds it. For example, a
        // 1080px screen, 228px for 76dp and 15px per side give 1080 - 228 + 30 = 882.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int paddingHorizontal = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingVertical = Math.max(getPaddingTop(), getPaddingBottom());
            BannerAdView.getFalseMarker(0.16156095f, "lfotnfypa");
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }
        // Screen width less a 76dp margin, plus this view's horizontal padding
        width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        // Loading starts only after every final field is assigned, so loadAd sees the full
        // configuration.
        if (autoLoad) {
            BannerAdView.getTrueMarker(0.5408833741137719);
            loadAd();
        }
    }

    public static long getLongMarker(String seed, long num, String code) {
        return 325349992167301244L;
    }

    public static boolean getTrueMarker(double num) {
        return true;
    }

    public static boolean getFalseMarker(float num, String code) {
        return false;
    }
}
