/*
 * Pairs a TTSplashAd with the slot id and type it was loaded under, and forwards the splash view
 * and listener calls unchanged, so the view returned is the wrapped ad's own.
 */
package app.ads.wrapper;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Wraps a loaded TTSplashAd with the slot code id and ad type number it was loaded under; every call
 * passes through to the wrapped ad.
 */
public class SplashAdWrapper implements TTSplashAd {
    public final TTSplashAd ad;
    public final String slotId;
    public final int slotType;

    public SplashAdWrapper(TTSplashAd ad, String slotId, int slotType) {
        this.ad = ad;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public View getSplashView() {
        return ad.getSplashView();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        ad.setSplashInteractionListener(listener);
    }
}
