/*
 * Callbacks that JsBridge2 makes into its page: config and video requests carry raw string params,
 * video results carry two strings, and captcha results carry a success flag and a message.
 */
package app.host;

import android.app.Activity;

/**
 * The web page that hosts JsBridge2: gets the page config, ad and captcha results, and the
 * script's ready call.
 */
public interface PageHost {

    Activity getActivity();

    void onSetupConfig(String configJson);

    void onPullVideo(int type, String params);

    void onVideoDone(String video, String showInfo);

    void onAdFailed();

    void deliverCaptcha(boolean isSuccess, String errorMsg);

    void onReady();
}
