// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.CpuAdView: a blank content-ad view; requesting data answers
// an ad impression.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class CpuAdView extends View {
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appSid, int channel, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Reports one ad impression at once and loads no content, unlike the real view.
     */
    public void requestData() {
        if (listener != null) {
            listener.onAdImpression("1");
        }
    }

    public interface CpuAdViewInternalStatusListener {
        void onLpContentStatus(Map<String, Object> customEventData);

        void loadDataError(String message);

        void onContentImpression(String impressionContentNums);

        void onContentClick();

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onExitLp();
    }
}
