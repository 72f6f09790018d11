// Stand-in for the GroMore mediation SDK class GMNativeAd: a blank native ad, with no text, images or dislike;
// its express view is a blank view. Registering its views or rendering it answers shown.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

public class GMNativeAd {
    private final View expressView;
    private GMNativeAdListener listener;

    GMNativeAd(Context context) {
        expressView = new View(context);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports a show as soon as views are registered, while the SDK reports it when the
     * ad is displayed.
     */
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder viewBinder) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void render() {
        if (listener instanceof GMNativeExpressAdListener) {
            ((GMNativeExpressAdListener) listener).onRenderSuccess(0, 0);
        }
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public View getExpressView() {
        return expressView;
    }

    public boolean isExpressAd() {
        return false;
    }

    // A large-image ad (mode 3) that has no image, so the app's self-render layout takes it.
    public int getAdImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getActionText() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public boolean hasDislike() {
        return false;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public GMAdEcpmInfo getBestEcpm() {
        return new GMAdEcpmInfo();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }

    public void destroy() {
    }
}
