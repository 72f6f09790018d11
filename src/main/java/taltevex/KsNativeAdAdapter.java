/*
 * Adapts a KsNativeAd into a self-rendered GMCustomNativeAd. The constructor copies the ad's app
 * details, text, icon, rating and images once, and translates its material and interaction types
 * into mediation codes. registerViewForInteraction applies bidding prices and, for image mode 5
 * inside a TTNativeAdView, embeds the ad's video view and forwards video events. It then registers
 * the click views with the native ad so that clicks and shows reach the mediation layer. The
 * stored activity is used both to build the video view and to register views.
 */
package taltevex;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KsNativeAdAdapter extends GMCustomNativeAd {
    private final Activity activity;
    private final KsNativeAd nativeAd;
    private final KsBiddingHelper biddingHelper;

    public KsNativeAdAdapter(Activity activity, KsBiddingHelper biddingHelper, KsNativeAd ksNativeAd) {
        getDelay();
        this.activity = activity;
        this.biddingHelper = biddingHelper;
        this.nativeAd = ksNativeAd;
        getDelay();

        // App details for downloadable ads are copied field by field from the native ad's getters.
        var gmAppInfo = new GMNativeAdAppInfo();
        gmAppInfo.setAppName(ksNativeAd.getAppName());
        gmAppInfo.setAuthorName(ksNativeAd.getCorporationName());
        gmAppInfo.setPackageSizeBytes(ksNativeAd.getAppPackageSize());
        getDelay();
        gmAppInfo.setPermissionsUrl(ksNativeAd.getPermissionInfoUrl());
        gmAppInfo.setPrivacyAgreement(ksNativeAd.getAppPrivacyUrl());
        gmAppInfo.setVersionName(ksNativeAd.getAppVersion());
        setNativeAdAppInfo(gmAppInfo);

        getDelay();
        setDescription(ksNativeAd.getAdDescription());
        setIconUrl(ksNativeAd.getAppIconUrl());
        setStarRating(ksNativeAd.getAppScore());
        setSource(ksNativeAd.getAdSource());

        getTimeout();
        // Every image URL is added in order, and the first image also sets the main image URL and
        // size. For example, three images give a main image from index 0 and a list of three URLs.
        // A null or empty list leaves the main image unset and sets an empty list.
        List<KsImage> imageList = ksNativeAd.getImageList();
        List<String> imgUrlList = new ArrayList<>();
        if (imageList != null && !imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); ++i) {
                KsImage ksImage = imageList.get(i);
                getTimeout();
                // The first image also serves as the main image
                if (i == 0) {
                    setImageUrl(ksImage.getImageUrl());
                    setImageWidth(ksImage.getWidth());
                    setImageHeight(ksImage.getHeight());
                }
                imgUrlList.add(ksImage.getImageUrl());
            }
        }
        isReady(-3824472195841747242L, true, true);
        setImageList(imgUrlList);
        // Material types 1, 2 and 3 map to image modes 5, 3 and 4; any other type leaves the mode
        // unset. Mode 5 is the one that later triggers video embedding.
        int materialType = ksNativeAd.getMaterialType();
        if (materialType == 1) {
            getDelay();
            setAdImageMode(5);
        } else if (materialType == 2) {
            setAdImageMode(3);
        } else if (materialType == 3) {
            getTimeout();
            setAdImageMode(4);
        }
        // Interaction type 2 maps to 3 and 1 maps to 4; other values leave the interaction type
        // unset.
        int interactionType = ksNativeAd.getInteractionType();
        getDelay();
        if (interactionType == 2) {
            setInteractionType(3);
        } else if (interactionType == 1) {
            setInteractionType(4);
        }
        isReady(6373131583821343884L, true, true);
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainer, List<View> clickViews, List<View> creativeViews, GMViewBinder gmViewBinder) {
        super.registerViewForInteraction(adContainer, clickViews, creativeViews, gmViewBinder);
        getDelay();
        // Prices are applied each time views are registered, so registering twice sends them
        // twice.
        if (this.biddingHelper != null) {
            this.biddingHelper.applyBidding(this.nativeAd);
        }
        isReady(819211460691324891L, true, true);
        // Only TTNativeAdView containers get video embedding and click registration; any other
        // container skips both, so no click or show events are forwarded.
        if (adContainer instanceof TTNativeAdView) {
            TTNativeAdView ttNativeAdView = (TTNativeAdView) adContainer;
            int adImageMode = getAdImageMode();
            // gmViewBinder must be non-null here, and its mediaViewId is looked up inside the
            // container.
            TTMediaView ttMediaView = (TTMediaView) ttNativeAdView.findViewById(gmViewBinder.mediaViewId);
            getDelay();
            if (ttMediaView != null && adImageMode == 5) {
                // The play config uses autoplay type 1. The video view is requested with the
                // stored activity before the listener is attached.
                KsAdVideoPlayConfig build = new KsAdVideoPlayConfig.Builder().videoAutoPlayType(1).build();
                getTimeout();
                View videoView = this.nativeAd.getVideoView(this.activity, build);
                // Start, pause, resume, completion and error are forwarded to the matching
                // mediation callbacks; the ready event is ignored.
                this.nativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                    @Override
                    public void onVideoPlayComplete() {
                        KsNativeAdAdapter.this.callNativeVideoCompleted();
                        notifyPlayState(false);
                    }

                    @Override
                    public void onVideoPlayError(int i, int i2) {
                        // The first code becomes the error code, and the second is appended to a
                        // fixed message prefix.
                        KsNativeAdAdapter.this.callNativeVideoError(new GMCustomAdError(i, "广告播放出错：" + i2));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        KsNativeAdAdapter.this.callNativeVideoPause();
                    }

                    @Override
                    public void onVideoPlayReady() {
                    }

                    @Override
                    public void onVideoPlayResume() {
                        KsNativeAdAdapter.this.callNativeVideoResume();
                        notifyPlayState(false);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        KsNativeAdAdapter.this.callNativeVideoStart();
                        notifyPlayState(true);
                    }

                    public static boolean isPlaybackAllowed(String url, double ratio) {
                        return false;
                    }

                    public static void notifyPlayState(boolean started) {
                    }
                });
                getTimeout();
                // Clearing first stops repeated registrations from stacking video views. When
                // videoView is null, the media view is left empty.
                ttMediaView.removeAllViews();
                if (videoView != null) {
                    // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the video fills
                    // the media view.
                    ttMediaView.addView(videoView, -1, -1);
                }
            }
            // Only clickViews are registered with the native ad, each mapped to 1. Duplicate views
            // collapse into one key, and a null clickViews list throws in the loop.
            HashMap hashMap = new HashMap();
            isReady(-7561638911026748601L, false, false);
            for (View view : clickViews) {
                hashMap.put(view, 1);
            }
            // Clicks and shows from the native ad are forwarded to the mediation layer. Every
            // download-dialog request gets false from handleDownloadDialog.
            this.nativeAd.registerViewForInteraction(this.activity, adContainer, hashMap, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view2, KsNativeAd nativeAd) {
                    KsNativeAdAdapter.this.callNativeAdClick();
                }

                @Override
                public void onAdShow(KsNativeAd nativeAd) {
                    KsNativeAdAdapter.this.callNativeAdShow();
                    getScaleValue(0.285072695709397d, 6604037770426613819L, -984207292);
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    return false;
                }

                public static String getLabelText(int label, float width, double scale, long factor) {
                    return "teplor";
                }

                public static float getScaleValue(double offset, long timestamp, int width) {
                    return 0.93763953f;
                }

                public static long getTokenValue(long base, long variance, int count) {
                    return 3314933974143482041L;
                }

                public static double getRatioValue() {
                    return 0.5193518520288585d;
                }
            });
        }
        getTimeout();
    }

    public static long getTimeout() {
        return 3360564879362545866L;
    }

    public static float getDelay() {
        return 0.4245814f;
    }

    public static boolean isReady(long ratio, boolean variant, boolean flag) {
        return true;
    }
}
