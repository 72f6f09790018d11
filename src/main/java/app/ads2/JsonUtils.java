/*
 * bindAds stores the model list by reference, and requestAds answers at once, on the calling
 * thread, with one empty LoadingStateManager per model. Without bindAds, or with an empty list,
 * the inherited listener gets an empty list; with no listener nothing is reported.
 */
package app.ads2;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.ArrayList;
import java.util.List;

import request.AdRequestCallback;

/**
 * The native ad loader that NativeAdController drives. The ad SDK cannot be had here, so a request
 * answers loaded with one blank ad for each bound ad model.
 */
public class JsonUtils extends BaseNativeAdLoader {
    private List<b> adModels;

    public JsonUtils(Context context, AdRequestCallback callback, NativeAdListener listener) {
        super(context, callback, listener);
    }

    @Override
    public void bindAds(List<b> adModels) {
        this.adModels = adModels;
    }

    @Override
    public void requestAds() {
        // For example, three bound models give a list of three blank ads; a later change to the
        // bound list changes the next request's count.
        List<LoadingStateManager> ads = new ArrayList<>();
        if (adModels != null) {
            for (int i = 0; i < adModels.size(); i++) {
                ads.add(new LoadingStateManager() {
                });
            }
        }
        if (listener != null) {
            listener.onADLoaded(ads);
        }
    }
}
