// Stand-in for the Noah ad SDK's native ad (plug-in SDK com.elravo.api.NativeAd). It is a blank ad:
// no assets, no app, no video; its view is blank and it reports itself shown once that view is up.
package com.elravo.api;

import android.app.Activity;
import android.view.View;

import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.List;

public class NativeAd implements NoahAd {
    private IAdInteractionListener interactionListener;
    private boolean shown;

    public NativeAssets getAdAssets() {
        return new NativeAssets();
    }

    /** A blank ad is no app, so it has no download details. */
    public void fetchDownloadApkInfo(DownloadApkInfoCallback callback) {
        callback.onDownloadApkInfo(null);
    }

    public void setInteractionListener(IAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setVideoLifeCallBack(IVideoLifeCallback callback) {
    }

    public void registerViewForInteraction(NativeAdView adView, View... clickViews) {
        adView.post(this::notifyShown);
    }

    public View getView(Activity activity) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(this);
        adView.post(this::notifyShown);
        return adView;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    public void destroy() {
        interactionListener = null;
    }

    private void notifyShown() {
        if (!shown && interactionListener != null) {
            shown = true;
            interactionListener.onAdShown();
        }
    }

    public interface DownloadApkInfoCallback {
        void onDownloadApkInfo(DownloadApkInfo info);
    }

    public static class NativeAssets {
        public String getDescription() {
            return "";
        }

        public Image getIcon() {
            return null;
        }

        public String getSource() {
            return "";
        }

        public Image getCover() {
            return null;
        }

        public List<Image> getCovers() {
            return null;
        }

        public int getCreateType() {
            return 0;
        }

        public boolean isAppAd() {
            return false;
        }
    }
}
