// Stand-in for the Huawei ads SDK's com.huawei.openalliance.ad.views.PPSSplashView: a blank splash view; a load answers
// loaded, then dismissed.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends View {
    private AdListener listener;

    public PPSSplashView(Context context) {
        super(context);
    }

    public void setAdSlotParam(AdSlotParam param) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded();
            listener.onAdDismissed();
        }
    }

    public void destroyView() {
    }
}
