/*
 * Starts every configured ad source at once for one reward video slot and keeps whichever source
 * the shared ParallelRequestManager reports as successful. load() builds one SourceAdLoader per
 * usable source into adMap, gives each the same request manager, and starts them all. It then
 * schedules that manager with a configured timeout, and the manager answers through listener.
 * onSuccess makes the matching entry currentAd. Until then the player methods (play, volume, size,
 * position, request id) do nothing or return a default, and after that they forward to it.
 * sessionId is taken from responses and handed to the chosen loader.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;

import adutil.AdConfigStore;
import adutil.AdControllerBase;
import adutil.AdLoadTracker;
import adutil.AdRequestScheduler;
import adutil.AdSourceRecycler;
import adutil.BannerAdCallback;

public class MixedAdLoader extends UrlLoader {

    /**
     * Per-source configuration for this media id, keyed by source constant; a source is started
     * only when its entry is non-null.
     */
    private HashMap<Integer, adentity.SourceConfig> adInfoMap;
    /**
     * Loaders started by load(), keyed by source constant, so a source id from the manager can be
     * mapped back to its loader.
     */
    private SparseArray<SourceAdLoader> adMap;
    private admodel.ParallelRequestManager requestManager;

    /**
     * Loader of the winning source; null until onSuccess sets it, which is why every forwarding
     * method checks it first.
     */
    private SourceAdLoader currentAd;

    public MixedAdLoader(
        Context context, admodel.AdParams adLoadParams,
        LoadingStateManager stateManager) {
        super(context, adLoadParams);
        loadingStateManager = stateManager;
        adInfoMap = AdConfigStore.getSourceConfigs(adLoadParams.getMediaId());
        adMap = new SparseArray<>();
        // The manager gets the same config map, position and media id; its listener and count are
        // only set later, in load().
        requestManager = new admodel.ParallelRequestManager(adInfoMap, posId,
            adLoadParams.getMediaId());
    }

    @Override
    public void setVolume(int volume) {
        if (currentAd != null) {
            currentAd.setVolume(volume);
        }
    }

    @Override
    public int getCurrentPosition() {
        if (currentAd == null) {
            // -3 is returned while no source has been selected.
            return -3;
        }
        return currentAd.getCurrentPosition();
    }

    @Override
    public void play(Activity vinActivity) {
        if (currentAd != null) {
            // Any exception from the source's play becomes a playback error (code 402128) for the
            // state manager, and the shared VideoStatus is reset to not playing, so the caller
            // sees a failure rather than a crash.
            try {
                currentAd.play(vinActivity);
            } catch (Exception e) {
                VideoStatus.getInstance().setPlaying(false);
                if (loadingStateManager != null)
                    loadingStateManager
                        .onLoadFailed(new admodel.AdError(402128,
                            "视频播放出错，建议重试"));
            }
        }
    }

    @Override
    public void release() {
        // Base release runs first; only the selected loader is released here, and the other
        // entries in adMap are left as they are.
        super.release();
        if (currentAd != null) {
            currentAd.release();
        }
    }

    @Override
    public String getRequestId() {
        if (currentAd == null) {
            // Empty string, not null, before any source is selected.
            return "";
        }
        return currentAd.getRequestId();
    }

    @Override
    public void setSize(int width, int height) {
        if (currentAd != null) {
            currentAd.setSize(width, height);
        }
    }

    // 广告加载 Listener
    private admodel.AdLoadListener listener = new admodel.AdLoadListener() {

        @Override
        public void onResponse(adnet.AdResponse data) {
            // Only a non-empty request id replaces sessionId, so a response without one keeps the
            // id from an earlier response.
            if (!TextUtils.isEmpty(data.requestId))
                sessionId = data.requestId;
            // Reports each source response under type "9"; VideoAdLoader makes the same call with
            // the last argument true instead of false.
            AdLoadTracker.reportResponse(
                "9",
                data.sourceId, String.valueOf(data.status),
                data.message, data.positionId, data.requestId,
                data.materialIds, data.adType, data.token,
                false);
        }

        @Override
        public void onSuccess(Integer adSource) {
            // adSource is the winning source constant from the manager; if adMap has no loader for
            // it, setup is skipped but the map is still recycled.
            currentAd = adMap.get(adSource);
            if (currentAd != null) {
                currentAd.setSessionId(sessionId);
                // The winner is detached from the request manager and only now given the state
                // manager, video callback and load time it serves playback with.
                currentAd.setRequestManager(null);
                currentAd.setStateManager(loadingStateManager);
                currentAd.setVideoCallback(videoCallback);
                currentAd.setLoadTime(System
                    .currentTimeMillis());
                currentAd.onSelected();
                // A JsonUtils (VB) winner signals caching by calling onVideoCached on the callback
                // directly; every other source goes through its own notifyCached.
                if (currentAd instanceof JsonUtils) {
                    if (videoCallback != null) {
                        videoCallback.onVideoCached();
                    }
                } else {
                    currentAd.notifyCached();
                }
                VideoStatus.getInstance().setCachedTime(
                    System.currentTimeMillis());
                // Must follow the assignment of currentAd, since the banner callback is chosen by
                // currentAd's type.
                reportCurrentAdType();
            }
            AdSourceRecycler.recycle(adSource, adMap);
        }

        @Override
        public void onFailed(int code, String message) {
            // The manager's failure is forwarded with its own code and message, and recycle
            // receives null because no source was chosen.
            if (loadingStateManager != null) {
                loadingStateManager
                    .onLoadFailed(new admodel.AdError(code, message));
            }
            AdSourceRecycler.recycle(null, adMap);
        }
    };

    /**
     * Reports the banner callback registered for the selected type: Logger maps to VM,
     * GradientHelper to BK and AdLifecycle to VP; a JsonUtils (VB) or null currentAd reports
     * nothing.
     */
    private void reportCurrentAdType() {
        if (currentAd instanceof Logger) {
            BannerAdCallback.report(bannerCallbackMap
                .get(adconst.AdConstants.Source.VM));
        } else if (currentAd instanceof GradientHelper) {
            BannerAdCallback.report(bannerCallbackMap
                .get(adconst.AdConstants.Source.BK));
        } else if (currentAd instanceof AdLifecycle) {
            BannerAdCallback.report(bannerCallbackMap
                .get(adconst.AdConstants.Source.VP));
        }
    }

    @Override
    public void load() {
        // Collects the started source constants as a comma-terminated list, e.g. VM and VP give
        // "VM,VP,". It serves both as the test that anything started and as the request report.
        StringBuilder adSourceBuilder = new StringBuilder();
        // VM
        if (adInfoMap
            .get(adconst.AdConstants.Source.VM) != null) {
            // VM needs only a config entry and is the only source given the caller's user id and
            // extra data; BK, VP and VB also need their AdControllerBase switch on and get only a
            // position id.
            admodel.AdParams videoLoadParams = new admodel.AdParams.Builder(
                adInfoMap.get(adconst.AdConstants.Source.VM).positionId)
                .setUserId(loadParams.getUserId())
                .setExtraData(loadParams.getExtraData())
                .build();
            Logger vmAd = new Logger(context, videoLoadParams);
            adMap.put(adconst.AdConstants.Source.VM, vmAd);
            adSourceBuilder.append(adconst.AdConstants.Source.VM);
            adSourceBuilder.append(",");
        }
        // BK
        if (AdControllerBase.isBkEnabled() && adInfoMap
            .get(adconst.AdConstants.Source.BK) != null) {
            admodel.AdParams bkLoadParams = new admodel.AdParams.Builder(
                adInfoMap.get(adconst.AdConstants.Source.BK).positionId)
                .build();
            GradientHelper bkAd = new GradientHelper(context, bkLoadParams);
            adMap.put(adconst.AdConstants.Source.BK, bkAd);
            adSourceBuilder.append(adconst.AdConstants.Source.BK);
            adSourceBuilder.append(",");
        }
        // VP
        if (AdControllerBase.isVpEnabled() && adInfoMap
            .get(adconst.AdConstants.Source.VP) != null) {
            admodel.AdParams vpLoadParams = new admodel.AdParams.Builder(
                adInfoMap.get(adconst.AdConstants.Source.VP).positionId)
                .build();
            AdLifecycle vpAd = new AdLifecycle(context, vpLoadParams);
            adMap.put(adconst.AdConstants.Source.VP, vpAd);
            adSourceBuilder.append(adconst.AdConstants.Source.VP);
            adSourceBuilder.append(",");
        }
        // VB
        if (AdControllerBase.isVbEnabled() && adInfoMap
            .get(adconst.AdConstants.Source.VB) != null) {
            admodel.AdParams vbLoadParams = new admodel.AdParams.Builder(
                adInfoMap.get(adconst.AdConstants.Source.VB).positionId)
                .build();
            JsonUtils vbAd = new JsonUtils(context, vbLoadParams);
            adMap.put(adconst.AdConstants.Source.VB, vbAd);
            adSourceBuilder.append(adconst.AdConstants.Source.VB);
            adSourceBuilder.append(",");
        }
        // adMap holds exactly one entry per source added above, so this size is the count handed
        // to the manager before any loader starts.
        int sourceSize = adMap.size();
        if (adSourceBuilder.length() > 0) {
            requestManager.setListener(listener);
            requestManager.setCount(sourceSize);
            for (int i = 0; i < sourceSize; i++) {
                SourceAdLoader uAd = adMap.valueAt(i);
                if (uAd != null) {
                    uAd.setRequestManager(requestManager);
                    uAd.setMediaId(loadParams.getMediaId());
                    uAd.setPosId(posId);
                    // The VM loader (Logger) is started through loadWithParams with fixed
                    // arguments; the others use their plain load().
                    if (uAd instanceof Logger) {
                        uAd.loadWithParams(
                            2,
                            1,
                            -1,
                            false);
                    } else {
                        uAd.load();
                    }
                }
            }
            // The timeout comes from AdConfigStore key 9, the same type code used in the reports.
            AdRequestScheduler.schedule(requestManager, AdConfigStore.getTimeout(9));
            // substring drops the trailing comma, so "VM,VP," is reported as "VM,VP"; the builder
            // is non-empty in this branch, so length - 1 is never negative.
            AdLoadTracker.reportMixedRequest("9",
                adSourceBuilder.substring(0, adSourceBuilder.length() - 1),
                posId, loadParams.getMediaId());
        } else {
            // No source had a config entry and, where required, its switch on, so the load fails
            // with code 40212 asking the user to restart the app.
            if (loadingStateManager != null) {
                loadingStateManager.onLoadFailed(
                    new admodel.AdError(
                        40212,
                        "广告配置未获取，请杀掉进程重新进应用尝试"));
            }
        }
    }
}
