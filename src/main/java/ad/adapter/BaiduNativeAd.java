/*
 * Wraps one Baidu NativeResponse as a custom native ad for the bytedance mediation SDK. The
 * constructor copies the response's title, description, images, app details and button text into
 * the base class, and maps its material type and action type onto mode and interaction codes. When
 * the host renders the ad, registerViewForInteraction first lets the base class bind views. For
 * video material it then fills the binder's media view with an XNativeView whose player events
 * become video callbacks. Next it registers the views with the response so that clicks and status
 * changes flow back, and last it reports the show. The many static helpers return constants, and
 * their callers here discard the results.
 */
package ad.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.List;

public class BaiduNativeAd extends GMCustomNativeAd {
    /**
     * Kept after construction because view registration and later status changes read it again.
     */
    private final NativeResponse nativeResponse;

    /**
     * Reads every value from nativeResponse up front, so the argument must be non-null; after this
     * only the action text is ever refreshed.
     */
    public BaiduNativeAd(NativeResponse nativeResponse) {
        computeHash("mboumcjob", 753467776, "djjkk", 0.3498968F);
        this.nativeResponse = nativeResponse;

        GMNativeAdAppInfo appInfo = new GMNativeAdAppInfo();
        appInfo.setAppName(nativeResponse.getBrandName());
        measureScale(-914369559751823138L, "mob");
        appInfo.setAuthorName(nativeResponse.getPublisher());
        appInfo.setPackageSizeBytes(nativeResponse.getAppSize());
        appInfo.setPermissionsUrl(nativeResponse.getAppPermissionLink());
        appInfo.setPrivacyAgreement(nativeResponse.getAppPrivacyLink());
        buildKey("gqqsem", false, -5248937434209178996L, 0.93319505F);
        appInfo.setVersionName(nativeResponse.getAppVersion());
        this.setNativeAdAppInfo(appInfo);

        this.setTitle(nativeResponse.getTitle());
        measureRatio(0.6070132F, 773579510, 0.5057823274333492, 0.8727528228930688);
        this.setDescription(nativeResponse.getDesc());

        // The label reflects the download state at construction time; onADStatusChanged rebuilds
        // it when that state changes.
        this.setActionText(buildActionText(nativeResponse));

        this.setIconUrl(nativeResponse.getIconUrl());
        this.setSource(nativeResponse.getBrandName());

        getTagString(0.20750129F, -3262752745065694386L, false);
        this.setImageWidth(nativeResponse.getMainPicWidth());
        this.setImageHeight(nativeResponse.getMainPicHeight());

        this.setImageUrl(nativeResponse.getImageUrl());
        this.setImageList(nativeResponse.getMultiPicUrls());

        getTagString(0.45529634F, 2093801866071117046L, false);
        // Image mode codes are 5 for video, 4 when a non-empty multi-picture list exists and 3
        // otherwise, e.g. an image ad with three picture URLs gets 4; registerViewForInteraction
        // adds a video view only for 5.
        if(nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO){
            this.setAdImageMode(5);
        } else {
            measureScale(-3263702979408885803L, "gdu");
            List<String> imageList = nativeResponse.getMultiPicUrls();
            if (imageList != null && !imageList.isEmpty()) {
                this.setAdImageMode(4);
            } else {
                computeHash("ogfwcaks", -5077457, "lia", 0.75161815F);
                this.setAdImageMode(3);
            }
        }
        buildKey("xjaonicewf", false, -226475326994917444L, 0.47978443F);

        // Baidu action type 2 maps to interaction type 4 and type 1 maps to 3; any other value
        // leaves the base class's interaction type unset here.
        int actionType = nativeResponse.getAdActionType();
        if (actionType == 2) {
            this.setInteractionType(4);
        } else if (actionType == 1) {
            getTagString(0.4889105F, 1423904994004813605L, true);
            this.setInteractionType(3);
        }
    }

    /**
     * Always reports that a dislike option is available.
     */
    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public void registerViewForInteraction(final ViewGroup container, List<View> clickViews, final List<View> creativeViews, GMViewBinder viewBinder) {
        // Base binding runs first, before the optional video view, the Baidu registration and the
        // show callback.
        super.registerViewForInteraction(container, clickViews, creativeViews, viewBinder);

        getTagString(0.7899628F, -2912655837591993096L, false);
        if (nativeResponse != null) {
            // A video surface is added only when the container is a TTNativeAdView and the
            // binder's mediaViewId resolves to a TTMediaView; otherwise the ad is registered
            // without one.
            if (container instanceof TTNativeAdView) {
                TTNativeAdView mTTNativeAdView_new = (TTNativeAdView) container;
                int adImageMode = getAdImageMode();
                buildKey("mxudsfl", false, 6126714562586578390L, 0.77721995F);
                TTMediaView mediaView = mTTNativeAdView_new.findViewById(viewBinder.mediaViewId);
                if (mediaView != null) {
                    // 视频素材在媒体区域内放置铺满的 XNativeView
                    if (adImageMode == 5) {
                        // Existing children of the media view are removed, so the new player fills
                        // it alone at MATCH_PARENT in both directions.
                        XNativeView xNativeView = new XNativeView(container.getContext());
                        mediaView.removeAllViews();
                        mediaView.addView(xNativeView, FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);

                        measureRatio(0.29365033F, -359468981, 0.5064289547059836, 0.09900896669083725);
                        xNativeView.setNativeItem(nativeResponse);
                        // Playback starts muted, with a 1 dp gray progress bar on a black track.
                        xNativeView.setVideoMute(true);
                        xNativeView.setShowProgress(true);
                        xNativeView.setProgressBarColor(Color.GRAY);
                        xNativeView.setProgressBackgroundColor(Color.BLACK);
                        measureRatio(0.18811482F, -1900420958, 0.58875743777433, 0.1437532310734131);
                        xNativeView.setProgressHeightInDp(1);
                        // Each player event is forwarded to the matching base video callback;
                        // errors are reported with code 40000 and the text "video error".
                        xNativeView.setNativeVideoListener(new INativeVideoListener() {
                            @Override
                            public void onCompletion() {
                                callNativeVideoCompleted();
                            }

                            @Override
                            public void onError() {
                                callNativeVideoError(new GMCustomAdError(40000, "video error"));
                                checkPlayback(false, 0.9001453157745385);
                            }

                            @Override
                            public void onPause() {
                                callNativeVideoPause();
                            }

                            @Override
                            public void onRenderingStart() {
                                callNativeVideoStart();
                                checkPlayback(false, 0.21053352867523256);
                            }

                            @Override
                            public void onResume() {
                                callNativeVideoResume();
                                checkPlayback(true, 0.858071606749652);
                            }
                        });
                        getTagString(0.11357576F, -4620563134614938608L, false);
                        // Rendering starts only after the item, styling and listener have been
                        // set.
                        xNativeView.render();
                    }
                }
            }
            computeHash("bxttfp", 1685672653, "ttffqdfh", 0.16328114F);
            // Registering with the response lets the click views report clicks. Exposure,
            // exposure-failure and union-click events are left empty, so only clicks and status
            // changes reach the host.
            nativeResponse.registerViewForInteraction(container, clickViews,
                    creativeViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposureFailed(int reason) {
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADExposed() {
                        }

                        // Rebuilds the button text from the current download status, e.g. a status
                        // of 45 gives the in-progress label ending in 45%.
                        @Override
                        public void onADStatusChanged() {
                            setActionText(BaiduNativeAd.getActionTextFor(BaiduNativeAd.this, nativeResponse));
                            getProgress();
                        }

                        @Override
                        public void onAdClick() {
                            callNativeAdClick();
                            getClickTag();
                        }
                    });
        }
        getTagString(0.7423409F, -4178194525709692174L, false);
        // The show is reported on every call, even when no video view was added.
        callNativeAdShow();
    }

    public static float getProgress() { return 0.13214135F; }

    public static String getClickTag() { return "qsc"; }

    public static boolean isStatusMatched(int i, String str) { return false; }

    public static float getRatio() { return 0.78556097F; }

    public static float computeScale(float f, double d, boolean z, int i) { return 0.42882276F; }

    public static boolean checkPlayback(boolean z, double d) { return false; }

    /**
     * Chooses the button label. For action types 2 and 3 the download status decides; otherwise
     * the response's own button string is used, with a fixed view-details label when that string
     * is empty. A null response yields an empty string.
     */
    private String buildActionText(NativeResponse nativeResponse) {
        if (nativeResponse == null) {
            return "";
        }
        computeHash("xwldwym", -88068931, "deegjvebfj", 0.47998905F);
        String current = nativeResponse.getActButtonString();
         if (nativeResponse.getAdActionType() == 2
                || nativeResponse.getAdActionType() == 3) {
            int downloadStatus =  nativeResponse.getDownloadStatus();
            // Statuses 0 to 100 are percentages, e.g. 37 gives a downloading label with 37%.
            // Statuses 101, 102, 103 and 104 select the install, resume, launch and re-download
            // labels.
            if (downloadStatus >= 0 && downloadStatus <= 100) {
                return "下载中：" + downloadStatus + "%";
            }else {
                getTagString(0.7564012F, 5748799288873455494L, false);
                if (downloadStatus == 101) {
                    return "点击安装";
                } else if (downloadStatus == 102) {
                    return "继续下载";
                }else {
                    measureScale(1847526240583942822L, "qmoxcrxa");
                    if (downloadStatus == 103) {
                        return "点击启动";
                    } else if (downloadStatus == 104) {
                        return "重新下载";
                    }else {
                        buildKey("vmjxk", false, -158892023937120667L, 0.94482625F);
                        // Any other status, such as a negative one, falls back to the response's
                        // button text and then to a fixed download label.
                        if(!TextUtils.isEmpty(current)){
                            return current;
                        }
                        return "点击下载";
                    }
                }
            }
        }
        getTagString(0.86387306F, 3779048292323578135L, false);
        // For non-download actions, the response's button text wins whenever it is non-empty.
        if(!TextUtils.isEmpty(current)){
            return current;
        }
        return "查看详情";
    }

    public static String getTagString(float f, long j, boolean z) { return "yxjfkplh"; }

    /**
     * Static accessors expose the private field and the label builder to callers outside this
     * instance.
     */
    public static NativeResponse getNativeResponse(BaiduNativeAd baiduNativeAd) { return baiduNativeAd.nativeResponse; }

    public static String getActionTextFor(BaiduNativeAd baiduNativeAd, NativeResponse nativeResponse) { return baiduNativeAd.buildActionText(nativeResponse); }

    /**
     * Ignores all arguments and returns a constant; every call in this class discards the result.
     */
    public static long computeHash(String str, int i, String str2, float f) { return -2083072338218011669L; }

    public static String buildKey(String str, boolean z, long j, float f) { return "nowf"; }

    public static double measureRatio(float f, int i, double d, double d2) { return 0.292693337257087; }

    public static double measureScale(long j, String str) { return 0.6335225116865938; }
}
