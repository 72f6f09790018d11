/*
 * Shows a legacy ad screen described by JSON, then after a delay chains a second ad chosen by that
 * JSON's ad config. showLegacyDialog checks the format, stores the listener and creates the
 * Handler that showAd uses to schedule dispatchAdType. dispatchAdType then drops the Handler and
 * loads either a video ad, whose reward triggers a further video ad, or a full-screen ad. Results
 * reach the stored listener as onDialogClose when the flow completes, or as onLegacyAction with a
 * decoded action string when parsing, ad creation or loading goes wrong.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.browser.sdk.core.ui.activity.VideoRewardActivity;
import app.browser.sdk.core.ui.activity.PullDialogActivity;
import ad.info.AdPanelInfo;
import ad.info.AdSimpleInfo;
import ad.config.AdSlotParams;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import app.util.DeviceUtils2;

import ad.init.AdManager2;

import ads.splash.AdsFacade;
import ads.splash.FullScreenAdCallback;
import ads.splash.LegacyDialogAd;
import ads.splash.VideoAd;

/**
 * Shows legacy dialog ads and, after a delay, chains the configured video or
 * full-screen ad.
 */
public class AdLauncher implements LegacyDialogAd {

    /**
     * Created on the calling thread's Looper by each showLegacyDialog call, and cleared by
     * dispatchAdType once the delayed dispatch runs.
     */
    private Handler handler;
    /**
     * Shared by every callback in this class. Each use checks for null because closeLegacyDialog
     * can clear it while delayed work or ad loads are still pending.
     */
    private LegacyDialogAd.LegacyDialogListener listener;

    @Override
    public void closeLegacyDialog() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Relies on handler having been set by showLegacyDialog, so call it through that method.
     * Format 1 opens VideoRewardActivity with the parsed AdPanelInfo, format 2 opens
     * PullDialogActivity with AdSimpleInfo, and any other format does nothing.
     */
    public void showAd(final Activity activity, int adFormat, String data) {
        if (adFormat == 1) {
            try {
                JSONObject object = new JSONObject(data);
                final AdPanelInfo panelInfo = new AdPanelInfo();
                panelInfo.jsonToObject(object);

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), panelInfo);

                intent.setClass(activity, VideoRewardActivity.class);
                activity.startActivity(intent);
                // A configured time of zero or less falls back to three seconds: time 5 gives a
                // 5000 ms delay, and time 0 gives 3000 ms.
                int delaySecs = panelInfo.adConfig.time > 0 ? panelInfo.adConfig.time : 3;

                // The Runnable captures panelInfo, so the follow-up ad uses the config parsed
                // here; dispatchAdType always receives null as its action JSON.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdType(activity, panelInfo.adConfig.adType, panelInfo.adConfig.adCode, null);
                    }
                }, delaySecs * 1000);
            } catch (Exception e) {
                // Any exception from parsing, filling the info object or starting the activity
                // lands here, before postDelayed runs, so no follow-up ad is scheduled.
                if (listener != null)
                    listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (adFormat == 2) {
            try {
                JSONObject object = new JSONObject(data);
                final AdSimpleInfo simpleInfo = new AdSimpleInfo();
                simpleInfo.jsonToObject(object);


                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), simpleInfo);

                intent.setClass(activity, PullDialogActivity.class);
                activity.startActivity(intent);

                int delaySecs = simpleInfo.adConfig.time > 0 ? simpleInfo.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdType(activity, simpleInfo.adConfig.adType, simpleInfo.adConfig.adCode, null);
                    }
                }, delaySecs * 1000);
            } catch (Exception e) {
                if (listener != null)
                    listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Entry point: only this method sets the listener and the handler before showAd runs.
     */
    @Override
    public void showLegacyDialog(Activity activity, int adFormat, String data, LegacyDialogAd.LegacyDialogListener listener) {
        // Format 1 is accepted with any data, and showAd reports a bad parse. Format 2 also needs
        // non-blank data. Every other case reports onLegacyAction at once.
        if (adFormat == 1 || (adFormat == 2 && !(DeviceUtils2.isBlank(data)))) {
            this.listener = listener;

            handler = new Handler();
            showAd(activity, adFormat, data);
        } else {
            if (listener != null)
                listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Here adFormat is the ad type from the parsed config: 4 loads a video ad through
     * requestAdFromJson, 5 loads a full-screen ad through requestVideoAd, and other values do
     * nothing.
     */
    private void dispatchAdType(Activity activity, int adFormat, String data, String data1) {
        // Clearing the handler here means that a later showAd needs a fresh showLegacyDialog call
        // to get a new one.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        // With ads disabled, the flow is treated as finished, so the listener gets onDialogClose
        // rather than onLegacyAction.
        if (!DeviceUtils2.isAdEnabled()) {
            if (listener != null) listener.onDialogClose();
        } else {


            if (adFormat == 4) {
                requestAdFromJson(activity, data, data1);
            } else if (adFormat == 5) {
                requestVideoAd(activity, data, data1);
            }

        }
    }

    /**
     * Action and task ids default to empty strings and are read from actionJson only when it is
     * not blank. Malformed JSON fails in the constructor, so both ids stay empty after the stack
     * trace is printed.
     */
    private void requestAdFromJson(final Activity activity, String adCode, String actionJson) {
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils2.isBlank(actionJson)) {
            try {
                JSONObject object = new JSONObject(actionJson);
                actionId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The slot parameters request a 1080 by 1920 view and carry the current user id from
        // AdManager2 together with the parsed ids.
        final AdSlotParams adParams = new AdSlotParams.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserId()).actionId(actionId).taskId(taskId).build();


        final VideoAd localFullScreenVideoAd = AdsFacade.getLoaders().createVideoAd(adParams, activity);
        if (localFullScreenVideoAd != null) {
            localFullScreenVideoAd.loadVideo(new VideoAd.VideoListener() {
                @Override
                public void onVideoFailed(int i, String s) {

                }

                // A ready video ends the legacy flow for the listener; the reward callback below
                // is what chains the next ad.
                @Override
                public void onVideoReady(String s) {
                    if (listener != null) listener.onDialogClose();
                }

                @Override
                public void onAdShow(String s) {

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onRewardVerify() {

                }

                @Override
                public void onDownloadFinished() {

                }

                @Override
                public void onInstalled() {

                }

                @Override
                public void onSkippedVideo() {

                }

                // Passes the reward name and transaction id on, so the follow-up ad is created
                // with them and with the same slot parameters.
                @Override
                public void onVideoReward(int rewardMessage, String taskId, String rewardName, String trans_id) {
                    requestAdFor(activity, adParams, rewardName, trans_id);
                }

            });
        } else {
            if (listener != null)
                listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Loads the follow-up video ad after a reward from the first one
    private void requestAdFor(Activity activity, AdSlotParams adParams, String rewardName, String transId) {
        // Uses the createVideoAd overload that takes the reward name and transaction id; a null
        // result is reported as an action and stops here.
        VideoAd rewardedVideoAd = AdsFacade.getLoaders().createVideoAd(adParams, rewardName, transId, activity);
        if (rewardedVideoAd == null) {
            if (listener != null)
                listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        rewardedVideoAd.loadVideo(new VideoAd.VideoListener() {
            @Override
            public void onVideoReady(String s) {
                if (listener != null) listener.onDialogClose();
            }

            @Override
            public void onVideoReward(int rewardMessage, String taskId, String rewardName, String trans_id) {
                // A reward from this second ad ends the chain with onLegacyAction instead of
                // requesting another ad.
                if (listener != null)
                    listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShow(String s) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoFailed(int i, String s) {

            }
        });
    }

    /**
     * Parses the ids the same way as requestAdFromJson, but loads a full-screen ad whose close,
     * rather than its readiness, signals completion.
     */
    private void requestVideoAd(final Activity activity, String adCode, String actionJson) {
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils2.isBlank(actionJson)) {
            try {
                JSONObject object = new JSONObject(actionJson);
                actionId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdSlotParams adParams = new AdSlotParams.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserId()).actionId(actionId).taskId(taskId).build();
        final FullScreenAdCallback localFullScreenVideoAd = AdsFacade.getLoaders().createFullScreenAd(adParams, activity);
        if (localFullScreenVideoAd != null)
            localFullScreenVideoAd.load(new FullScreenAdCallback.AdLoadCallback() {
                // A load or show error is reported to the listener as an action.
                @Override
                public void onError(int code, String message) {
                    if (listener != null)
                        listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(String transactionId) {
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClosed(String transactionId) {

                    if (listener != null) listener.onDialogClose();
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        else {
            // When no full-screen ad can be created for these parameters, this is reported the
            // same way as a load error.
            if (listener != null)
                listener.onLegacyAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
