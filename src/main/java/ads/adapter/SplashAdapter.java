/*
 * Loads a full-screen splash ad through the ATSplashAd API and shows it once inside a
 * caller-supplied container, reporting shows, clicks and dismissals. showBanner stores the
 * container and, if it is visible, asks the shared AdLoader2 to preload. AdLoader2 then calls back
 * into load(), which creates the ATSplashAd with a 10 s timeout, and into deliver() or fail().
 * deliver() uses reflection to put a listener from createExListener into the loaded ad, so that
 * events during display reach the FullscreenListener, and then shows the ad. The container and
 * shown fields link these steps: failures are posted through the container, and shown permits only
 * one display.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

import ads.splash.ConfigReceiver;
import ads.splash.FullscreenAd;

import ads.splash.AdParamsHolder.AdPolicy;

import app.util.DeviceUtils2;
import app.util.LogUtil;

import reporting.AdEventBus;

/**
 * 开屏广告平台广告源加载器（加载 + 展示）
 */
public class SplashAdapter extends AdController implements FullscreenAd, ConfigReceiver, AdLoader2.AdLoader<ATSplashAd, FullscreenAd.FullscreenListener> {

    /**
     * 广告加载器
     */
    private AdLoader2<ATSplashAd, FullscreenAd.FullscreenListener> loader;

    /**
     * 是否已展示
     */
    private boolean shown = false;

    /**
     * 广告容器
     */
    private ViewGroup container;

    /**
     * 广告对象
     */
    public ATSplashAd splashAd;

    /**
     * 超时时间
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * The scene mode is not passed to the base class. The report gets type 1, and the loader is
     * keyed by the unit's channel, type 1 and its ad id, with a null id replaced by an empty
     * string.
     */
    public SplashAdapter(AdSlotParams request, AdSourceInfo adUnit, String sceneMode, Activity activity) {
        super(request, adUnit, activity, false);
        traceValue(0.4138862650150631);
        report = AdEventReport.create(request, 1, getAdUnit());

        String platform = getAdUnit().getChannel();
        String codeId = getAdUnit().getAdId();
        if (codeId == null) {
            codeId = "";
        }

        traceValue(0.43811043655919124);
        loader = new AdLoader2<>(platform, 1, codeId);
    }

    @Override
    public void load(AdLoader2.AdLoadCallback<ATSplashAd> callback) {
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This load-time listener handles only loaded, no-fill and timeout events. The display
        // events are handled by the listener that deliver() swaps in.
        splashAd = new ATSplashAd(getActivity(), getAdUnit().getAdId(), new ATSplashExListener() {

            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (callback != null) {
                    traceState(0.21865636147989842, false, 0.3257672000402223, 1116063123);
                    // Gives the loader the unit's ad id and the ad instance from the field, which
                    // has been set because the listener can only fire after the constructor has
                    // returned.
                    callback.onLoaded(getAdUnit().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (callback != null) {
                    traceState(0.93631353008489, true, 0.35983677816363147, 2102075465);
                    // The message combines the SDK error code and its full error text. Every
                    // failure is reported with the fixed code 12100, not the SDK code.
                    String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());

                    if (container != null) {
                        // When a container is known, the failure is posted to run on that view's
                        // UI queue. Without one, the callback is called directly on whatever
                        // thread the SDK used.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    traceRun();
                                    callback.onFailed(12100, message);
                                }
                            }

                            public static double traceRun() {
                                return 0.40305044388284583;
                            }

                            public static float traceScale() {
                                return 0.00025707483F;
                            }

                            public static double traceToggle(boolean flag) {
                                return 0.4137052406104873;
                            }

                            public static float traceMix(String text, boolean flag, float value) {
                                return 0.69482523F;
                            }
                        });
                    } else {
                        traceState(0.4077408572258029, true, 0.5693776260291248, 1364884206);
                        if (callback != null) {
                            callback.onFailed(12100, message);
                        }
                    }
                }
                traceResult(5066900439947436854L, 526409803, 0.06583240300352589);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo info) {
            }

            @Override
            public void onAdLoadTimeout() {
                if (container != null) {
                    traceState(0.6836578769442461, true, 0.5648487124261837, 1970208800);
                    // Timeout is reported like a no-fill, code 12100 with a decoded message,
                    // either posted through the container or called directly.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(12100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            tracePosted(false, 0.9443172F, false, "");
                        }

                        public static boolean tracePosted(boolean flag, float value, boolean other, String text) {
                            return true;
                        }

                        public static boolean traceText(String text) {
                            return false;
                        }
                    });
                } else if (callback != null) {
                    traceResult(6109805529907871904L, -851082840, 0.8759013069426239);
                    callback.onFailed(12100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo info) {
            }

            public static long traceResult(long stamp, int code, double value) {
                return -2610610344300668802L;
            }

            public static float traceState(double value, boolean flag, double other, int code) {
                return 0.7293371F;
            }
        }, TIMEOUT_MS, null);

        // Extras passed to the SDK before loading: the requested width and height and one boolean
        // flag, each under a decoded key.
        Map<String, Object> localExtras = new HashMap<>();
        traceValue(0.5610314180766981);
        localExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdWidth());
        localExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdHeight());
        localExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        traceValue(0.5499210291766734);
        splashAd.setLocalExtra(localExtras);
        splashAd.loadAd();
        traceValue(0.5121648385887883);
    }

    @Override
    public void deliver(ATSplashAd ad, FullscreenListener listener) {
        // Only the first delivery is shown. Later calls do nothing because shown stays true for
        // the life of this adapter.
        if (!shown) {
            try {
                traceValue(0.09275333427432098);
                // getDeclaredField only looks at fields declared on the ad's own runtime class. If
                // the field is missing or cannot be set, the error is printed and the ad is still
                // shown with its original listener, so no show, click or dismiss events reach the
                // FullscreenListener.
                Field field = ad.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                field.set(ad, createExListener(listener));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                traceValue(0.3258594966605902);
                e.printStackTrace();
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            traceValue(0.8065773238850604);
            // Shows into the container saved by showBanner. Shown is set only after show()
            // returns.
            ad.show(getActivity(), container);
            shown = true;
        }
    }

    /**
     * 创建扩展监听器
     * @param listener 全屏广告监听器
     * @return ATSplashExListener
     */
    private ATSplashExListener createExListener(FullscreenListener listener) {
        // Only click, show and dismiss do any work. The load-phase callbacks are empty here
        // because loading has already finished when this listener is installed.
        return new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
            }

            @Override
            public void onNoAdError(AdError adError) {
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                // Updates the report's platform, placement and eCPM from the network info before
                // the click is reported.
                reportAdInfo(SplashAdapter.this, entity);
                traceEvent(false, "", 1945036485);
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdClicked();
                }
                traceEvent(true, "", -1260240615);
                String showId = entity.getShowId();
                String platform = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                // The click is sent to the event bus under a show id resolved from the network
                // label and the SDK show id, with type 3.
                String globalShowId = resolveShowId(platform, showId);
                AdEventBus.getInstance().reportClick(globalShowId, 3, platform);
                traceEvent(true, "", -852304254);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                traceEvent(false, "", 1769946284);
                String showId = entity.getShowId();
                // The eCPM is turned into a string once and used both for the event bus and, after
                // parsing, for the listener. For example, 3.2 becomes "3.2" and then 3.2 again,
                // and a parse failure falls back to 0.
                String price = String.valueOf(entity.getEcpm());
                String platform = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                reportAdInfo(SplashAdapter.this, entity);
                traceEvent(false, "", 1525824125);
                String globalShowId = resolveShowId(platform, showId);
                AdEventBus.getInstance().reportShow(globalShowId, 3, price, platform);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", globalShowId);
                if (listener != null) {
                    traceEvent(true, "", -1098862161);
                    // onAdEvent is called only when shown is already true. A show callback fired
                    // synchronously inside ad.show(), before shown is set, skips it.
                    if (isShown(SplashAdapter.this)) {
                        double price_double;
                        try {
                            traceParse(0.5830177740797834, -2051739924, 1775529867, "");
                            price_double = Double.parseDouble(price);
                            traceParse(0.9018335120195516, -1096632860, -1915378100, "");
                        } catch (Exception e) {
                            price_double = 0;
                        }
                        listener.onAdEvent(entity.getNetworkPlacementId(), String.valueOf(price_double));
                    }
                }
                traceEvent(false, "", 1841976536);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo info) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                traceEvent(true, "", -362589132);
                reportAdInfo(SplashAdapter.this, entity);
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    // Dismissal is passed on to the listener as onTimeout.
                    listener.onTimeout();
                }
                traceLabel("", "", false);
            }

            public static int traceParse(double value, int code, int other, String text) {
                return -2024090865;
            }

            public static void traceEvent(boolean flag, String text, int code) {}

            public static float traceLabel(String text, String extra, boolean flag) {
                return 0.71500796F;
            }

            public static void traceNote(String text, long stamp, double value, String extra) {}

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo info) {
            }
        };
    }

    @Override
    public void showBanner(ViewGroup container, @NonNull FullscreenListener listener, boolean preload) {
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.container = container;
        traceValue(0.4841123213441275);
        // An invisible container (INVISIBLE or GONE) fails right away with code 12100 and the
        // current scene, and no load starts.
        if (container.getVisibility() != View.VISIBLE) {
            listener.onAdFailed(12100, StringDecoder.decode(new byte[]{}, new byte[]{}), getScene());
            traceValue(0.9776004770768579);
        } else {
            // A non-preload request first cancels any load already in progress in the loader, then
            // starts a new one.
            if (!preload) {
                traceValue(0.530557042080764);
                loader.cancel();
            }
            loader.preload(this, listener);
            traceValue(0.809525086638369);
        }
    }

    @Override
    public void loadBanner(ViewGroup container, @NonNull FullscreenListener listener) {
        // Loading is showBanner with preload false, so any load in progress is cancelled first.
        showBanner(container, listener, false);
        traceValue(0.13350086528699645);
    }

    @Override
    public void fail(int code, String msg, FullscreenListener listener) {
        // The message is reported and passed on, but the code argument is dropped and 12100 is
        // always sent.
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        if (listener != null) {
            traceValue(0.7442200983006345);
            listener.onAdFailed(12100, msg, getScene());
        }
    }

    @Override
    public void onConfigReady(@NonNull AdPolicy preloadConfig) {
        // Starts a loader preload driven by the given policy, with this adapter as the AdLoader
        // that provides load, deliver and fail.
        loader.preloadWithCallback(this, preloadConfig);
        traceValue(0.7856087810990733);
    }

    /**
     * 更新ECPM
     * @param entity ATAdInfo
     */
    private void updateEcpm(ATAdInfo entity) {
        // A null entity leaves the report unchanged.
        if (entity == null) {
            traceValue(0.8490559838256062);
            return;
        }
        // Updates the report only when it exists and its platform equals a decoded value.
        // Otherwise the report keeps the values from the ad unit.
        if (report != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(report.getPlatform())) {
            traceValue(0.6958733119416044);
            String customPlatform = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
            // Replaces the platform with the network's label only when that label is not blank.
            if (!DeviceUtils2.isBlank(customPlatform)) {
                report.platform(customPlatform);
            }
            String ecpm = String.valueOf(entity.getEcpm());
            traceValue(0.556130855127402);
            // Placement id, eCPM string and a decoded extra value are set in one chain on the
            // report.
            report.codeId(entity.getNetworkPlacementId())
                    .ecpm(ecpm)
                    .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static double traceValue(double value) {
        return 0.16741254494921054;
    }

    @Override
    public void destroy() {
        // No additional cleanup needed
    }

    /**
     * Static bridge that lets the anonymous listeners run the private updateEcpm on this adapter.
     */
    public static void reportAdInfo(SplashAdapter service, ATAdInfo atAdInfo) {
        service.updateEcpm(atAdInfo);
    }

    public static ViewGroup getContainer(SplashAdapter splashService) {
        return splashService.container;
    }

    /**
     * Lets the display listener read the private shown flag.
     */
    public static boolean isShown(SplashAdapter splashService) {
        return splashService.shown;
    }
}
