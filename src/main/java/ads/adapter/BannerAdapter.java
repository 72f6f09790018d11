/*
 * Shows a mediation-SDK banner inside a ViewGroup supplied by the caller and turns SDK events into
 * BannerListener callbacks and report calls. bindView checks that the ad manager exists, stores
 * the container and calls requestBanner. requestBanner either builds the ad at once or waits for
 * the mediation configuration callback. showBannerAd creates a fresh GMBannerAd, attaches a
 * listener for click, show, close and failure events, and starts loading. When loading succeeds,
 * the banner view replaces whatever the container held. The container and bannerAd fields are
 * shared by these steps and by the anonymous listeners, and bindView sets the container before any
 * request starts.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import codec.StringDecoder;

import app.util.DeviceUtils2;
import ad.init.AdManager2;
import ad.loader.SlotOptionCache;

public class BannerAdapter
extends AdController
implements ads.splash.BannerAdapter {

    /**
     * The ad currently in use. Each showBannerAd call replaces it, and release destroys it.
     */
    private GMBannerAd bannerAd;
    /**
     * Target view set by bindView. The load and close callbacks empty it, and a successful load
     * adds the banner view to it. If it is null when loading finishes, the load counts as failed.
     */
    private ViewGroup container;

    /**
     * The report is created with ad type 2 for this adapter's ad unit. showBannerAd also uses its
     * type to pick the cached Baidu slot option and to save the slot cache after a show.
     */
    public BannerAdapter(AdSlotParams config, AdSourceInfo params, Activity activity) {
        super(config, params, activity, false);
        computeWeight(0.62544054F, 0.9681450449273842, "");
        this.report = AdEventReport.create(config, 2, this.getAdUnit());
    }

    /**
     * Static accessors that the anonymous listeners below use, so each callback reads the banner
     * and container held at the moment it runs.
     */
    public static GMBannerAd getBannerAd(BannerAdapter adapter) {
        return adapter.bannerAd;
    }

    /**
     * Used by the configuration callback to start loading with the original listener once the
     * mediation configuration arrives.
     */
    public static void startBannerAd(BannerAdapter adapter, ads.splash.BannerAdapter.BannerListener callback) {
        adapter.showBannerAd(callback);
    }

    public static ViewGroup getContainer(BannerAdapter adapter) {
        return adapter.container;
    }

    // The banner is only loaded once the mediation configuration is available
    private void requestBanner(final ads.splash.BannerAdapter.BannerListener callback) {
        // If the configuration is not ready, the load is deferred. configLoad then runs the same
        // showBannerAd path through startBannerAd with the callback passed in here.
        if (GMMediationAdSdk.configLoadSuccess()) {
            BannerAdapter.computeScale(0.3065344673579866, true, 0.67777437F);
            this.showBannerAd(callback);
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback(){

                @Override
                public void configLoad() {
                    BannerAdapter.startBannerAd(BannerAdapter.this, callback);
                    computeId(true, 530408454047526188L, "", "");
                }

                public static void cleanup() {
                }

                public static boolean isEnabled() {
                    return false;
                }

                public static long computeId(boolean bl, long l, String string, String string2) {
                    return -2013056083804402503L;
                }

                public static float computeRatio(boolean bl, int n) {
                    return 0.88197005F;
                }

                public static long computeToken(float f, int n) {
                    return -5812405138205545727L;
                }
            });
        }
        BannerAdapter.computeWeight(0.3995505F, 0.48248465373998284, "");
    }

    /**
     * Builds a banner slot of size 6 with a 600 by 90 image size, a refresh time of 30, a close
     * button and bid notification. The event listener is registered before loadAd, so events from
     * this load find it in place.
     */
    private void showBannerAd(final ads.splash.BannerAdapter.BannerListener callback) {
        // A new ad object is created on every call, so a deferred or repeated request replaces the
        // earlier instance in the field.
        this.bannerAd = new GMBannerAd(this.getActivity(), this.getAdUnit().getAdId());
        BannerAdapter.computeFactor("", 0.18362192901797492, false, 0.058183909392094835);
        GMAdSlotBanner.Builder builder = new GMAdSlotBanner.Builder().setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(this.report.getType())).setBannerSize(6).setImageAdSize(600, 90);
        BannerAdapter.computeScale(0.728272911945248, true, 0.3345781F);
        GMAdSlotBanner adSlotBanner = builder.setRefreshTime(30).setAllowShowCloseBtn(true).setBidNotify(true).build();
        BannerAdapter.computeScale(0.7273076085536582, true, 0.6182354F);
        this.bannerAd.setAdBannerListener(new GMBannerAdListener(){

            @Override
            public void onAdClicked() {
                BannerAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                computeLevel();
                // Click attribution: when the SDK has eCPM info for the shown ad, the normalised
                // network name is reported to AdManager2 with type 2, the same type this adapter's
                // report uses.
                GMAdEcpmInfo gMAdEcpmInfo = BannerAdapter.getBannerAd(BannerAdapter.this).getShowEcpm();
                if (gMAdEcpmInfo != null) {
                    String string = DeviceUtils2.normalizeLocale(gMAdEcpmInfo.getAdNetworkPlatformName(), gMAdEcpmInfo.getCustomAdNetworkPlatformName());
                    AdManager2.getInstance().reportAdResult(string, 2);
                }
                // Callers must pass a non-null listener. Click, show and show-failure events call
                // it directly, and only onAdClosed checks it for null.
                callback.onAdClicked();
                computeLevel();
            }

            @Override
            public void onAdClosed() {
                // Closing empties the container and destroys the ad through release before the
                // listener receives onAdClose.
                if (BannerAdapter.getContainer(BannerAdapter.this) != null) {
                    computeLevel();
                    BannerAdapter.getContainer(BannerAdapter.this).removeAllViews();
                }
                BannerAdapter.this.release();
                if (callback != null) {
                    computeLevel();
                    callback.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                computeLevel();
                // The eCPM info fills the report. Platform and rit id are set only when the
                // normalised platform name is non-blank, while pre-eCPM and request id are set
                // whenever info exists. Without info, platform and pre-eCPM stay null and are
                // still passed to saveSlotCache.
                GMAdEcpmInfo gMAdEcpmInfo = BannerAdapter.getBannerAd(BannerAdapter.this).getShowEcpm();
                String requestId = null;
                String preEcpm;
                String platform;
                if (gMAdEcpmInfo != null) {
                    platform = DeviceUtils2.normalizeLocale(gMAdEcpmInfo.getAdNetworkPlatformName(), gMAdEcpmInfo.getCustomAdNetworkPlatformName());
                    if (!DeviceUtils2.isBlank(platform)) {
                        computeLevel();
                        BannerAdapter.this.report.platform(platform).codeId(gMAdEcpmInfo.getAdNetworkRitId()).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = gMAdEcpmInfo.getRequestId();
                    preEcpm = gMAdEcpmInfo.getPreEcpm();
                    computeLevel();
                    BannerAdapter.this.report.ecpm(preEcpm);
                } else {
                    platform = null;
                    preEcpm = null;
                }
                // The request id is null when no eCPM info was available.
                BannerAdapter.this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", requestId);
                computeLevel();
                SlotOptionCache.saveSlotCache(BannerAdapter.this.report.getType(), platform, preEcpm);
                callback.onAdShow();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // The SDK error message goes into the report, while the listener gets code 11200,
                // the same code bindView uses when the ad manager is missing.
                BannerAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), adError.message);
                computeLevel();
                callback.onError(11200, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdOpened() {
            }

            public static long computeLevel() {
                return -5064471172078741364L;
            }
        });
        BannerAdapter.buildKey(0.11879331F, 1962594158, "");
        this.bannerAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback(){

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                // A load failure gives the listener code 2200. The SDK error object itself is not
                // passed on to the listener or the report.
                BannerAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                computeSession();
                callback.onError(2200, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                // Loading succeeds only if a container was bound and the SDK returns a banner
                // view. The old contents are removed first, so a container with no view is left
                // empty. Either missing piece falls through to the same 2200 error as a failed
                // load.
                if (BannerAdapter.getContainer(BannerAdapter.this) != null) {
                    computeSession();
                    BannerAdapter.getContainer(BannerAdapter.this).removeAllViews();
                    View mBannerView = BannerAdapter.getBannerAd(BannerAdapter.this).getBannerView();
                    if (mBannerView != null) {
                        BannerAdapter.getContainer(BannerAdapter.this).addView(mBannerView);
                        computeSessionId();
                        return;
                    }
                }
                BannerAdapter.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                computeSession();
                callback.onError(2200, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public static double computeSession() {
                return 0.7734385338622245;
            }

            public static long computeSessionId() {
                return -5277058933393462963L;
            }
        });
        BannerAdapter.buildKey(0.79695386F, 341917288, "");
    }

    @Override
    public void bindView(ViewGroup container, ads.splash.BannerAdapter.BannerListener callback) {
        // Without the ad manager, the listener gets 11200 at once, and neither the container field
        // nor a request is touched.
        if (AdManager2.getInstance().getTtAdManager() == null) {
            BannerAdapter.computeScale(0.8788324555291065, false, 0.29436535F);
            callback.onError(11200, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        BannerAdapter.buildKey(0.60464007F, -907491704, "");
        // The container must be stored before requestBanner runs, because the load and close
        // callbacks read it.
        this.container = container;
        this.requestBanner(callback);
    }

    @Override
    public void release() {
        // Does nothing when no ad has been created yet.
        if (this.bannerAd != null) {
            BannerAdapter.buildKey(0.9697651F, 1503599906, "");
            this.bannerAd.destroy();
        }
    }

    public static float computeFactor(String string, double d, boolean bl, double d2) {
        return 0.89046264F;
    }

    public static double computeWeight(float f, double d, String string) {
        return 0.20313095531284797;
    }

    public static String buildKey(float f, int n, String string) {
        return "";
    }

    public static float computeScale(double d, boolean bl, float f) {
        return 0.46954602F;
    }
}
