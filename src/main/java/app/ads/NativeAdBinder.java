/*
 * Binds a GMNativeAd that is not an express ad into a caller's ViewGroup, choosing a layout by the
 * ad's image mode. bindNativeAd calls prepareContainer first, which finds a container marked by a
 * string-resource tag, or inflates one, wraps a found one in a TTNativeAdView, and returns the
 * resource id of the tag used. An image, group or video binder then looks up tagged child views
 * inside that container, keeps them in a view holder and builds a GMViewBinder from their ids.
 * Each binder ends in bindViewData, which wires the dislike dialog, registers click and creative
 * views with the ad, and fills text, icon and call-to-action label. Every lookup uses tag strings
 * read from BaseApp.instance resources, so layouts must carry those tags.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import com.chicken.weixungift.R;
import com.app.main.BaseApp;

import app.util7.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.coin.ImageLoadUtil;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Every method is static and no fields are kept, so all state lives in the views; a second call on
 * the same parent reuses whatever tagged container that parent already holds.
 */
public class NativeAdBinder {

    /**
     * layoutId goes to each GMViewBinder.Builder, while the container comes from prepareContainer.
     * feedCallback is only used to report a dislike. A null ad, an express ad or a null parent
     * returns at once and leaves the parent unchanged.
     */
    public static void bindNativeAd(Activity activity, int layoutId, ViewGroup parent, GMNativeAd ad, QfqAdLoader.QfqFeedCallback feedCallback) {
        if (ad == null || ad.isExpressAd() || parent == null) {
            return;
        }

        int containerIndex;

        // An image mode not listed here matches no case, so nothing is bound and the parent is
        // left as it was. Modes 2, 3 and 16 share bindImageAd and differ only in the tag and the
        // fallback layout; 5 and 15 share the video path.
        switch (ad.getAdImageMode()) {
            case 2:
                containerIndex = prepareContainer(activity, parent, R.string.qfq_tag_gm_native_type_small, R.layout.qfq_ad_small_pic);
                bindImageAd(activity, layoutId, parent, containerIndex, ad, feedCallback);
                break;

            case 3:
                containerIndex = prepareContainer(activity, parent, R.string.qfq_tag_gm_native_type_large, R.layout.qfq_ad_large_pic);
                bindImageAd(activity, layoutId, parent, containerIndex, ad, feedCallback);
                break;
            case 4:
                containerIndex = prepareContainer(activity, parent, R.string.qfq_tag_gm_native_type_group, R.layout.qfq_ad_group_pic);
                bindGroupAd(activity, layoutId, parent, containerIndex, ad, feedCallback);
                break;
            case 5:
            case 15:
                containerIndex = prepareContainer(activity, parent, R.string.qfq_tag_gm_native_type_video, R.layout.qfq_ad_large_video);
                bindVideoAd(activity, layoutId, parent, containerIndex, ad, feedCallback);
                break;
            case 16:
                containerIndex = prepareContainer(activity, parent, R.string.qfq_tag_gm_native_type_vertical, R.layout.qfq_ad_vertical_pic);
                bindImageAd(activity, layoutId, parent, containerIndex, ad, feedCallback);
                break;
        }
    }

    /**
     * Holds the tagged views found in one container; a field stays null when the container has no
     * view with that tag, so later code checks for null or filters nulls out.
     */
    private static class AdViewHolder {
        public View dislikeView;
        public TextView titleText;
        public TextView sourceText;
        public TextView descriptionText;
        public ImageView iconImage;
        public View callToActionView;
        public ViewGroup logoLayout;
        /**
         * Set by the image and group binders; the video path builds its binder inline and passes
         * it straight to bindViewData, leaving this field null.
         */
        public GMViewBinder binder;

        private AdViewHolder() {
            super();
        }
    }

    /**
     * Used by the image path; bindViewData adds mainImage to the click views when the holder is of
     * this type.
     */
    private static class LargePicViewHolder extends AdViewHolder {
        public ImageView mainImage;

        private LargePicViewHolder() {
            super();
        }
    }

    /**
     * Used by the video path; videoContainer is the view whose id becomes the binder's media view
     * id and it joins the click views.
     */
    private static class VideoViewHolder extends AdViewHolder {
        public FrameLayout videoContainer;

        private VideoViewHolder() {
            super();
        }
    }

    /**
     * Used by the group path; all three images join the click views, and the first also serves as
     * the binder's main image.
     */
    private static class GroupViewHolder extends AdViewHolder {
        public ImageView groupImage1;
        public ImageView groupImage2;
        public ImageView groupImage3;

        private GroupViewHolder() {
            super();
        }
    }

    /**
     * Looks for the shared container tag before the type tag, so a parent with a shared container
     * uses it for every image mode. Returns a string resource id, which each binder turns back
     * into the tag text to find the container again.
     */
    private static int prepareContainer(Activity activity, ViewGroup parent, int containerTagId, int adLayoutId) {
        // Starts as the type tag and switches to the shared tag only when the shared container is
        // found.
        int index = containerTagId;
        // 优先使用通用容器，没有时再找对应类型的容器
        View container = parent.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_type_all));
        if (container != null) {
            index = R.string.qfq_tag_gm_native_type_all;
        } else {
            container = parent.findViewWithTag(BaseApp.instance.getResources().getString(containerTagId));
        }
        // With no tagged container, every child of parent is removed and the type's layout is
        // inflated in its place. The returned index is then the type tag, so that layout must
        // contain a view with that tag, because the binders use the lookup result without a null
        // check.
        if (container == null) {
            parent.removeAllViews();
            // Inflating with parent and attachToRoot false gives the view layout params from
            // parent; addView then attaches it.
            View view = LayoutInflater.from(BaseApp.instance).inflate(adLayoutId, parent, false);
            parent.addView(view);
        } else if (!(container instanceof TTNativeAdView)) {
            parent.removeView(container);
            container.setVisibility(View.VISIBLE);
            // Clearing the inner tag and tagging the wrapper leaves one view with that tag, so
            // later lookups return the wrapper, which bindViewData passes to registerView.
            container.setTag(null);
            TTNativeAdView ttContainer = new TTNativeAdView(activity);
            ttContainer.addView(container);
            ttContainer.setTag(BaseApp.instance.getResources().getString(index));
            // The wrapper is appended after the parent's remaining children, so the container may
            // move to the end of its siblings.
            parent.addView(ttContainer);
        }
        return index;
    }

    /**
     * Serves the small, large and vertical layouts; root is the container from prepareContainer,
     * found again by tag inside parent.
     */
    private static void bindImageAd(Activity activity, int layoutId, @NonNull View parent, int containerIndex, @NonNull GMNativeAd ad, QfqAdLoader.QfqFeedCallback feedCallback) {
        LargePicViewHolder viewHolder = new LargePicViewHolder();
        View root = parent.findViewWithTag(BaseApp.instance.getResources().getString(containerIndex));
        viewHolder.titleText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.sourceText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.mainImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        viewHolder.iconImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToActionView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        viewHolder.dislikeView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        // 隐藏组图和视频区域
        View imageContainer = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        if (imageContainer != null) {
            imageContainer.setVisibility(View.GONE);
        }
        View video = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (video != null) {
            video.setVisibility(View.GONE);
        }

        // Only ids of views that were found are passed, so a layout may leave out any tagged
        // field. Each value is what getId returns, which is View.NO_ID for a view with no id.
        GMViewBinder.Builder viewBinderBuilder = new GMViewBinder.Builder(layoutId);
        if (viewHolder.titleText != null) {
            viewBinderBuilder.titleId(viewHolder.titleText.getId());
        }
        if (viewHolder.sourceText != null) {
            viewBinderBuilder.sourceId(viewHolder.sourceText.getId());
        }
        if (viewHolder.descriptionText != null) {
            viewBinderBuilder.descriptionTextId(viewHolder.descriptionText.getId());
        }
        if (viewHolder.mainImage != null) {
            // Shown again here because the group and video binders hide the main image in a shared
            // container.
            viewHolder.mainImage.setVisibility(View.VISIBLE);
            viewBinderBuilder.mainImageId(viewHolder.mainImage.getId());
        }
        if (viewHolder.callToActionView != null) {
            viewBinderBuilder.callToActionId(viewHolder.callToActionView.getId());
        }
        if (viewHolder.iconImage != null) {
            viewBinderBuilder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            // Emptied and raised above its siblings before its id goes to the binder, so a logo
            // from an earlier binding does not remain.
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            viewBinderBuilder.logoLayoutId(viewHolder.logoLayout.getId());
        }
        GMViewBinder viewBinder = viewBinderBuilder.build();

        viewHolder.binder = viewBinder;

        // Registration and text filling run before the main image load.
        bindViewData(activity, parent, containerIndex, viewHolder, ad, viewBinder, feedCallback);

        // The main image is loaded only for a non-null URL; the target may be null when the layout
        // has no main image tag.
        if (ad.getImageUrl() != null) {
            ImageLoadUtil.loadImageNoPlaceholder(activity, ad.getImageUrl(), viewHolder.mainImage);
        }
    }

    /**
     * Serves the three-image layout, with the same lookup and builder steps as the image path plus
     * three image slots.
     */
    private static void bindGroupAd(Activity activity, int layoutId, @NonNull View parent, int containerIndex, @NonNull GMNativeAd ad, QfqAdLoader.QfqFeedCallback feedCallback) {
        GroupViewHolder viewHolder = new GroupViewHolder();
        View root = parent.findViewWithTag(BaseApp.instance.getResources().getString(containerIndex));
        // Only the shared container has its group area shown again, since the image and video
        // binders hide it there; a group-only container keeps the visibility its layout gives it.
        // The shared container must hold a group-content view, as this lookup is not null-checked.
        if (R.string.qfq_tag_gm_native_type_all == containerIndex) {
            View groupContent = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
            groupContent.setVisibility(View.VISIBLE);
        }
        // Main image and video are hidden so a shared container shows only the group area.
        View mainImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        if (mainImage != null) {
            mainImage.setVisibility(View.GONE);
        }
        View video = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        if (video != null) {
            video.setVisibility(View.GONE);
        }

        viewHolder.titleText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.sourceText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToActionView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));

        viewHolder.groupImage1 = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image1));
        viewHolder.groupImage2 = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image2));
        viewHolder.groupImage3 = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image3));

        viewHolder.dislikeView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        GMViewBinder.Builder viewBinderBuilder = new GMViewBinder.Builder(layoutId);
        if (viewHolder.titleText != null) {
            viewBinderBuilder.titleId(viewHolder.titleText.getId());
        }
        if (viewHolder.sourceText != null) {
            viewBinderBuilder.sourceId(viewHolder.sourceText.getId());
        }
        if (viewHolder.descriptionText != null) {
            viewBinderBuilder.descriptionTextId(viewHolder.descriptionText.getId());
        }
        // groupImage1 serves both as the binder's main image id and, below, as group image 1.
        if (viewHolder.groupImage1 != null) {
            viewBinderBuilder.mainImageId(viewHolder.groupImage1.getId());
        }
        if (viewHolder.callToActionView != null) {
            viewBinderBuilder.callToActionId(viewHolder.callToActionView.getId());
        }
        if (viewHolder.iconImage != null) {
            viewBinderBuilder.iconImageId(viewHolder.iconImage.getId());
        }

        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            viewBinderBuilder.logoLayoutId(viewHolder.logoLayout.getId());
        }

        if (viewHolder.groupImage1 != null) {
            viewBinderBuilder.groupImage1Id(viewHolder.groupImage1.getId());
        }
        if (viewHolder.groupImage2 != null) {
            viewBinderBuilder.groupImage2Id(viewHolder.groupImage2.getId());
        }
        if (viewHolder.groupImage3 != null) {
            viewBinderBuilder.groupImage3Id(viewHolder.groupImage3.getId());
        }

        GMViewBinder viewBinder = viewBinderBuilder.build();

        viewHolder.binder = viewBinder;

        bindViewData(activity, parent, containerIndex, viewHolder, ad, viewBinder, feedCallback);

        // URLs are loaded only when the list holds at least three: a list of two loads none, and
        // entries past the third are ignored. Each slot is loaded only when its URL is non-null.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String url1 = ad.getImageList().get(0);
            String url2 = ad.getImageList().get(1);
            String url3 = ad.getImageList().get(2);
            if (url1 != null) {
                ImageLoadUtil.loadImageNoPlaceholder(activity, url1, viewHolder.groupImage1);
            }
            if (url2 != null) {
                ImageLoadUtil.loadImageNoPlaceholder(activity, url2, viewHolder.groupImage2);
            }
            if (url3 != null) {
                ImageLoadUtil.loadImageNoPlaceholder(activity, url3, viewHolder.groupImage3);
            }
        }
    }

    /**
     * Serves the video layouts; main image and group area are hidden and the video area is shown,
     * the reverse of the image path.
     */
    private static void bindVideoAd(Activity activity, int layoutId, @NonNull View parent, int containerIndex, @NonNull GMNativeAd ad, QfqAdLoader.QfqFeedCallback feedCallback) {
        VideoViewHolder viewHolder = new VideoViewHolder();
        View root = parent.findViewWithTag(BaseApp.instance.getResources().getString(containerIndex));
        View mainImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        if (mainImage != null) {
            mainImage.setVisibility(View.GONE);
        }
        View imageContainer = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
        if (imageContainer != null) {
            imageContainer.setVisibility(View.GONE);
        }
        // 视频字段要动态加入
        if (R.string.qfq_tag_gm_native_type_all == containerIndex) {
            View video = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
            if (video == null) {
                ViewGroup main = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_main_content));
                TTMediaView mediaView = (TTMediaView) LayoutInflater.from(BaseApp.instance).inflate(R.layout.qfq_ad_tt_video, main, false);
                // 视频高度为屏幕宽度减去边距后的一半
                int videoHeight = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F)) / 2;
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                // Params come from inflating against main with attachToRoot false; they are only
                // changed when present.
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = videoHeight;
                    mediaView.setLayoutParams(params);
                }
                main.addView(mediaView);
            }
        }

        viewHolder.titleText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.sourceText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToActionView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));

        viewHolder.logoLayout = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));

        // This lookup runs after any media view was added, so it can find a newly inserted view
        // carrying the video tag.
        viewHolder.videoContainer = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_video));

        viewHolder.dislikeView = root.findViewWithTag(BaseApp.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        GMViewBinder.Builder viewBinderBuilder = new GMViewBinder.Builder(layoutId);
        if (viewHolder.titleText != null) {
            viewBinderBuilder.titleId(viewHolder.titleText.getId());
        }
        if (viewHolder.sourceText != null) {
            viewBinderBuilder.sourceId(viewHolder.sourceText.getId());
        }
        if (viewHolder.descriptionText != null) {
            viewBinderBuilder.descriptionTextId(viewHolder.descriptionText.getId());
        }

        if (viewHolder.videoContainer != null) {
            // Made visible because the image and group binders hide the video area in a shared
            // container.
            viewHolder.videoContainer.setVisibility(View.VISIBLE);
            viewBinderBuilder.mediaViewIdId(viewHolder.videoContainer.getId());
        }

        if (viewHolder.callToActionView != null) {
            viewBinderBuilder.callToActionId(viewHolder.callToActionView.getId());
        }
        if (viewHolder.iconImage != null) {
            viewBinderBuilder.iconImageId(viewHolder.iconImage.getId());
        }

        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            viewBinderBuilder.logoLayoutId(viewHolder.logoLayout.getId());
        }

        bindViewData(activity, parent, containerIndex, viewHolder, ad, viewBinderBuilder.build(), feedCallback);
    }

    /**
     * rootView is the parent given to bindNativeAd, not the container: dislike hides it and it
     * joins the click views, while the container found by containerIndex is what registerView
     * receives.
     */
    private static void bindViewData(Activity activity, View rootView, int containerIndex, AdViewHolder viewHolder, GMNativeAd ad, GMViewBinder nativeViewBinder, QfqAdLoader.QfqFeedCallback feedCallback) {
        if (ad.hasDislike()) {
            if (viewHolder.dislikeView != null) {
                // The dialog is fetched once per binding, only when dislike is supported and a
                // dislike view exists; a null dialog makes the click do nothing.
                GMAdDislike dislikeDialog = ad.getDislikeDialog(activity);
                viewHolder.dislikeView.setVisibility(View.VISIBLE);
                viewHolder.dislikeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dislikeDialog != null) {
                            dislikeDialog.showDislikeDialog();
                            // The callback is set on every click, after the dialog is shown.
                            dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onSelected(int position, String value) {
                                    // Choosing a reason hides the whole parent, not only the
                                    // container, then tells the callback only if it is a
                                    // QfqNativeFeedCallback; other callback types get no notice.
                                    if (rootView != null) {
                                        rootView.setVisibility(View.GONE);
                                    }
                                    if (feedCallback != null && feedCallback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                                        ((QfqAdLoader.QfqNativeFeedCallback) feedCallback).onDislike();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onRefuse() {

                                }
                            });
                        }
                    }
                });
            }
        } else {
            // Without dislike support the dislike view is hidden so it cannot be tapped.
            if (viewHolder.dislikeView != null) {
                viewHolder.dislikeView.setVisibility(View.GONE);
            }
        }

        // Click views are the parent, the text fields and the icon, then the holder's media views
        // chosen by its runtime type; a plain AdViewHolder adds none of those.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        if (viewHolder.sourceText != null) {
            clickViews.add(viewHolder.sourceText);
        }
        clickViews.add(viewHolder.titleText);
        clickViews.add(viewHolder.descriptionText);
        if (viewHolder.iconImage != null) {
            clickViews.add(viewHolder.iconImage);
        }

        if (viewHolder instanceof LargePicViewHolder) {
            clickViews.add(((LargePicViewHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof VideoViewHolder) {
            clickViews.add(((VideoViewHolder) viewHolder).videoContainer);
        } else if (viewHolder instanceof GroupViewHolder) {
            clickViews.add(((GroupViewHolder) viewHolder).groupImage1);
            clickViews.add(((GroupViewHolder) viewHolder).groupImage2);
            clickViews.add(((GroupViewHolder) viewHolder).groupImage3);
        }

        // The call-to-action view is registered on its own as a creative view, apart from the
        // click views.
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(viewHolder.callToActionView);
        // removeAll with a singleton null drops every null entry, so views missing from the
        // layout, some added above without checks, never reach registerView.
        clickViews.removeAll(Collections.singleton(null));
        creativeViews.removeAll(Collections.singleton(null));

        // 在广告容器上注册点击区域和创意区域
        View root = rootView.findViewWithTag(BaseApp.instance.getResources().getString(containerIndex));
        root.setVisibility(View.VISIBLE);
        // Binds the ad to the container with the click views, creative views and binder built by
        // the caller.
        ad.registerView((ViewGroup)root, clickViews, creativeViews, nativeViewBinder);

        if (viewHolder.titleText != null) {
            viewHolder.titleText.setText(ad.getTitle());
        }

        if (viewHolder.descriptionText != null) {
            viewHolder.descriptionText.setText(ad.getDescription());
        }

        // A null or empty source falls back to the fixed label "广告来源".
        if (viewHolder.sourceText != null) {
            String source = ad.getSource();
            if (TextUtils.isEmpty(source)) {
                viewHolder.sourceText.setText("广告来源");
            } else {
                viewHolder.sourceText.setText(source);
            }
        }

        // The icon is loaded only for a non-null URL; an empty string still goes to the loader,
        // and the target may be null.
        String iconUrl = ad.getIconUrl();
        if (iconUrl != null) {
            ImageLoadUtil.loadImageNoPlaceholder(activity, iconUrl, viewHolder.iconImage);
        }

        // The interaction type picks the label: 4 uses the action text or "立即下载", 2 and 3 use the
        // action text or "查看详情", and 5 always uses "立即拨打" and ignores the action text. Button
        // extends TextView, so both branches set the same text; a view that is neither is only
        // made visible.
        if (viewHolder.callToActionView != null) {
            switch (ad.getInteractionType()) {
                case 4:
                    viewHolder.callToActionView.setVisibility(View.VISIBLE);
                    if (viewHolder.callToActionView instanceof Button) {
                        ((Button)viewHolder.callToActionView).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                    } else if (viewHolder.callToActionView instanceof TextView) {
                        ((TextView)viewHolder.callToActionView).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                    }
                    break;
                case 2:
                case 3:
                    viewHolder.callToActionView.setVisibility(View.VISIBLE);
                    if (viewHolder.callToActionView instanceof Button) {
                        ((Button)viewHolder.callToActionView).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                    } else if (viewHolder.callToActionView instanceof TextView) {
                        ((TextView)viewHolder.callToActionView).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                    }
                    break;
                case 5:
                    viewHolder.callToActionView.setVisibility(View.VISIBLE);
                    if (viewHolder.callToActionView instanceof Button) {
                        ((Button)viewHolder.callToActionView).setText("立即拨打");
                    } else if (viewHolder.callToActionView instanceof TextView) {
                        ((TextView)viewHolder.callToActionView).setText("立即拨打");
                    }
                    break;
                // Any other interaction type hides the call-to-action view.
                default:
                    viewHolder.callToActionView.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
