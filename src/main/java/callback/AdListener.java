/*
 * Groups every action the app performs on request into one interface. Most methods take the
 * activity to act on and pass their parameters as strings. Only isAdPopEnabled and getConfigString
 * return values to the caller.
 */
package callback;

import android.app.Activity;

/**
 * What the app hands to the SDK facade (AdSdk.setListener): the actions that the app itself carries
 * out when the SDK or a page asks for them. ConfigSource forwards these calls to it; with no
 * listener set they do nothing.
 */
public interface AdListener {

    void setChannel(String channel);

    void startTask(Activity activity, String taskName, String taskCode);

    void showInterstitial(int placementId, String placementName, Activity activity, String adParams);

    void showAgreement(Activity activity, String adParams);

    /**
     * The placement id is a String here, unlike the int placement id that showInterstitial takes.
     */
    void showRewardAd(Activity activity, String placementId, String platform, String scene, String flag);

    boolean isAdPopEnabled();

    void markClosed(String message);

    void openDialog(int type, String callbackName, Activity activity, String params);

    void showDialog(Activity activity, String title, String content, String callbackName);

    void popAdWindowFinish(String adId);

    void downloadApp(Activity activity, String pkgName, String model, String target, String mode);

    void openPopAdWindow(Activity activity, String params);

    void launchPluginType(Activity activity, String model);

    /**
     * The digits the reward tip shows, one character per digit image.
     */
    String getConfigString();
}
