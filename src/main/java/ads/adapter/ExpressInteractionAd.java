/*
 * Loads and shows one express interaction ad through the bytedance open ad SDK for an AdSdk
 * caller. show() creates the TTAdNative once through AdManager2 and builds an event report, then
 * requests an ad only when the ad unit's render type is 1. A successful load keeps the first ad,
 * binds the interaction and download listeners to it, and calls render(). The ad is displayed only
 * when the SDK reports render success. Clicks, shows, failures and download events go to
 * reportSimple, and most of them are also forwarded to the callback.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import codec.StringDecoder;

import ads.splash.AdSdk;

import app.util7.DisplayUtils;

import ad.init.AdManager2;

public class ExpressInteractionAd extends AdController implements AdSdk {

    /**
     * Null until a load succeeds. Both destroy() and onAdDismiss release the ad held here.
     */
    private TTNativeExpressAd expressAd;
    private TTAdNative adNative;

    public ExpressInteractionAd(AdSlotParams request, AdSourceInfo adUnit, Activity activity) {
        super(request, adUnit, activity, false);
    }

    @Override
    public void destroy() {
        // Calling destroy before any ad has loaded does nothing.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void show(ViewGroup rootView, @NonNull AdSdk.AdCallback callback) {
        // Created on the first show and reused by every later request.
        if (adNative == null)
            adNative = AdManager2.getInstance().getTtAdManager().createAdNative(getActivity());
        // A new report is built on every call to show, before the ad is requested.
        report = AdEventReport.create(request, 3, getAdUnit());
        // Any render type other than 1 fails at once with code 2301 and never starts a load.
        if (getAdUnit().getRenderType() == 1) {
            requestAd(callback);
        } else {
            callback.onError(2301, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(AdCallback callback) {
        AdSlot adSlot = buildAdSlot(request, getAdUnit().getAdId());
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                callback.onError(2300, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list fails with code 2300. In that case expressAd keeps whatever
                // value it held before.
                if (ads == null || ads.size() == 0) {
                    callback.onError(2300, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, matching the count of 1 that buildAdSlot requests.
                expressAd = ads.get(0);
                // The listeners are attached before render() so that the render success or failure
                // callback can reach them.
                bindExpressAd(expressAd, callback);
                expressAd.render();
            }
        });
    }

    private void bindExpressAd(TTNativeExpressAd ad, AdCallback callback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                callback.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                // The SDK message is reported, but the callback gets a fixed message under 2300,
                // the same code used for load failures.
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                callback.onError(2300, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is displayed here rather than on load, because showing has to wait until
                // rendering completes.
                expressAd.showInteractionExpressAd(getActivity());
            }

            @Override
            public void onAdDismiss() {
                // The ad is released before the dismissal is forwarded to the caller.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                callback.onDismiss();
            }
        });

        // 4: ad opens an app download
        if (ad.getInteractionType() == 4) {
            // Idle, active and paused events are ignored. Failed, finished and installed events
            // are reported with the file and app names formatted into the message.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                }
            });
        }
    }

    private AdSlot buildAdSlot(AdSlotParams request, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true);
        // The width is the screen width minus a 20dp margin on each side, converted to dp. For
        // example, a 1080px screen where 20dp is 60px gives 960px, which is 320dp at density 3.
        int windowWidth = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPx(getActivity(), 20.0F) * 2;
        windowWidth = DisplayUtils.pxToDp(getActivity(), windowWidth);
        int interactionType = request.getInteractionType();
        // With windowWidth 320: type 1 requests 320x320 and type 2 requests 320x480 (320/2*3).
        // Type 3 requests 320x212, because 320/3 truncates to 106 before the multiply. Any other
        // type leaves the express size unset.
        if (interactionType == 1) {
            builder.setExpressViewAcceptedSize(windowWidth, windowWidth);
        } else if (interactionType == 2) {
            builder.setExpressViewAcceptedSize(windowWidth, windowWidth / 2 * 3);
        } else if (interactionType == 3) {
            builder.setExpressViewAcceptedSize(windowWidth, windowWidth / 3 * 2);
        }
        return builder.build();
    }

}
