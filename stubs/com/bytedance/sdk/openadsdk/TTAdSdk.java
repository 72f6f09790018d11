// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk: hands out the ad manager, whose
// loaders serve a blank ad (a load answers loaded, and cached for video; a show answers shown, then for a
// video completed and reward verified, then closed; a view ad gives a blank View).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdSdk {
    private static final TTAdManager manager = new BlankAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }

    static class BlankAdManager implements TTAdManager {
        private int themeStatus;

        @Override
        public TTAdNative createAdNative(Context context) {
            return new BlankAdNative(context);
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }

        @Override
        public String getSDKVersion() {
            return "0";
        }

        @Override
        public String getPluginVersion() {
            return "0";
        }

        @Override
        public void setThemeStatus(int status) {
            themeStatus = status;
        }

        @Override
        public int getThemeStatus() {
            return themeStatus;
        }

        @Override
        public void unregister(Object obj) {
        }

        @Override
        public void register(Object obj) {
        }

        @Override
        public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener) {
            return false;
        }

        @Override
        public String getBiddingToken(AdSlot slot) {
            return "";
        }

        @Override
        public String getBiddingToken(AdSlot slot, boolean value1, int value2) {
            return "";
        }

        @Override
        public <T> T getExtra(Class<T> cls, Bundle bundle) {
            return null;
        }
    }

    static class BlankAdNative implements TTAdNative {
        private final Context context;

        BlankAdNative(Context context) {
            this.context = context;
        }

        private List<TTNativeExpressAd> expressAds() {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new BlankExpressAd(context));
            return ads;
        }

        private List<TTFeedAd> feedAds() {
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new BlankFeedAd(context));
            return ads;
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(expressAds());
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            listener.onFeedAdLoad(feedAds());
        }

        @Override
        public void loadStream(AdSlot adSlot, FeedAdListener listener) {
            listener.onFeedAdLoad(feedAds());
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            ads.add(new TTDrawFeedAd() {
            });
            listener.onDrawFeedAdLoad(ads);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(expressAds());
        }

        @Override
        public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
            List<TTNativeAd> ads = new ArrayList<>();
            ads.add(new BlankFeedAd(context));
            listener.onNativeAdLoad(ads);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            TTFullScreenVideoAd ad = new BlankFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(expressAds());
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(expressAds());
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
            listener.onSplashAdLoad(new BlankSplashAd(context));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            listener.onSplashAdLoad(new BlankSplashAd(context));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            TTRewardVideoAd ad = new BlankRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }
    }

    static class BlankRewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }
        }
    }

    static class BlankFullScreenVideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        }
    }

    // The splash is shown as soon as its listener is set, then runs out.
    static class BlankSplashAd implements TTSplashAd {
        private final View view;

        BlankSplashAd(Context context) {
            this.view = new View(context);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            if (listener != null) {
                listener.onAdShow(view, 0);
                listener.onAdTimeOver();
            }
        }
    }

    // Rendering answers rendered and shown; a popup shown with showInteractionExpressAd is then dismissed.
    static class BlankExpressAd implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;
        private boolean shown;

        BlankExpressAd(Context context) {
            this.view = new View(context);
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void render() {
            if (listener != null) {
                listener.onRenderSuccess(view, 0, 0);
                if (!shown) {
                    shown = true;
                    listener.onAdShow(view, 0);
                }
            }
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (listener != null && !shown) {
                shown = true;
                listener.onAdShow(view, 0);
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        }

        @Override
        public void destroy() {
        }
    }

    // A blank large-picture feed ad: no title, text or image; registering its view answers shown.
    static class BlankFeedAd implements TTFeedAd {
        private final Context context;

        BlankFeedAd(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.emptyList();
        }

        @Override
        public int getImageMode() {
            return 2;
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            if (listener != null) {
                listener.onAdShow(this);
            }
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }

        @Override
        public View getAdView() {
            return new View(context);
        }
    }
}
