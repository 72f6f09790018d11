// Stand-in for the AnyThink ad SDK's com.anythink.nativead.api.NativeAd: a blank native ad (rendering adds a blank
// View, preparing answers shown).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final Context context;
    private ATNativeEventExListener eventListener;

    public NativeAd(Context context) {
        this.context = context;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    /**
     * Ignored: close clicks are never reported.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.addView(new View(context));
    }

    /**
     * Reports an impression at once, not when shown.
     */
    public void prepare(ATNativeAdView view, View prepareView) {
        if (eventListener != null) {
            eventListener.onAdImpressed(view, new ATAdInfo());
        }
    }
}
