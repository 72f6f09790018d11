/*
 * Base video listener that implements every VideoListener callback, so subclasses override only
 * what they need. Failures and reward errors are written to the Android error log under TAG. The
 * show, bar-click and reward-verify callbacks go into the static onAdDismissed, whose body is
 * empty. The skip, download-finished and install callbacks call logEvent, which returns a fixed
 * string, and onVideoReady is empty.
 */
package app.ads;

import android.util.Log;

import java.util.Locale;

import ads.splash.VideoAd;

public abstract class AdListenerAdapter implements VideoAd.VideoListener {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onVideoReady(String adid) {
    }

    @Override
    public void onVideoFailed(int code, String message) {
        Log.e(TAG, "onDownloadFailed:[code=" + code + ",msg=" + message + "]");
        logEvent(1416273065, "cljm");
    }

    @Override
    public void onAdShow(String adid) {
        String message = "onAdShow ecpm:" + adid;
        onAdDismissed();
    }

    @Override
    public void onAdVideoBarClick() {
        // 广告点击
        onAdDismissed();
    }

    @Override
    public void onSkippedVideo() {
        // 广告跳过
        logEvent(135127867, "baaouafq");
    }

    @Override
    public void onDownloadFinished() {
        logEvent(268093009, "qtiu");
    }

    @Override
    public void onInstalled() {
        // 广告安装完成
        logEvent(1754559297, "hhtmrojkva");
    }

    @Override
    public void onVideoReward(int code, String message, String errChannel, String backupChannel) {
        // Formats with the device's default locale; %d prints code as an integer, and null channel
        // strings print as the text null.
        Log.e(TAG, String.format(Locale.getDefault(), "onError:[code=%d,msg=%s,errChannel=%s,backupChannel=%s]", code, message, errChannel, backupChannel));
        onAdDismissed();
    }

    @Override
    public void onRewardVerify() {
        onAdDismissed();
    }

    public static String logEvent(int code, String message) {
        return "ofp";
    }

    public static void onAdDismissed() {
    }
}
