/*
 * Adapts an ATNative native ad to the InterstitialAd interface, so the ad is shown inside a
 * caller-supplied container. The class also implements AdLoader2.AdLoader and hands itself to
 * adLoader. Its load method issues the request, deliver attaches and renders a loaded NativeAd,
 * and fail reports an error. showInterstitial must run before delivery, because it stores
 * adContainer, which deliver and the close-button handler use. The report object is shared state:
 * updateAdInfo enriches it from impression and click data before reportSimple sends events.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import reporting.AdEventBus;

import ads.splash.AdParamsHolder.AdPolicy;

import app.util.DeviceUtils2;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ads.splash.InterstitialAd;
import ads.splash.ConfigReceiver;

public class AnyThinkNativeAdapter extends AdController implements
        InterstitialAd, ConfigReceiver, AdLoader2.AdLoader<NativeAd, InterstitialAd.InterstitialListener> {
    private AdLoader2 adLoader;
    public ATNative atNative;
    private ViewGroup adContainer;
    public NativeAd nativeAd;
    private ATNativeAdView nativeAdView;

    public AnyThinkNativeAdapter(AdSlotParams adRequest, AdSourceInfo adUnit, Activity activity) {
        super(adRequest, adUnit, activity, false);
        atNative = null;
        nativeAd = null;
        report = AdEventReport.create(adRequest, 0, getAdUnit());
        nativeAdView = new ATNativeAdView(getActivity());

        String tag = getAdUnit().getChannel();
        String tag2 = getAdUnit().getAdId();
        // A channel without an ad id gets an empty string, so AdLoader2 is never built with a null
        // id.
        if (tag2 == null) {
            tag2 = "";
        }
        AdLoader2<NativeAd, InterstitialAd.InterstitialListener> loader =
                new AdLoader2<>(tag, 0, tag2);
        this.adLoader = loader;
    }

    @Override
    public void releaseInterstitial() {
    }

    @Override
    public void showInterstitial(ViewGroup container, @NonNull InterstitialAd.InterstitialListener listener,
                                 boolean isPreLoad) {
        adContainer = container;
        // A direct show discards any pending load before starting again, while a preload call
        // keeps it.
        if (!isPreLoad) {
            adLoader.cancel();
        }
        adLoader.preload(this, listener);
    }

    @Override
    public void loadInterstitialView(ViewGroup container, @NonNull InterstitialAd.InterstitialListener listener) {
        // Always takes the non-preload path, so any earlier pending load is cancelled.
        showInterstitial(container, listener, false);
    }

    private void setAdListeners(NativeAd nativeAd, InterstitialAd.InterstitialListener listener) {
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                String showId = atAdInfo.getShowId();
                String price = String.valueOf(atAdInfo.getEcpm());
                String tag = DeviceUtils2.getCodeLabel(atAdInfo.getNetworkFirmId());
                // Refreshes the report with the network and price before anything is sent, so both
                // event paths below carry those values.
                AnyThinkNativeAdapter.this.updateAdInfo(atAdInfo);
                // The show id is resolved from the network label together with the SDK's own show
                // id.
                AdEventBus.getInstance().reportShow(AnyThinkNativeAdapter.this.resolveShowId(tag, showId),
                        5, price, tag);
                AnyThinkNativeAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The listener is told last, after the impression has been recorded.
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                AnyThinkNativeAdapter.this.updateAdInfo(atAdInfo);
                AnyThinkNativeAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdClicked();
                }
                // The bus click event is sent after the listener callback; the impression handler
                // uses the opposite order.
                String showId = atAdInfo.getShowId();
                String tag = DeviceUtils2.getCodeLabel(atAdInfo.getNetworkFirmId());
                AdEventBus.getInstance().reportClick(AnyThinkNativeAdapter.this.resolveShowId(tag, showId),
                        5, tag);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int i) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo atAdInfo, boolean z) {
            }
        });

        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                // adContainer is only set by showInterstitial, so a close before any show is a
                // no-op. Clearing the container also detaches nativeAdView.
                if (AnyThinkNativeAdapter.this.adContainer != null) {
                    AnyThinkNativeAdapter.this.adContainer.removeAllViews();
                }
            }
        });
    }

    @Override
    public void deliver(NativeAd nativeAd, InterstitialAd.InterstitialListener listener) {
        if (nativeAdView != null) {
            // The single nativeAdView is reused across ads, so the previous ad's children are
            // cleared first.
            nativeAdView.removeAllViews();
            // The view is only attached when it has no parent, because adding a view that already
            // has a parent throws IllegalStateException.
            if (nativeAdView.getParent() == null) {
                int adWidth = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPx(getActivity(), 76.0F);
                // Height is 80% of width, truncated to int. Example: a 1080px screen with dpToPx
                // returning 228 gives width 852 and height 681 (from 681.6).
                adContainer.addView(nativeAdView, new ViewGroup.LayoutParams(adWidth, (int) ((double) adWidth * 0.8d)));
            }
        }
        setAdListeners(nativeAd, listener);
        // A render failure is swallowed so that the view is still made visible and prepare still
        // runs.
        try {
            nativeAd.renderAdContainer(nativeAdView, null);
        } catch (Exception ignored) {
        }
        nativeAdView.setVisibility(View.VISIBLE);
        nativeAd.prepare(nativeAdView, null);
    }

    @Override
    public void load(AdLoader2.AdLoadCallback<NativeAd> callback) {
        // Each load creates a fresh ATNative and replaces the field. The listener reads that
        // field, so it sees whichever instance is current when the callback fires.
        atNative = new ATNative(getActivity(), getAdUnit().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (atNative != null) {
                    // The loaded ad is kept in the public nativeAd field as well as passed to the
                    // callback.
                    nativeAd = atNative.getNativeAd();
                    if (callback != null) {
                        callback.onLoaded(getAdUnit().getAdId(), nativeAd);
                    }
                } else if (callback != null) {
                    callback.onFailed(12000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // The failure message combines the SDK error code with its full error info. Both
                // failure paths report code 12000.
                String tag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adError.getCode(), adError.getFullErrorInfo());
                if (callback != null) {
                    callback.onFailed(12000, tag);
                }
            }
        });

        // Requested ad size: screen width minus 76dp, height at 80% of the width
        int width = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPx(getActivity(), 76.0F);
        // The same width and height formula is repeated in deliver, so the requested size matches
        // the view that is attached there.
        double height = (double) width * 0.8d;
        Map<String, Object> localParams = new HashMap<>();
        localParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        localParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) height);
        localParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        // The extras must be set before makeAdRequest, because only then do they apply to this
        // request.
        atNative.setLocalExtra(localParams);
        atNative.makeAdRequest();
    }

    @Override
    public void fail(int code, String message, InterstitialAd.InterstitialListener listener) {
        // The failure is reported before the listener hears of it, with the message passed through
        // to both.
        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onConfigReady(@NonNull AdPolicy config) {
        // When the policy config arrives, it is handed to adLoader together with this adapter.
        adLoader.preloadWithCallback(this, config);
    }

    private void updateAdInfo(ATAdInfo adInfo) {
        // Callbacks without ad info leave the report unchanged.
        if (adInfo == null) {
            return;
        }
        // Enrichment happens only when a report exists and its platform still matches one specific
        // value. An already-set platform is therefore not overwritten.
        if (report != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(report.getPlatform())) {
            String tag = DeviceUtils2.getCodeLabel(adInfo.getNetworkFirmId());
            // A blank network label keeps the existing platform, but placement id and eCPM are
            // still updated.
            if (!DeviceUtils2.isBlank(tag)) {
                report.platform(tag);
            }
            double price = adInfo.getEcpm();
            report.codeId(adInfo.getNetworkPlacementId()).ecpm(String.valueOf(price))
                    .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
