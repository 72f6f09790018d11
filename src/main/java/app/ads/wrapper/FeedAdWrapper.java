package app.ads.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.List;

/**
 * Wraps a loaded TTFeedAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class FeedAdWrapper implements TTFeedAd {
    public final TTFeedAd ad;
    public final String slotId;
    public final int slotType;

    public FeedAdWrapper(TTFeedAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public Bitmap getAdLogo() {
        return ad.getAdLogo();
    }

    @Override
    public List<TTImage> getImageList() {
        return ad.getImageList();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        ad.setActivityForDownloadApp(activity);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        ad.registerViewForInteraction(container, clickViews, creativeViews, listener);
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        ad.setVideoAdListener(listener);
    }

    @Override
    public View getAdView() {
        return ad.getAdView();
    }
}
