// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.NativeResponse: a loaded native ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    int getMainPicWidth();

    int getMainPicHeight();

    MaterialType getMaterialType();

    int getAdActionType();

    String getActButtonString();

    int getDownloadStatus();

    String getBrandName();

    String getPublisher();

    long getAppSize();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    String getAppVersion();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    enum MaterialType {
        VIDEO
    }

    interface AdInteractionListener {
        void onADExposureFailed(int reason);

        void onAdUnionClick();

        void onADExposed();

        void onADStatusChanged();

        void onAdClick();
    }
}
