/*
 * Adapts a Noah NativeAd into the mediation's self-rendered native ad. The constructor copies
 * description, icon, source, cover images, image mode and interaction type from the ad's assets,
 * and asks for download app info through a callback. registerViewForInteraction sends the win
 * notice and wraps the app's layout in a Noah NativeAdView. It adds a Noah MediaView for video
 * mode and forwards click, show and video events to the mediation callbacks. onDestroy releases
 * the ad and any MediaView it created.
 */
package adapter.noah;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.MediaView;
import com.elravo.api.NativeAd;
import com.elravo.api.NativeAdView;
import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

public class NoahNativeAd extends GMCustomNativeAd {

    private final Activity activity;

    private final NoahBiddingHelper helper;

    private final NativeAd nativeAd;

    private MediaView mediaView;

    /**
     * Assumes ad and its assets are non-null, since both are dereferenced without checks.
     */
    public NoahNativeAd(Activity activity, NoahBiddingHelper helper, NativeAd ad) {

        this.activity = activity;
        this.helper = helper;

        this.nativeAd = ad;

        NativeAd.NativeAssets adData = ad.getAdAssets();

        setDescription(adData.getDescription());

        Image icon = adData.getIcon();
        if (icon != null) {
            setIconUrl(icon.getUrl());
        }

        setSource(adData.getSource());

        Image image = adData.getCover();
        if (image != null) {
            setImageUrl(image.getUrl());
            setImageWidth(image.getWidth());
            setImageHeight(image.getHeight());
        }

        // A non-empty cover list overrides the image set from getCover with its first entry and
        // adds every URL to the list. A null or empty list still sets an empty list rather than
        // null.
        List<Image> images = adData.getCovers();
        List<String> imageList = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            for (int i = 0 ;  i < images.size() ; ++ i) {
                Image im = images.get(i);
                if (i == 0) {
                    setImageUrl(im.getUrl());
                    setImageWidth(im.getWidth());
                    setImageHeight(im.getHeight());
                }
                imageList.add(im.getUrl());
            }
        }

        setImageList(imageList);

        // map the Noah creative type to the mediation image mode
        int createType = adData.getCreateType();
        // For example, createType 4 or 5 gives image mode 5, which registerViewForInteraction
        // treats as needing a MediaView; any type not listed, such as 6, leaves the image mode
        // unset.
        if (createType == 3) {
            setAdImageMode(4);
        } else if (createType == 4 || createType == 5) {
            setAdImageMode(5);
        } else if (createType == 2) {
            setAdImageMode(2);
        } else if (createType == 1 || createType == 9) {
            setAdImageMode(3);
        }


        if (adData.isAppAd()) {
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }

        // App info is filled in only when the callback delivers non-null info; otherwise none is
        // set.
        ad.fetchDownloadApkInfo(this::updateAppInfo);
    }

    private void updateAppInfo(DownloadApkInfo apkInfo) {
        if (apkInfo != null) {
            GMNativeAdAppInfo appInfo = new GMNativeAdAppInfo();
            appInfo.setAppName(apkInfo.appName);
            appInfo.setAuthorName(apkInfo.authorName);
            appInfo.setPackageSizeBytes(apkInfo.fileSize);
            appInfo.setPermissionsUrl(apkInfo.permissionUrl);
            appInfo.setPrivacyAgreement(apkInfo.privacyAgreementUrl);
            appInfo.setVersionName(apkInfo.versionName);
            setNativeAdAppInfo(appInfo);
        }
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaView is non-null only if a video layout was registered, so it is destroyed only in
        // that case.
        if (nativeAd != null) nativeAd.destroy();
        if (mediaView != null) mediaView.destroy();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder mViewBinder) {
        super.registerViewForInteraction(container, clickViews, creativeViews, mViewBinder);

        if (helper != null) helper.sendWinNotice(nativeAd);

        // The first click view must exist and be a ViewGroup; an empty list throws
        // IndexOutOfBoundsException. Its children are cleared so it can host the NativeAdView.
        ViewGroup adContainer = (ViewGroup) clickViews.get(0);
        adContainer.removeAllViews();

        // For any other container type, only the win notice and the clearing above take effect,
        // and no events are forwarded.
        if (container instanceof TTNativeAdView) {

            TTNativeAdView adView = (TTNativeAdView) container;

            int imageType = getAdImageMode();

            // This local shadows the field: it is the mediation's media placeholder found by
            // binder id, while this.mediaView is Noah's player view.
            TTMediaView mediaView = adView.findViewById(mViewBinder.mediaViewId);

            NativeAdView nativeAdView = new NativeAdView(activity);
            // -1 is MATCH_PARENT in both dimensions; the -2 below is WRAP_CONTENT for height.
            adContainer.addView(nativeAdView, -1 ,-1);

            // The Noah MediaView is created only in image mode 5 when the layout has a media slot,
            // and it replaces whatever the placeholder held.
            if (mediaView != null && imageType == 5) {
                this.mediaView = new MediaView(activity);
                this.mediaView.setLayoutParams(new FrameLayout.LayoutParams(-1,-2));

                mediaView.removeAllViews();
                mediaView.addView(this.mediaView, -1 ,-1);
            }

            // The mediation layout becomes the custom content of the NativeAdView before the ad is
            // attached and clicks are registered on every click view.
            nativeAdView.setCustomView(adView);
            nativeAdView.setNativeAd(nativeAd);
            nativeAdView.setVisibility(View.VISIBLE);

            nativeAd.registerViewForInteraction(nativeAdView, clickViews.toArray(new View[0]));

            // Only clicks and impressions are reported; close, generic events and download status
            // are ignored.
            nativeAd.setInteractionListener(new IAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    callNativeAdClick();
                }

                @Override
                public void onAdShown() {
                    callNativeAdShow();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdEvent(int i, Object o) {

                }

                @Override
                public void onDownloadStatusChanged(int i) {

                }
            });

            // Video events map one to one onto mediation callbacks; any error is reported with
            // code -1 and an empty message.
            nativeAd.setVideoLifeCallBack(new IVideoLifeCallback() {
                @Override
                public void onVideoStart() {
                    callNativeVideoStart();
                }

                @Override
                public void onVideoEnd() {
                    callNativeVideoCompleted();
                }

                @Override
                public void onVideoError() {
                    callNativeVideoError(
                            new GMCustomAdError(
                                    -1,
                                    ""
                            )
                    );
                }

                @Override
                public void onVideoResume() {
                    callNativeVideoResume();
                }

                @Override
                public void onVideoPause() {
                    callNativeVideoPause();
                }

                @Override
                public void onProgress(long l, long l1) {
                    // Both progress values are forwarded unchanged, with no unit conversion.
                    callNativeVideoProgressUpdate(l , l1);
                }
            });
        }

    }
}
