// Stand-in for the Noah ad SDK's interaction listener (plug-in SDK com.elravo.api).
package com.elravo.api;

public interface IAdInteractionListener {
    void onAdClicked();

    void onAdShown();

    void onAdClosed();

    void onAdEvent(int event, Object data);

    void onDownloadStatusChanged(int status);
}
