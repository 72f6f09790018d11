// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.XNativeView: a blank video view; rendering answers started
// and completed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class XNativeView extends View {
    private INativeVideoListener listener;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse response) {
    }

    public void setVideoMute(boolean mute) {
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Reports start then completion at once, playing nothing; the setters above are ignored.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderingStart();
            listener.onCompletion();
        }
    }
}
