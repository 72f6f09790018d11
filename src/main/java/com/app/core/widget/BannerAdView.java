/*
 * Shows a banner ad inside this layout and reloads it on a fixed interval. The constructor reads
 * the interval (30000 ms by default), the ad code and an auto-load flag from XML attributes.
 * loadAd is the one path that loads: it throttles by uptime since the last load, creates the
 * banner adapter once for a FragmentActivity host, binds it into this view, then schedules itself
 * again. A main-thread handler holds the pending reload, which activity pause and view detach
 * clear and activity resume restarts. Results go to the optional LoadCallback.
 */
package com.app.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.AdSlotParams;

import ads.splash.AdsFacade;
import ads.splash.BannerAdapter;

import app.analytics.AdSdk;
import app.util7.DisplayUtils;

import com.chicken.weixungift.R;

public class BannerAdView extends RelativeLayout {
    private BannerAdapter adView;
    private long lastLoadTime;
    // load ad interval
    private long intervalMillis;
    private LifecycleEventObserver lifecycleObserver;
    private LoadCallback callback;
    private final String adCode;
    private final Handler handler;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyle, int styleId) {
        super(context, attrs, defStyle, styleId);
        // Reloads always run on the main thread, and because the handler is cleared with
        // removeCallbacksAndMessages(null) it must carry nothing but reload tasks.
        handler = new Handler(Looper.getMainLooper());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        intervalMillis = typedArray.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = typedArray.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = typedArray.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        typedArray.recycle();
        // Loading from the constructor does nothing unless the view's context is a
        // FragmentActivity.
        if (autoLoad) {
            loadAd();
        }
    }

    /**
     * ON_RESUME goes through the throttle in loadAd, so resuming soon after a load only
     * reschedules the reload; ON_PAUSE drops the pending reload so nothing refreshes while paused.
     */
    private void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.release();
        }
        if (lifecycleObserver != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a re-attach only when an adapter exists, because loadAd registers
        // the observer itself when it first creates one.
        if (lifecycleObserver == null && adView != null && getContext() instanceof FragmentActivity) {
            lifecycleObserver = this::onLifecycleChanged;
            ((FragmentActivity) getContext()).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Zeroing lastLoadTime makes the next loadAd skip the throttle and load at once.
     */
    public void cancelRefresh() {
        handler.removeCallbacksAndMessages(null);
        lastLoadTime = 0;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        // Applies the new interval at once: if the last load is still within it, the pending
        // reload is moved to the remaining time.
        loadAd();
    }

    public void loadAd() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Zero means never loaded or refresh cancelled, so no throttle applies.
        if (lastLoadTime != 0) {
            if (uptimeMillis - lastLoadTime < intervalMillis) {
                handler.removeCallbacksAndMessages(null);
                // Example: interval 30000, last load at uptime 100000, now 110000: elapsed 10000
                // is under 30000, so the reload is posted for 20000 ms later and nothing loads
                // now.
                handler.postDelayed(this::loadAd, intervalMillis - (uptimeMillis - lastLoadTime));
                return;
            }
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (adView == null) {
                // 获取 AdView 的宽度
                int screenWidth = DisplayUtils.getScreenWidth(activity.getApplicationContext());
                // Asks for an ad as wide as the screen, with height given as 0.
                AdSlotParams params = new AdSlotParams.Builder()
                        .adCode(adCode)
                        .adViewAcceptedSize(screenWidth, 0)
                        .userId(AdSdk.getDeviceId())
                        .build();
                adView = AdsFacade.getLoaders().createBannerAd(params, activity);
                if (lifecycleObserver == null) {
                    lifecycleObserver = this::onLifecycleChanged;
                    ((FragmentActivity) context).getLifecycle().addObserver(lifecycleObserver);
                }
            }
            // Adapter creation failed: lastLoadTime is left unchanged, so the next call tries
            // again, and no refresh is scheduled.
            if (adView == null) {
                // 没有广告且原来没有广告，请求广告失败的回调
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }
            // 更新加载广告的时间
            lastLoadTime = SystemClock.uptimeMillis();
            // Releases the previously bound ad before binding a new one into this layout.
            adView.release();
            // onResult can fire several times for one load: true when shown, then false on a later
            // close or hide.
            adView.bindView(this, new BannerAdapter.BannerListener() {
                @Override
                public void onAdShow() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }

                @Override
                public void onAdClose() {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdHidden() {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            });
            // 设置刷新广告的时间间隔
            handler.removeCallbacksAndMessages(null);
            // Clearing first keeps a single pending reload even when loadAd is called repeatedly.
            handler.postDelayed(this::loadAd, intervalMillis);
        }
    }

    public interface LoadCallback {
        public void onResult(boolean success);
    }
}
