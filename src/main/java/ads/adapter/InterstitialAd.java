/*
 * Wraps an ATInterstitial ad in the app's ad interfaces and supplies the load, deliver and fail
 * steps that an AdLoader2 drives. show and onConfigReady pass this object to that loader. load
 * creates the ATInterstitial and reports readiness through a load-only listener. deliver installs
 * a display listener and shows the ad on the host Activity. That listener refreshes the shared
 * report from the network's ad info, sends click and show events both through AdController
 * reporting and to AdEventBus, and routes video errors through fail.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import ads.splash.AdSdk;
import ads.splash.ConfigReceiver;

import app.util.DeviceUtils2;
import app.util.LogUtil;

import ads.splash.AdParamsHolder.AdPolicy;
import reporting.AdEventBus;
import codec.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

public class InterstitialAd extends AdController implements AdSdk, ConfigReceiver, AdLoader2.AdLoader<ATInterstitial, AdSdk.AdCallback> {

    /**
     * Built once per instance from the unit's channel, type 3 and ad ID, with a null ad ID
     * replaced by an empty string.
     */
    private AdLoader2 loader;
    /**
     * Latest instance created by load. The loaded callback reads this field rather than a local,
     * so a later load replaces what gets reported.
     */
    public ATInterstitial interstitial;

    public InterstitialAd(AdSlotParams request, AdSourceInfo adUnit, Activity activity) {
        super(request, adUnit, activity, false);
        // Sets the inherited report template with type 3, matching the loader's type argument.
        report = AdEventReport.create(request, 3, getAdUnit());
        String channel = getAdUnit().getChannel();
        String adId = getAdUnit().getAdId();
        loader = new AdLoader2<>(channel, 3, adId == null ? "" : adId);
    }

    /**
     * Display-phase listener installed by deliver; its load callbacks are empty because loading
     * uses the separate listener set in load.
     */
    private ATInterstitialExListener createListener(AdCallback callback) {
        return new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Updates the shared report first, so the click event below carries the network's
                // platform, placement and eCPM.
                updateFromInfo(InterstitialAd.this, entity);
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                if (callback != null) {
                    callback.onAdClicked();
                }

                // An empty network show ID falls back to this instance's session ID, so the click
                // and show events of one ad share the same ID.
                String adShowId = entity.getShowId();
                String firmId = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                adShowId = resolveShowId(firmId, adShowId);
                AdEventBus.getInstance().reportClick(adShowId, 2, firmId);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                String adShowId = entity.getShowId();
                String ecpm = String.valueOf(entity.getEcpm());
                String networkFirmId = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
                // The report is refreshed before reportEvent, so the show event carries the
                // updated platform, code ID and eCPM.
                updateFromInfo(InterstitialAd.this, entity);

                adShowId = resolveShowId(networkFirmId, adShowId);
                AdEventBus.getInstance().reportShow(adShowId, 2, ecpm, networkFirmId);

                // The resolved ID goes to reportEvent as adShowId.
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", adShowId);

                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {
                // Formats the SDK error code and full error info into the message that fail
                // reports.
                String errorMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                fail(12300, errorMsg, callback);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        };
    }

    /**
     * 回馈媒体的广告信息
     */
    private void applyAdInfo(ATAdInfo entity) {
        // Null info leaves the report unchanged.
        if (entity == null) {
            return;
        }
        // Only a report whose platform equals a decoded value is updated. A blank network firm
        // label keeps the old platform, while code ID, eCPM and a decoded ext value are always set
        // in this branch.
        if (report != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(report.getPlatform())) {
            String networkFirmId = DeviceUtils2.getCodeLabel(entity.getNetworkFirmId());
            if (!DeviceUtils2.isBlank(networkFirmId)) {
                report.platform(networkFirmId);
            }
            String ecpm = String.valueOf(entity.getEcpm());
            report.codeId(entity.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final AdLoader2.AdLoadCallback<ATInterstitial> callback) {
        // Each load creates a new ATInterstitial for the host Activity, which is null if the
        // Activity has been collected.
        ATInterstitial interstitial = new ATInterstitial(getActivity(), getAdUnit().getAdId());
        this.interstitial = interstitial;
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Checks isAdReady as well: a loaded callback without a ready ad becomes a failure
                // with code 12300.
                ATInterstitial interstitial = InterstitialAd.this.interstitial;
                if (interstitial != null && interstitial.isAdReady()) {
                    if (callback != null) {
                        callback.onLoaded(getAdUnit().getAdId(), InterstitialAd.this.interstitial);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(12300, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(com.anythink.core.api.AdError adError) {
                // Load failures go only to the callback; nothing is sent through reportEvent here.
                if (callback != null) {
                    String errorMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailed(12300, errorMsg);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(com.anythink.core.api.AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        });
        // The listener is set before load, so no load result can arrive without it.
        interstitial.load();
    }

    @Override
    public void show(final ViewGroup adViewContainer, @NonNull final AdCallback callback) {
        // adViewContainer is not used; the loader receives only this object and the callback.
        loader.preload(this, callback);
    }

    @Override
    public void onConfigReady(@NonNull final AdPolicy policy) {
        loader.preloadWithCallback(this, policy);
    }

    /**
     * 展示插屏
     */
    @Override
    public void deliver(ATInterstitial interstitialAD, AdCallback callback) {
        // A null or not-ready ad fails with 12300 instead of showing.
        if (interstitialAD != null && interstitialAD.isAdReady()) {
            // Replaces the load listener, so display events reach createListener with this
            // callback.
            interstitialAD.setAdListener(createListener(callback));
            interstitialAD.show(getActivity());
        } else {
            fail(12300, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
    }

    @Override
    public void fail(int errorCode, String errorMsg, AdSdk.AdCallback callback) {
        // Every failure is reported through reportSimple, with the message as param value. The
        // callback always gets 12300, whatever errorCode was passed.
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        if (callback != null) {
            callback.onError(12300, errorMsg);
        }
    }


    /**
     * Static entry point that applies ad info to the given instance's report.
     */
    public static void updateFromInfo(InterstitialAd view, ATAdInfo entity) {
        view.applyAdInfo(entity);
    }

    @Override
    public void destroy() {
    }
}
