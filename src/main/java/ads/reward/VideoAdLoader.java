/*
 * Loads reward video ads in two stages. load() checks configuration on a worker thread and
 * collects request parameters for each enabled extra source. It passes them to the base
 * reportParams and then schedules the PriorityRequestManager with a timeout. loadAds takes a list
 * of ad models and builds one SourceAdLoader per usable model. It ranks each source by its
 * position in the list and has each load from its model. The manager answers through listener, and
 * onSuccess makes the chosen loader currentAd for the player methods to forward to. Until a source
 * succeeds, those calls do nothing or return a default.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.ad.model.b;

import java.util.HashMap;
import java.util.List;

import adutil.AdConfigStore;
import adutil.AdControllerBase;
import adutil.AdLoadTracker;
import adutil.AdModelUtils;
import adutil.AdRequestScheduler;
import adutil.AdSourceRecycler;
import adutil.BannerAdCallback;
import adutil.BkParams;
import adutil.DeviceUtils;
import adutil.VbParams;
import adutil.VpParams;
import androidx.annotation.NonNull;

public class VideoAdLoader extends UrlLoader {

    /**
     * Source configuration for this media id; VM must be present with a non-empty position id, or
     * load() fails.
     */
    private HashMap<Integer, adentity.SourceConfig> adInfoMap;
    /**
     * Loaders built in loadAds, keyed by source type; the listener looks the winner up here.
     */
    private SparseArray<SourceAdLoader> adMap;
    private admodel.PriorityRequestManager requestManager;

    /**
     * Null until onSuccess selects a loader, so each forwarding method checks it first.
     */
    private SourceAdLoader currentAd;

    public VideoAdLoader(
        Context context, admodel.AdParams vinLoadParams,
        LoadingStateManager vinStateManager) {
        super(context, vinLoadParams);
        loadingStateManager = vinStateManager;
        adInfoMap = AdConfigStore.getSourceConfigs(vinLoadParams.getMediaId());
        adMap = new SparseArray<>();
        requestManager = new admodel.PriorityRequestManager(adInfoMap, posId,
            vinLoadParams.getMediaId());
    }

    /**
     * Builds a loader for one source type or returns null. VM needs only its config entry and
     * carries the user id and extra data. BK and VP also need isBkAvailable or isVpAvailable. VB
     * additionally needs DeviceUtils.getOrientation to return 1. An unrecognised type also gives
     * null.
     */
    private SourceAdLoader createAd(int vinAdType) {
        if (vinAdType == adconst.AdConstants.Source.VM) {
            adentity.SourceConfig vmAdInfo = adInfoMap.get(adconst.AdConstants.Source.VM);
            if (vmAdInfo != null) {
                admodel.AdParams videoLoadParams = new admodel.AdParams.Builder(
                    vmAdInfo.positionId)
                    .setUserId(loadParams.getUserId())
                    .setExtraData(loadParams.getExtraData())
                    .build();
                return new Logger(context, videoLoadParams);
            }
        } else if (vinAdType == adconst.AdConstants.Source.BK) {
            adentity.SourceConfig bkAdInfo = adInfoMap.get(adconst.AdConstants.Source.BK);
            if (AdControllerBase.isBkAvailable() && bkAdInfo != null) {
                admodel.AdParams bkLoadParams = new admodel.AdParams.Builder(
                    bkAdInfo.positionId)
                    .build();
                return new GradientHelper(context, bkLoadParams);
            }
        } else if (vinAdType == adconst.AdConstants.Source.VP) {
            adentity.SourceConfig vpAdInfo = adInfoMap.get(adconst.AdConstants.Source.VP);
            if (AdControllerBase.isVpAvailable() && vpAdInfo != null) {
                admodel.AdParams vpLoadParams = new admodel.AdParams.Builder(
                    vpAdInfo.positionId)
                    .build();
                return new AdLifecycle(context, vpLoadParams);
            }
        } else if (vinAdType == adconst.AdConstants.Source.VB) {
            adentity.SourceConfig vbAdInfo = adInfoMap.get(adconst.AdConstants.Source.VB);
            if (AdControllerBase.isVbAvailable() && vbAdInfo != null &&
                DeviceUtils.getOrientation(context) == 1) {
                admodel.AdParams vbLoadParams = new admodel.AdParams.Builder(
                    vbAdInfo.positionId)
                    .build();
                return new JsonUtils(context, vbLoadParams);
            }
        }
        return null;
    }

    @Override
    public void loadAds(@NonNull List<b> vinAdModelList, long expireTime) {
        // An empty list or a null first model fails at once with code 40218 (no ads, retry later),
        // before anything is saved or the manager is touched.
        if (vinAdModelList.size() == 0 ||
            vinAdModelList.get(0) == null) {
            notifyError(new adentity.AdLoadError(
                40218,
                "没有广告，建议过一会儿重试", posId, null, null));
            return;
        }
        saveAds(vinAdModelList);
        requestManager.setListener(listener);
        // The count is the number of models, including any for which createAd returns null, not
        // the number of loaders built.
        requestManager.setCount(vinAdModelList.size());
        for (int i = 0; i < vinAdModelList.size(); i++) {
            b adModel = vinAdModelList.get(i);
            int adSource = AdModelUtils.getSourceType(adModel);
            SourceAdLoader uAd = createAd(adSource);
            if (uAd != null) {
                // The model's index becomes that source's priority, e.g. models [BK, VM] give BK 0
                // and VM 1. If two models share a source type, the later loader replaces the
                // earlier one in adMap.
                requestManager.setPriority(adSource, i);
                adMap.put(adSource, uAd);
                uAd.setRequestManager(requestManager);
                uAd.setMediaId(loadParams.getMediaId());
                uAd.setPosId(posId);
                uAd.loadFromModel(adModel, expireTime);
            }
        }
        // Every model was unusable (unknown type or source not available), so the same 40218 error
        // is raised; the manager's listener and count have already been set.
        if (adMap.size() == 0) {
            adentity.AdLoadError uError = new adentity.AdLoadError(
                40218,
                "没有广告，建议过一会儿重试", posId, null, null);
            notifyError(uError);
        }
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
            // -3 while no source has been selected.
            return -3;
        }
        return currentAd.getCurrentPosition();
    }

    @Override
    public void play(Activity vinActivity) {
        if (currentAd != null) {
            // A throwing play becomes playback error 402128 for the state manager, and VideoStatus
            // is set back to not playing.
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
    public void notifyError(@NonNull adentity.AdLoadError error) {
        // Only delegates to the base notifyError.
        super.notifyError(error);
    }

    @Override
    public void release() {
        // adMap is cleared after the base release; the selected loader is still released
        // afterwards through its own currentAd reference, which the clear does not touch.
        super.release();
        if (adMap != null) {
            adMap.clear();
        }
        if (currentAd != null) {
            currentAd.release();
        }
    }

    @Override
    public String getRequestId() {
        if (currentAd == null) {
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

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public void load() {
        // The work runs as a SafeRunnable on WorkerThread, so load() returns before the
        // configuration check and request report happen, and failures reach the state manager from
        // that thread.
        adthread.WorkerThread.execute(new adthread.SafeRunnable() {
            @Override
            public void safeRun() {
                adentity.SourceConfig adData = adInfoMap
                    .get(adconst.AdConstants.Source.VM);
                // VM is mandatory: a missing entry or an empty position id fails with 40212, and
                // nothing is requested or scheduled.
                if (adData == null || TextUtils.isEmpty(adData.positionId)) {
                    if (loadingStateManager != null)
                        loadingStateManager
                            .onLoadFailed(new admodel.AdError(40212, "广告配置未获取，请杀掉进程重新进应用尝试"));
                    return;
                }
                // 获取广告源列表
                HashMap<String, String> reportParams = new HashMap<>();
                // The list always starts with VM, and each further source is prefixed with a
                // comma, e.g. VM then BK gives "VM,BK", so no trailing comma needs trimming.
                StringBuilder adSourceBuilder = new StringBuilder();
                adSourceBuilder.append(adconst.AdConstants.Source.VM);
                adentity.SourceConfig bkAdData = adInfoMap
                    .get(adconst.AdConstants.Source.BK);
                // Each extra source adds its request parameters only when its AdControllerBase
                // switch is on and it has a config entry; BkParams also takes the fixed value 7. A
                // later putAll overwrites any key an earlier one set.
                if (AdControllerBase.isBkEnabled() && bkAdData != null) {
                    reportParams.putAll(BkParams.build(bkAdData.positionId, 7));
                    adSourceBuilder.append(",");
                    adSourceBuilder.append(adconst.AdConstants.Source.BK);
                }
                adentity.SourceConfig vpAdData = adInfoMap
                    .get(adconst.AdConstants.Source.VP);
                if (AdControllerBase.isVpEnabled() && vpAdData != null) {
                    reportParams.putAll(VpParams.build(vpAdData.positionId));
                    adSourceBuilder.append(",");
                    adSourceBuilder.append(adconst.AdConstants.Source.VP);
                }
                adentity.SourceConfig vbAdData = adInfoMap
                    .get(adconst.AdConstants.Source.VB);
                if (AdControllerBase.isVbEnabled() && vbAdData != null) {
                    reportParams.putAll(VbParams.build(vbAdData.positionId));
                    adSourceBuilder.append(",");
                    adSourceBuilder.append(adconst.AdConstants.Source.VB);
                }
                // 上报广告请求
                VideoAdLoader.this.reportParams(2, 1, -1, false,
                    reportParams);
                // 开始请求广告
                AdRequestScheduler.schedule(requestManager, AdConfigStore.getTimeout(5));
                // The request is reported with the joined source list after the manager has been
                // scheduled with the timeout from AdConfigStore key 5.
                AdLoadTracker.reportRequest("9",
                    adSourceBuilder.toString(), posId,
                    loadParams.getMediaId(), 1, true);
            }
        });
    }

    // 广告加载 Listener
    private admodel.AdLoadListener listener = new admodel.AdLoadListener() {

        @Override
        public void onResponse(adnet.AdResponse data) {
            // A non-empty request id replaces sessionId; each response is reported under type "9"
            // with the last argument true.
            if (!TextUtils.isEmpty(data.requestId))
                sessionId = data.requestId;
            AdLoadTracker.reportResponse(
                "9",
                data.sourceId, String.valueOf(data.status),
                data.message, data.positionId, data.requestId,
                data.materialIds, data.adType, data.token,
                true);
        }

        @Override
        public void onSuccess(Integer adSource) {
            // A source id with no loader in adMap leaves currentAd null and skips setup, but the
            // map is still recycled.
            currentAd = adMap.get(adSource);
            if (currentAd != null) {
                currentAd.setSessionId(sessionId);
                // Detached from the request manager, the winner now receives the state manager,
                // video callback and load time used for playback.
                currentAd.setRequestManager(null);
                currentAd.setStateManager(loadingStateManager);
                currentAd.setVideoCallback(videoCallback);
                currentAd.setLoadTime(System
                    .currentTimeMillis());
                currentAd.onSelected();
                // Here both Logger (VM) and JsonUtils (VB) signal caching through onVideoCached on
                // the callback directly, while BK and VP loaders use notifyCached.
                if (currentAd instanceof Logger || currentAd instanceof JsonUtils) {
                    if (videoCallback != null) {
                        videoCallback.onVideoCached();
                    }
                } else {
                    currentAd.notifyCached();
                }
                VideoStatus.getInstance().setCachedTime(
                    System.currentTimeMillis());
                // Runs after currentAd is set, because the banner callback is chosen by its type.
                reportCurrentAdType();
            }
            
            AdSourceRecycler.recycle(adSource, adMap);
        }

        @Override
        public void onFailed(int vinCode, String vinMessage) {
            // The manager's code and message are forwarded as they are, and recycle gets null
            // because no source won.
            if (loadingStateManager != null) {
                loadingStateManager
                    .onLoadFailed(new admodel.AdError(vinCode, vinMessage));
            }
            AdSourceRecycler.recycle(null, adMap);
        }
    };

    /**
     * Logger maps to the VM banner callback, GradientHelper to BK and AdLifecycle to VP; a
     * JsonUtils (VB) or null currentAd reports nothing.
     */
    private void reportCurrentAdType() {
        if (currentAd instanceof Logger) {
            BannerAdCallback.report(
                bannerCallbackMap
                    .get(adconst.AdConstants.Source.VM));
        } else if (currentAd instanceof GradientHelper) {
            BannerAdCallback.report(
                bannerCallbackMap
                    .get(adconst.AdConstants.Source.BK));
        } else if (currentAd instanceof AdLifecycle) {
            BannerAdCallback.report(
                bannerCallbackMap
                    .get(adconst.AdConstants.Source.VP));
        }
    }

}
