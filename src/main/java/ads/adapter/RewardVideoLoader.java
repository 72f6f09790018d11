/*
 * Loads and plays a rewarded video ad for one ad unit, forwards the ad SDK's playback, reward and
 * download callbacks to a VideoListener, and reports each event through reportSimple. loadVideo
 * creates the event report and then takes an ad from AdManager2 or requests a new one. Either path
 * ends in setupRewardVideo, which attaches the listeners and then shows the ad on the UI thread.
 * An optional tip overlay is created from the stored template and is driven by the playback
 * callbacks. The two resolve helpers share the cached packageInfo, packageName and appName fields,
 * so a parsed APK is reused.
 */
package ads.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.util.ActivityOverlayCallbacks;
import app.util.DeviceUtils2;

import ad.config.AdConfigResponse;
import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.config.AppConfig;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.init.AdManager2;
import app.util.AdCallbacks.AdLoadListener;
import ads.splash.VideoAd;

import codec.StringDecoder;

/**
 * Uses the inherited request, report and listener fields and the reportSimple and recordCode
 * helpers from AdController.
 */
public class RewardVideoLoader extends AdController implements VideoAd {
    /**
     * Set from takeRewardVideo or from the load callback, and it must be non-null before
     * setupRewardVideo runs.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Null unless the template setting matched, so every callback null-checks it before use.
     */
    private ActivityOverlayCallbacks tipDialog;
    private String packageName;
    /**
     * Shared by both resolvers, so whichever runs first fetches it and the other reuses it.
     */
    private PackageInfo packageInfo;
    private String appName;

    /**
     * The cached names start null, so the first resolve call has to fetch them.
     */
    public RewardVideoLoader(AdSlotParams slot, AdSourceInfo adUnit, String scene, Activity activity) {
        super(slot, adUnit, scene, activity, true);
        this.packageName = null;
        this.appName = null;
        this.packageInfo = null;
    }

    /**
     * Both listeners are attached before showRewardVideoAd is posted, so the callbacks fired by
     * showing find them in place.
     */
    private void setupRewardVideo(@NonNull final VideoAd.VideoListener videoListener) {
        AdConfigResponse.AdConfigModel adConfig = AdManager2.getInstance().getConfigModel();
        if (adConfig != null) {
            AppConfig storedSetting = adConfig.getTemplate();
            // The overlay is created only when the config model and its template exist and the
            // template's tips setting equals the decoded value; otherwise tipDialog keeps whatever
            // it held before.
            if (storedSetting != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedSetting.getShowRewardVideoTips())) {
                this.tipDialog = new ActivityOverlayCallbacks();
                this.tipDialog.attach(getActivity());
            }
        }
        this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
            public void onAdShow() {
                // On show, reports the event, notifies the video listener, closes the controller
                // listener if set, records code 4 for the unit's channel and then shows the tip
                // overlay.
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                videoListener.onAdShow(null);
                if (RewardVideoLoader.this.listener != null) {
                    RewardVideoLoader.this.listener.onClose();
                }
                RewardVideoLoader.this.recordCode(RewardVideoLoader.this.getAdUnit().getChannel(), 4);
                if (RewardVideoLoader.this.tipDialog != null) {
                    RewardVideoLoader.this.tipDialog.show();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                videoListener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (RewardVideoLoader.this.listener != null) {
                    RewardVideoLoader.this.listener.onClose();
                }
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                videoListener.onVideoReady(null);
                // After closing, starts a new load for the same ad unit with type 4 and no
                // callback, then resets the overlay.
                app.util.AdManager2.getInstance().loadAd(RewardVideoLoader.this.request, RewardVideoLoader.this.getAdUnit(), 4, null);
                if (RewardVideoLoader.this.tipDialog != null) {
                    RewardVideoLoader.this.tipDialog.reset();
                }
            }

            @Override
            public void onVideoComplete() {
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            @Override
            public void onSkippedVideo() {
                // A skip reports and forwards the event, then releases the overlay instead of
                // resetting it.
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                videoListener.onSkippedVideo();
                if (RewardVideoLoader.this.tipDialog != null) {
                    RewardVideoLoader.this.tipDialog.release();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The reward name goes into the report whether or not verification passed; only a
                // verified reward reaches onRewardVerify, and errorCode and errorMsg are not used.
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), rewardName);
                if (rewardVerify) {
                    videoListener.onRewardVerify();
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            }

            @Override
            public void onVideoError() {
                if (RewardVideoLoader.this.listener != null) {
                    RewardVideoLoader.this.listener.onClose();
                }
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A playback error goes to the listener through onVideoReward with code 2400, the
                // same route used when the SDK version is missing or loading fails.
                videoListener.onVideoReward(2400, StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoLoader.this.getAdUnit().getChannel(), RewardVideoLoader.this.getScene());
                if (RewardVideoLoader.this.tipDialog != null) {
                    RewardVideoLoader.this.tipDialog.dismiss();
                }
            }
        });
        this.rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // The report detail is formatted from the file name plus the resolved package and
                // app names; onInstalled builds the same detail.
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, RewardVideoLoader.this.resolvePackageName(fileName), RewardVideoLoader.this.resolveAppName(fileName, appName)));
                videoListener.onDownloadFinished();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, RewardVideoLoader.this.resolvePackageName(fileName), RewardVideoLoader.this.resolveAppName(fileName, appName)));
                videoListener.onInstalled();
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                // Unlike the finish and install cases, this detail uses the SDK's appName
                // directly, and the listener then gets onVideoFailed with code 2400.
                RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName, appName));
                videoListener.onVideoFailed(2400, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onIdle() {
            }
        });
        // Showing is posted to the activity's UI thread, whichever thread called setupRewardVideo,
        // including the load callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoLoader.this.rewardVideoAd.showRewardVideoAd(RewardVideoLoader.this.getActivity());
            }
        });
    }

    /**
     * Returns the cached name once it is non-blank, so later calls ignore fileName. Otherwise it
     * fetches packageInfo if it is missing, takes its packageName and falls back to a decoded
     * constant when the result is still blank. Exceptions are swallowed, and the field is returned
     * as it stands, which may be null.
     */
    private String resolvePackageName(String fileName) {
        try {
            if (DeviceUtils2.isBlank(this.packageName)) {
                if (this.packageInfo == null) {
                    this.packageInfo = DeviceUtils2.getApkPackageInfo(AdManager2.getInstance().getContext(), fileName);
                }
                if (this.packageInfo != null) {
                    this.packageName = this.packageInfo.packageName;
                }
                if (DeviceUtils2.isBlank(this.packageName)) {
                    this.packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        return this.packageName;
    }

    /**
     * Once appName is non-blank it is returned for any later fileName. Otherwise the label comes
     * from PackageManager for the shared packageInfo. A blank label, missing package info or any
     * exception all fall back to defaultAppName, for example the name the SDK passed to
     * onDownloadFinished.
     */
    private String resolveAppName(String fileName, String defaultAppName) {
        try {
            if (DeviceUtils2.isBlank(this.appName)) {
                if (this.packageInfo == null) {
                    this.packageInfo = DeviceUtils2.getApkPackageInfo(AdManager2.getInstance().getContext(), fileName);
                }
                if (this.packageInfo != null) {
                    PackageManager packageManager = AdManager2.getInstance().getContext().getPackageManager();
                    this.appName = String.valueOf(packageManager.getApplicationLabel(this.packageInfo.applicationInfo));
                }
                if (DeviceUtils2.isBlank(this.appName)) {
                    this.appName = defaultAppName;
                }
            }
        } catch (Exception e) {
            this.appName = defaultAppName;
        }
        return this.appName;
    }

    @Override // ads.splash.VideoAd
    public void loadVideo(@NonNull final VideoAd.VideoListener videoListener) {
        // A null SDK version fails the request at once through onVideoReward with code 2400, and
        // no report or ad is created.
        if (AdManager2.getInstance().getSdkVersion() == null) {
            videoListener.onVideoReward(2400, StringDecoder.decode(new byte[]{}, new byte[]{}), getAdUnit().getChannel(), getScene());
            return;
        }
        // A fresh report is created for each load, before either path can fire callbacks.
        this.report = AdEventReport.create(this.request, 4, getAdUnit());
        // A non-null result skips the network request and goes straight to setup.
        this.rewardVideoAd = app.util.AdManager2.getInstance().takeRewardVideo(getAdUnit());
        if (this.rewardVideoAd != null) {
            setupRewardVideo(videoListener);
        } else {
            // The timeout is started only on the request path, not when an ad is already
            // available.
            startTimeout();
            app.util.AdManager2.getInstance().loadAd(this.request, getAdUnit(), 4, new AdLoadListener() {
                @Override // AdCallbacks.AdLoadListener
                public void onRewardVideoAdLoad(TTRewardVideoAd videoAd) {
                    RewardVideoLoader.this.rewardVideoAd = videoAd;
                    RewardVideoLoader.this.setupRewardVideo(videoListener);
                }

                @Override // AdCallbacks.AdLoadListener
                public void onError(int errorCode, String errorMsg) {
                    // On a load error the controller listener is closed, the SDK message is
                    // reported, and it is passed on through onVideoReward with code 2400.
                    if (RewardVideoLoader.this.listener != null) {
                        RewardVideoLoader.this.listener.onClose();
                    }
                    RewardVideoLoader.this.reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    videoListener.onVideoReward(2400, errorMsg, RewardVideoLoader.this.getAdUnit().getChannel(), RewardVideoLoader.this.getScene());
                }
            });
        }
    }

    @Override // ads.splash.VideoAd
    public void showVideo(@NonNull VideoAd.VideoListener videoListener, boolean isPsbVideo) {
        loadVideo(videoListener);
    }
}
