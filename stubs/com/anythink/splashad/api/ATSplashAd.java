// Stand-in for the AnyThink ad SDK's com.anythink.splashad.api.ATSplashAd: serves a blank splash (a load answers
// loaded; a show puts a blank View in the container and answers shown, then dismissed).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(false);
        }
    }

    /**
     * Dismisses at once, where a real splash stays up until skipped or it times out.
     */
    public void show(Activity activity, ViewGroup container) {
        if (container != null) {
            container.addView(new View(activity));
        }
        if (listener != null) {
            ATAdInfo info = new ATAdInfo();
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }
    }
}
