/*
 * Declares the share service returned by ServiceRegistry.getShareService. Getters expose the
 * share's id, text fields, URL, image, channel, scene, type and class. getShareExtra takes a
 * channels string. Each shareTo method takes an Activity and targets one destination.
 */
package app.service;

import android.app.Activity;
import android.content.Context;

import app.webview.TitleBarConfig;

public interface ShareApi extends ServiceInfo {
    @Override
    String getName();

    String getShareId();

    String getShareTitle();

    String getShareDesc();

    String getShareText();

    String getShareUrl();

    String getShareImage();

    String getShareChannel();

    String getShareScene();

    String getShareType();

    Class getShareClass();

    String getShareExtra(String channels);

    /**
     * Unlike the shareTo methods, this opens a page and takes a plain Context and a TitleBarConfig.
     */
    void openWebPage(Context context, TitleBarConfig config);

    void shareToWechat(Activity activity);

    void shareToMoments(Activity activity);

    void shareToQq(Activity activity);

    void shareToWeibo(Activity activity);

    void shareToCopy(Activity activity);

    void shareToSms(Activity activity);

    void shareToSystem(Activity activity);

    void shareToLink(Activity activity);

    void shareToFriend(Activity activity);
}
