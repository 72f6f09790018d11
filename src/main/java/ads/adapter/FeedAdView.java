/*
 * Loads one ad from the ByteDance Pangle SDK into a caller-supplied container and reports its
 * lifecycle to an InterstitialAd.InterstitialListener. loadInterstitialView (also reached through
 * showInterstitial) lazily creates the TTAdNative and picks a path by the unit's render type. With
 * type 0, loadFeedAd inflates a layout chosen by image mode, fills it and hands it to
 * bindFeedView. With type 1, loadExpressAd renders a template ad and adds it once rendering
 * succeeds, sometimes after a delay read from the container's AdTag. Both paths size views from
 * request.getAdWidth() and share the adNative, feedAd and expressAd fields, and each new load
 * overwrites them.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.init.AdManager2;
import ad.loader.HandlerQueue;
import com.chicken.weixungift.R;
import app.reward.popup.AdTag;
import app.util.ImageLoadHelper;
import app.util7.DisplayUtils;
import ads.splash.InterstitialAd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

/**
 * 信息流、模板信息流
 */
public class FeedAdView extends AdController implements InterstitialAd {

    /**
     * Used only to post the delayed show in onRenderSuccess when the container carries an AdTag.
     */
    private HandlerQueue helper;

    /**
     * Matched against TTFeedAd.getImageMode() in loadFeedAd; modes 2 and 3 share the large-picture
     * layout, and any mode not listed here falls to the default branch, which adds no view.
     */
    private static final int IMAGE_MODE_LARGE_PIC = 2; // 大图
    private static final int IMAGE_MODE_LARGE_PIC_ALT = 3; // 大图
    private static final int IMAGE_MODE_GROUP_PIC = 4; // 组图
    private static final int IMAGE_MODE_LARGE_VIDEO = 5; // 视频

    /**
     * Created once, in the first loadInterstitialView call that finds a TT manager, then reused
     * for later loads.
     */
    private TTAdNative adNative;
    /**
     * Holds the first ad of the most recent self-rendered load; each successful load overwrites
     * it.
     */
    private TTFeedAd feedAd;
    /**
     * Holds the first ad of the most recent template load; it is the only ad that
     * releaseInterstitial destroys.
     */
    private TTNativeExpressAd expressAd;

    /**
     * The HandlerQueue is created here, so it exists before any template render can need it.
     */
    public FeedAdView(AdSlotParams request, AdSourceInfo unit, Activity context) {
        super(request, unit, context, false);
        helper = new HandlerQueue();
    }

    /**
     * The inflated root is registered as both the click list and the creative list, so a tap
     * anywhere in the item counts; the cast requires each layout's root to be a ViewGroup,
     * otherwise a ClassCastException is thrown. The listener gets clicks and shows, and a show
     * also records the channel with code 0.
     */
    private void bindFeedView(View view, TTNativeAd ad, InterstitialAd.InterstitialListener listerner) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);
        ad.registerViewForInteraction((ViewGroup) view, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // A click is forwarded to the listener only when the SDK passes a non-null ad.
                if (ad != null) {
                    // 埋点
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    listerner.onAdClicked();
                }
            }

            // A creative click is only reported; the listener is not notified of it.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // 埋点
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // 埋点
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                listerner.onAdShow();
                // Runs after the listener callback, with the same channel and code as the template
                // path's onRenderSuccess.
                recordCode(getAdUnit().getChannel(), 0);
            }
        });
        // Download-type ads are given the hosting Activity so the SDK can run its download flow
        // from it.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setActivityForDownloadApp(getActivity());
        }
    }

    /**
     * Unlike the template path, a load error here forwards the SDK's own code and message to the
     * listener unchanged.
     */
    private void loadFeedAd(ViewGroup container, InterstitialAd.InterstitialListener listener) {
        adNative.loadFeedAd(buildAdSlot(request, getAdUnit().getAdId()), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // 埋点
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                listener.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // For a null or empty list only a report is sent, and the listener gets no
                // callback from this branch.
                if (ads != null && ads.size() > 0) {
                    // Only the first ad is used, which matches the single-ad count requested by
                    // buildAdSlot.
                    FeedAdView.this.feedAd = ads.get(0);
                    switch (feedAd.getImageMode()) {
                        case FeedAdView.IMAGE_MODE_LARGE_PIC:
                        case FeedAdView.IMAGE_MODE_LARGE_PIC_ALT:  //--  大图

                            // The layout is inflated without a parent, so its root takes default
                            // layout params when the container adds it.
                            View largeView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);
                            TextView tv_listitem_ad_title = (TextView) largeView.findViewById(R.id.tv_listitem_ad_title);
                            TextView tv_listitem_ad_desc = (TextView) largeView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView iv_listitem_image = (ImageView) largeView.findViewById(R.id.iv_listitem_image);
                            ImageView iv_listitem_icon = (ImageView) largeView.findViewById(R.id.adDefaultIcon);

                            // The image's width is set to the request width and its height to
                            // width / 1.78, truncated; for a width of 720 the height is 404. This
                            // runs before the view is added to the container.
                            setAspectHeight(iv_listitem_image);
                            container.addView(largeView);
                            tv_listitem_ad_title.setText(feedAd.getTitle());
                            tv_listitem_ad_desc.setText(feedAd.getDescription());
                            iv_listitem_icon.setImageBitmap(feedAd.getAdLogo());
                            // Only the first image is shown, and only when it is non-null and
                            // valid; otherwise the image view stays empty while the text, logo and
                            // click binding still apply.
                            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                                TTImage image = feedAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    ImageLoadHelper.loadImage(getActivity(), iv_listitem_image, image.getImageUrl());
                                }
                            }
                            bindFeedView(largeView, feedAd, listener);
                            break;
                        // The group layout is added to the container before it is filled, unlike
                        // the large-picture branch.
                        case FeedAdView.IMAGE_MODE_GROUP_PIC: //组图
                            View groupView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                            container.addView(groupView);

                            TextView tv_listitem_ad_title_1 = (TextView) groupView.findViewById(R.id.tv_listitem_ad_title);
                            TextView tv_listitem_ad_desc_1 = (TextView) groupView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView iv_listitem_image1 = (ImageView) groupView.findViewById(R.id.iv_listitem_image1);
                            ImageView iv_listitem_image2 = (ImageView) groupView.findViewById(R.id.iv_listitem_image2);
                            ImageView iv_listitem_image3 = (ImageView) groupView.findViewById(R.id.iv_listitem_image3);
                            ImageView adDefaultIcon = (ImageView) groupView.findViewById(R.id.adDefaultIcon);
                            LinearLayout layout_image_group = (LinearLayout) groupView.findViewById(R.id.layout_image_group);

                            tv_listitem_ad_title_1.setText(feedAd.getTitle());
                            tv_listitem_ad_desc_1.setText(feedAd.getDescription());
                            adDefaultIcon.setImageBitmap(feedAd.getAdLogo());
                            // Images load only when at least three are present, and each of the
                            // first three loads only when valid; with fewer than three, all three
                            // slots stay empty.
                            if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {
                                TTImage image1 = feedAd.getImageList().get(0);
                                TTImage image2 = feedAd.getImageList().get(1);
                                TTImage image3 = feedAd.getImageList().get(2);
                                if (image1 != null && image1.isValid()) {
                                    ImageLoadHelper.loadImage(getActivity(), iv_listitem_image1, image1.getImageUrl());
                                }
                                if (image2 != null && image2.isValid()) {
                                    ImageLoadHelper.loadImage(getActivity(), iv_listitem_image2, image2.getImageUrl());
                                }
                                if (image3 != null && image3.isValid()) {
                                    ImageLoadHelper.loadImage(getActivity(), iv_listitem_image3, image3.getImageUrl());
                                }
                            }
                            // The whole image row is sized here, not the three single images, so
                            // the 1.78 ratio applies to the row.
                            setAspectHeight(layout_image_group);
                            bindFeedView(groupView, feedAd, listener);
                            break;
                        // Video events are only reported, and progress updates are ignored; the
                        // listener hears only the click and show from bindFeedView.
                        case FeedAdView.IMAGE_MODE_LARGE_VIDEO: // 大视频
                            View largeVideoView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);
                            TextView tv_listitem_ad_title_2 = (TextView) largeVideoView.findViewById(R.id.tv_listitem_ad_title);
                            TextView tv_listitem_ad_desc_2 = (TextView) largeVideoView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView adDefaultIcon_2 = (ImageView) largeVideoView.findViewById(R.id.adDefaultIcon);
                            FrameLayout iv_listitem_video = (FrameLayout) largeVideoView.findViewById(R.id.iv_listitem_video);
                            setAspectHeight(iv_listitem_video);
                            container.addView(largeVideoView);
                            tv_listitem_ad_title_2.setText(feedAd.getTitle());
                            tv_listitem_ad_desc_2.setText(feedAd.getDescription());
                            adDefaultIcon_2.setImageBitmap(feedAd.getAdLogo());
                            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ad) {
                                    // 埋点
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                }

                                @Override
                                public void onVideoError(int errorCode, int extraCode) {
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd ad) {
                                    // 埋点
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ad) {
                                    // 埋点
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ad) {
                                    // 埋点
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                }

                                @Override
                                public void onProgressUpdate(long current, long duration) {
                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ad) {
                                    // 埋点
                                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                }
                            });
                            // Show Your View
                            View videoView = feedAd.getAdView(); // 获取渲染好的广告view
                            // The SDK's view is added only when it has no parent, because
                            // Android's addView throws IllegalStateException for a view already
                            // attached elsewhere; the frame is cleared first so only one video
                            // view sits in it.
                            if (null != videoView) {
                                if (videoView.getParent() == null) {
                                    iv_listitem_video.removeAllViews();
                                    iv_listitem_video.addView(videoView);
                                }
                            }
                            // The whole video item is registered for clicks, not just the frame
                            // holding the SDK view.
                            bindFeedView(largeVideoView, feedAd, listener);
                            break;
                        // Other image modes add nothing to the container, bind no listener and
                        // never call the listener.
                        default:
                            break;
                    }

                } else {
                    // 埋点
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Requests one ad with a 640x320 accepted image size and deep links enabled. Only for render
     * type 1 is a template width set: the ad width from params goes through DisplayUtils.pxToDp,
     * and the height is passed as 0.
     */
    private AdSlot buildAdSlot(AdSlotParams params, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1) //广告加载数量
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true);
        if (getAdUnit().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(DisplayUtils.pxToDp(getActivity(), params.getAdWidth()), 0);
        }
        return builder.build();
    }

    /**
     * The width comes from the request field, not from any argument. The height is width / 1.78,
     * truncated: a width of 1080 gives 606.74, stored as 606. The view must already have layout
     * params, or getLayoutParams returns null and the assignment throws.
     */
    private void setAspectHeight(View view) {
        ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
        int width = request.getAdWidth();
        layoutParam.width = width;
        layoutParam.height = (int) (width / 1.78);
        view.setLayoutParams(layoutParam);
    }

    /**
     * Every failure on this path (a load error, an empty result, a render failure) reaches the
     * listener as code 2000, not the SDK's code.
     */
    private void loadExpressAd(ViewGroup container, InterstitialAd.InterstitialListener listener) {
        adNative.loadNativeExpressAd(buildAdSlot(request, getAdUnit().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 埋点
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                listener.onError(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.size() > 0) {
                    expressAd = ads.get(0);
                    // The dislike dialog needs an Activity, so when the container's context is
                    // something else no dislike callback is set.
                    Context context = container.getContext();
                    if (context instanceof Activity) {
                        expressAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Choosing a dislike reason empties the container; the listener is
                                // not told.
                                container.removeAllViews();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    // onAdShow is left empty because this path signals the show from
                    // onRenderSuccess, after the view is actually in the container.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // 埋点
                            reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            // 埋点
                            reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            listener.onError(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The container's tag must be an AdTag or null; any other tag type
                            // makes this cast throw. tag.delay is in seconds: a delay of 3 posts
                            // the show after 3000 ms.
                            AdTag tag = (AdTag) container.getTag();
                            if (tag != null) {
                                helper.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delayed task hops to the UI thread with
                                        // runOnUiThread so the container changes happen on the
                                        // main thread, whichever thread the helper posts on.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The container is cleared before the rendered view
                                                // is added, so at most one ad view stays inside, and
                                                // the show is reported only after it is attached.
                                                container.removeAllViews();
                                                container.addView(view);
                                                // 埋点
                                                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                                listener.onAdShow();
                                                recordCode(getAdUnit().getChannel(), 0);
                                            }
                                        });
                                    }
                                }, tag.delay * 1000L);
                            } else {
                                // With no tag, the rendered view is shown straight away, in the
                                // render callback's own thread context.
                                container.removeAllViews();
                                container.addView(view);
                                // 埋点
                                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                listener.onAdShow();
                                recordCode(getAdUnit().getChannel(), 0);
                            }
                        }
                    });
                    // A download listener is attached only for download-type ads; idle, active and
                    // paused progress are ignored, while failure, completion and install are
                    // reported with the file and app names formatted in.
                    if (expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        expressAd.setDownloadListener(new TTAppDownloadListener() {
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
                                // 埋点
                                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                // 埋点
                                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                // 埋点
                                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                            }
                        });
                    }
                    // render is called only after the dislike, interaction and download listeners
                    // are set, so the render result reaches the callbacks above.
                    expressAd.render();
                } else {
                    // 埋点
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An empty or null result is reported and then passed to the listener as error
                    // 2000.
                    listener.onError(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    /**
     * Only the template ad is destroyed, and nothing happens if none was loaded; the self-rendered
     * feedAd is left as it is.
     */
    @Override
    public void releaseInterstitial() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * The cached flag is ignored; each show starts a fresh load into the container.
     */
    @Override
    public void showInterstitial(ViewGroup container, @NonNull InterstitialAd.InterstitialListener listener, boolean cached) {
        loadInterstitialView(container, listener);
    }

    /**
     * Fails at once with code 2000 when AdManager2 has no TT manager, before touching adNative.
     * The event report is replaced on every load before any request goes out. Render type 0 takes
     * the self-rendered path and 1 the template path; any other value loads nothing and never
     * calls the listener.
     */
    @Override
    public void loadInterstitialView(ViewGroup container, @NonNull InterstitialAd.InterstitialListener listener) {
        if (AdManager2.getInstance().getTtAdManager() == null) {
            listener.onError(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adNative == null) {
            // createAdNative is called with the controller's Activity rather than the container's
            // context.
            adNative = AdManager2.getInstance().getTtAdManager().createAdNative(getActivity());
        }
        report = AdEventReport.create(request, 0, getAdUnit());
        if (getAdUnit().getRenderType() == 0) {
            loadFeedAd(container, listener);
        } else if (getAdUnit().getRenderType() == 1) { // 判断是自渲染还是模板，目前自渲染的 render_type = 0, 模板的 render_type = 1
            loadExpressAd(container, listener);
        }
    }

}
