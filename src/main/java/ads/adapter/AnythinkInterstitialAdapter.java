/*
 * Wraps the ATInterstitial SDK as a full-screen ad source driven by an AdLoader2. A load request
 * starts a timeout, optionally cancels pending loader work and preloads through this adapter,
 * whose load(AdLoadCallback) builds a new ATInterstitial, attaches a listener that only reports
 * load success or failure, and starts loading. deliver then swaps in the listener from
 * createListener and shows the ad; that listener feeds clicks, shows with eCPM, video errors and
 * closes to the shared report, AdEventBus and the caller's callback. Failure paths go through
 * fail, which reports, runs release and hands the caller error code 12500.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import codec.StringDecoder;

import ads.splash.AdParamsHolder.AdPolicy;

import reporting.AdEventBus;

import ads.splash.ConfigReceiver;
import ads.splash.FullScreenAdCallback;

import app.util.AdDispatcher;
import app.util.DeviceUtils2;
import app.util.LogUtil;

public class AnythinkInterstitialAdapter extends AdController implements FullScreenAdCallback, ConfigReceiver, AdLoader2.AdLoader<ATInterstitial, FullScreenAdCallback.AdLoadCallback> {
    /**
     * Holds the SDK instance from the latest load; each call to load(AdLoadCallback) replaces it.
     */
    public ATInterstitial interstitial;
    private AdLoader2 loader;

    public AnythinkInterstitialAdapter(AdSlotParams config, AdSourceInfo request, String page, Activity activity) {
        super(config, request, page, activity, true);
        // The report, the loader and AdDispatcher.incrementShowCount all use type 5 for this ad
        // source.
        report = AdEventReport.create(config, 5, getAdUnit());
        checkConfig(true, "", 996195195978384441L, "");
        // A null ad id becomes an empty string, so the loader never receives null.
        loader = new AdLoader2<>(getAdUnit().getChannel(), 5, getAdUnit().getAdId() == null ? "" : getAdUnit().getAdId());
        logEvent(0.9087989f, 303049101862148581L, -3983080872878554047L);
    }

    public static int checkConfig(boolean error, String message, long extValue, String extras) {
        return -1701041302;
    }

    public static void resetOnFailure(AnythinkInterstitialAdapter thisArg) {
        thisArg.release();
    }

    /**
     * Builds the listener used while the ad is on screen; action may be null, so every branch that
     * calls it checks first.
     */
    private ATInterstitialExListener createListener(FullScreenAdCallback.AdLoadCallback action) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                markStep(0.81540936f, true);
            }

            @Override
            public void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(com.anythink.core.api.ATAdInfo entity) {
                // Fills the report from the clicked ad's info before the click is reported, so the
                // report carries this ad's platform and eCPM.
                applyAdInfo(AnythinkInterstitialAdapter.this, entity);
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (action != null) {
                    action.onAdVideoBarClick();
                }
                String showId = entity.getShowId();
                markStep(0.5377208f, false);
                String platform = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                String finalId = resolveShowId(platform, showId);
                // The click is counted once against the resolved show id and the platform label of
                // the network that served the ad.
                AdEventBus.getInstance().reportClick(finalId, 1, platform);
            }

            @Override
            public void onInterstitialAdShow(com.anythink.core.api.ATAdInfo entity) {
                String showIdRaw = entity.getShowId();
                // The eCPM is kept as text for the event bus and converted again below for the
                // callback.
                String ecpmValue = String.valueOf(entity.getEcpm());
                markStep(0.120553076f, false);
                String platformLabel = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                applyAdInfo(AnythinkInterstitialAdapter.this, entity);
                String finalId = resolveShowId(platformLabel, showIdRaw);
                AdEventBus.getInstance().reportShow(finalId, 1, ecpmValue, platformLabel);
                markStep(0.9337985f, true);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", finalId);
                AdDispatcher.incrementShowCount(5);
                if (action != null) {
                    // The callback gets the eCPM times 100, or 0.0 when it cannot be parsed.
                    String ecpmForCallback;
                    try {
                        // For example an eCPM of 1.5 parses to 1.5 and reaches onAdShow as
                        // "150.0".
                        double base = Double.parseDouble(ecpmValue);
                        ecpmForCallback = String.valueOf(base * 100);
                        scoreRatio();
                    } catch (Exception ignore) {
                        ecpmForCallback = String.valueOf(0.0);
                    } finally {
                        String.valueOf(0.0);
                    }
                    action.onAdShow(ecpmForCallback);
                }
                markStep(0.88104135f, false);
            }

            public static double scoreRatio() {
                return 0.9942754390641483;
            }

            public static void markStep(float f, boolean b) {
            }

            @Override
            public void onInterstitialAdVideoStart(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
                // The SDK's error code and full error text are formatted into one message, logged,
                // and routed through fail, so the caller sees onError with 12500.
                String errorMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                markStep(0.1646545f, true);
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                fail(12500, errorMsg, action);
                scoreRatio();
            }

            @Override
            public void onDownloadConfirm(android.content.Context ctx, com.anythink.core.api.ATAdInfo entity, com.anythink.core.api.ATNetworkConfirmInfo info) {
            }

            @Override
            public void onDeeplinkCallback(com.anythink.core.api.ATAdInfo entity, boolean success) {
            }

            @Override
            public void onInterstitialAdClose(com.anythink.core.api.ATAdInfo entity) {
                if (action != null) {
                    markStep(0.78456044f, false);
                    // Close is only forwarded when a callback exists and carries the ad unit's id.
                    action.onAdClosed(getAdUnit().getAdId());
                }
            }
        };
    }

    public static void applyAdInfo(AnythinkInterstitialAdapter thisArg, com.anythink.core.api.ATAdInfo entity) {
        thisArg.fillAdInfo(entity);
    }

    public static double getScore(String token) {
        return 0.5525499422773206;
    }

    /**
     * Does nothing for a null entity; otherwise it overwrites platform, placement id and eCPM only
     * while the report's platform still equals a fixed decoded marker, and a blank platform label
     * leaves the existing platform in place.
     */
    private void fillAdInfo(com.anythink.core.api.ATAdInfo entity) {
        if (entity == null) {
            return;
        }
        isValid("", 0.545621637456684, 0.33685553f);
        if (report != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(report.getPlatform())) {
            String platform = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
            if (!DeviceUtils2.isBlank(platform)) {
                report.platform(platform);
            }
            trackEvent(0.7923538010531401, 0.8345503f, 0.42236096f, -897986073);
            String ecpmStr = String.valueOf(entity.getEcpm());
            report.codeId(entity.getNetworkPlacementId()).ecpm(ecpmStr).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        getScore("");
    }

    public static boolean isValid(String token, double f, float f2) {
        return false;
    }

    /**
     * Notifies the inherited listener, when set, that this ad is closing; both deliver and fail
     * run it first.
     */
    private void release() {
        if (listener != null) {
            listener.onClose();
        }
        trackEvent(0.4723579693878237, 0.92225295f, 0.35314655f, -1299048926);
    }

    public static void trackEvent(double score, float f, float f2, int flag) {
    }

    public static void logEvent(float value, long first, long second) {
    }

    @Override
    public void load(final AdLoader2.AdLoadCallback<ATInterstitial> loadAction) {
        // A fresh SDK object is made for every load, bound to the current activity and ad unit id.
        interstitial = new ATInterstitial(getActivity(), getAdUnit().getAdId());
        logEvent(0.40370238f, 4268227368110455391L, 4700321633223760690L);
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A loaded callback alone is not trusted: the ad must also report isAdReady,
                // otherwise the load is reported as failed with code 12300.
                if (interstitial != null && interstitial.isAdReady()) {
                    verifyState(-7099490468902133960L, 8652391735828700669L, true, 0.6127514119439678);
                    if (loadAction != null) {
                        loadAction.onLoaded(getAdUnit().getAdId(), interstitial);
                    }
                } else {
                    if (loadAction != null) {
                        fallbackTimeout(false);
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        loadAction.onFailed(12300, errMsg);
                    }
                }
                verifyState(-3614525453796763061L, -3514486269307234091L, true, 0.14888159050568972);
            }

            @Override
            public void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
                // Releases before the failure is passed on, so the inherited listener hears
                // onClose ahead of onFailed.
                AnythinkInterstitialAdapter.resetOnFailure(AnythinkInterstitialAdapter.this);
                verifyState(-8907400790344452041L, 3204926195850542267L, true, 0.11846108634246821);
                if (loadAction != null) {
                    String errorMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    loadAction.onFailed(12300, errorMsg);
                }
                fallbackTimeout(true);
            }

            public static long fallbackTimeout(boolean flag) {
                return -4588272954975627038L;
            }

            public static boolean verifyState(long timestamp, long size, boolean flag, double ratio) {
                return true;
            }

            @Override
            public void onInterstitialAdClicked(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoStart(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(com.anythink.core.api.ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
            }

            @Override
            public void onDownloadConfirm(android.content.Context ctx, com.anythink.core.api.ATAdInfo entity, com.anythink.core.api.ATNetworkConfirmInfo info) {
            }

            @Override
            public void onDeeplinkCallback(com.anythink.core.api.ATAdInfo entity, boolean success) {
            }
        });
        // Loading starts only after the listener is attached, so callbacks from this load reach
        // it.
        interstitial.load();
        trackEvent(0.5816342156750048, 0.5823907f, 0.31580615f, -1086588892);
    }

    @Override
    public void fail(int code, String msg, FullScreenAdCallback.AdLoadCallback action) {
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        trackEvent(0.821673236160176, 0.22256708f, 0.87462676f, -704988233);
        release();
        if (action != null) {
            action.onError(12500, msg);
        }
        logEvent(0.36637896f, -232091358700108969L, -7759378788356811337L);
    }

    @Override
    public void deliver(ATInterstitial ad, FullScreenAdCallback.AdLoadCallback action) {
        // release runs before every show attempt, whether or not the ad turns out to be ready.
        release();
        if (ad != null && ad.isAdReady()) {
            trackEvent(0.08676066544557914, 0.6526703f, 0.9749441f, -2039624586);
            // The load-time listener is replaced here so show, click, close and video error events
            // go to the caller's callback.
            ad.setAdListener(createListener(action));
            ad.show(getActivity());
        } else {
            // A null or not-ready ad ends in fail with code 12500 instead of a show.
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            fail(12500, errMsg, action);
        }
        getScore("");
    }

    @Override
    public void load(FullScreenAdCallback.AdLoadCallback action) {
        // Plain load never keeps earlier work: it passes keep as false, so pending loader work is
        // cancelled first.
        load(action, false);
        logEvent(0.37373906f, 6507024401880504581L, -2786884433815783426L);
    }

    @Override
    public void load(FullScreenAdCallback.AdLoadCallback action, boolean keep) {
        // The timeout starts before any loader work; with keep false the loader is cancelled, then
        // this adapter is passed as the AdLoader whose load, deliver and fail the loader can call.
        startTimeout();
        isValid("", 0.00020949700427330686, 0.9602681f);
        if (!keep) {
            loader.cancel();
        }
        loader.preload(this, action);
        isValid("", 0.3338143061101183, 0.8097513f);
    }

    @Override
    public void onConfigReady(@NonNull AdPolicy policy) {
        loader.preloadWithCallback(this, policy);
        isValid("", 0.13377558092352126, 0.6518087f);
    }
}
