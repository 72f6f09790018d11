/*
 * Shows a splash-style ad before opening a target Activity: loadAd requests a splash ad, and on
 * failure loadAndShow retries once through the backup loader. A success from either attempt
 * cancels the timeout, tells the listener and starts the target Activity, while a second failure
 * sends the collected error log to onResult. An optional timeout calls release, which clears the
 * listener so a late success launches nothing, and sends a summary event to SensorsTracker. Each
 * instance handles one load, since the loading flag is set and not cleared here.
 */
package ad.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ads.adapter.PangleSplashAdapter;
import ads.adapter.SplashAdapter;
import ads.splash.AdParamsHolder.AdPolicy;
import ads.splash.AdManager2;
import ads.splash.AdsFacade;
import ads.splash.ConfigReceiver;
import ads.splash.FullscreenAd;
import app.analytics.SensorsTracker;
import app.util.AdDispatcher;

import org.json.JSONObject;

import codec.StringDecoder;

/**
 * 广告启动编排器
 *
 * <p>加载广告，成功后启动目标Activity；失败时再次加载，并内置超时兜底。</p>
 */
public class AdLauncher {

    /** 广告编排回调接口 */
    public interface AdListener2 {
        /** 广告加载成功，cached标识是否来自缓存 */
        void onLaunch(boolean cached);
        /** 超时，广告流程结束 */
        void onClosed();
        /** 广告再次加载失败，报告失败信息 */
        void onResult(String adResultInfo);
    }

    /**
     * Bound to the looper of the constructing thread, so the timeout runs on that thread and this
     * object must be built on a thread with a looper.
     */
    private final Handler handler = new Handler();
    private AdListener2 listener;
    /**
     * Saved by loadAd so the retry and the final report use the same code.
     */
    private String adCode;
    private Class<? extends Activity> targetActivity;
    /** 标记广告流程已超时结束 */
    private boolean finished;
    /** 标记正在加载，防止重复请求 */
    private boolean loading;
    /** 标记是否已走再次加载流程 */
    private boolean shownDirectly;
    /** 广告展示日志，记录请求失败信息 */
    private final StringBuilder adShowInfo = new StringBuilder();

    public void setTargetActivity(Class<? extends Activity> activity) {
        this.targetActivity = activity;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * 广告超时兜底：超过限制时间后结束广告流程
     */
    private final Runnable timeoutTask = () -> {
        // Runs only if loadAd posted it with a positive limit and neither a success nor a second
        // failure removed it first.
        release();
    };

    /**
     * 再次加载广告，成功时启动目标Activity，失败时上报失败信息
     *
     * @param activity 宿主Activity，用于广告渲染和目标Activity启动
     */
    private void loadAndShow(Activity activity) {
        // Set before the retry request so the summary event reports that the retry path was taken,
        // even if that attempt is still pending.
        shownDirectly = true;
        requestAd(activity, adCode, true, new AdManager2.ManagerCallback() {
            @Override
            public void onSuccess() {
                // Passes true as fromCache, so the listener and the launched Activity see the
                // retry as a cached show.
                startTarget(activity, adCode, true);
            }

            @Override
            public void onError(int code, String msg) {
                adShowInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(true)
                          .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(code)
                          .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .append(msg).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timeout is removed but release is not called, so onClosed and the summary
                // event are skipped here and the listener gets the log through onResult.
                handler.removeCallbacks(timeoutTask);
                if (listener != null) {
                    listener.onResult(adShowInfo.toString());
                }
            }
        });
    }

    public void loadAd(final Activity activity, final String code, final long limitAdTime) {
        // Ignored while a load is running or after one has run on this instance.
        if (activity == null || loading) {
            return;
        }
        loading = true;
        adCode = code;

        // Zero or a negative limit posts no timeout, leaving the outcome to the ad callbacks
        // alone.
        if (limitAdTime > 0) {
            handler.postDelayed(timeoutTask, limitAdTime);
        }

        requestAd(activity, code, false, new AdManager2.ManagerCallback() {
            @Override
            public void onSuccess() {
                startTarget(activity, code, false);
            }

            @Override
            public void onError(int code, String msg) {
                // Once the timeout has fired, the failure is dropped and no retry starts.
                if (finished) return;
                // Each failure appends the attempt flag (false here, true on the retry), the code
                // and the message, so after two failures the log holds both entries in order.
                adShowInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(false)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(code)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadAndShow(activity);
            }
        });
    }

    private void release() {
        finished = true;
        if (listener != null) listener.onClosed();
        // Nulling the listener makes any later startTarget return early, so a success arriving
        // after the timeout opens nothing.
        listener = null;
        reportAdInfo();
    }

    /**
     * 通知广告加载成功并启动目标Activity
     *
     * @param activity  触发广告的Activity
     * @param adCode    广告码
     * @param fromCache 是否来自缓存
     */
    private void startTarget(Activity activity, String adCode, boolean fromCache) {
        handler.removeCallbacks(timeoutTask);
        if (listener == null) return;
        listener.onLaunch(fromCache);
        if (targetActivity != null) {
            Intent intent = new Intent(activity, targetActivity);
            // The target receives fromCache and the ad code as extras under two keys.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromCache);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            activity.startActivity(intent);
        }
    }

    private void reportAdInfo() {
        JSONObject info = new JSONObject();
        try {
            // On any exception the event is still sent with the fields put so far, and with no
            // source info it carries an empty object.
            AdSourceInfo adSource = AdDispatcher.loadAd(
                    adCode, 1);
            if (adSource != null) {
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getDesc());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdModule());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdModuleName());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdId());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getChannel());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getSource());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shownDirectly);
            }
        } catch (Throwable e) {
            SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            return;
        }
        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

    private void requestAd(Activity activity, String spaceId, final boolean isDirect,
                           final AdManager2.ManagerCallback callback) {
        // The view size is fixed at 1080 by 1920 whatever the device screen is.
        final AdSlotParams adConfig = new AdSlotParams.Builder()
                .adCode(spaceId)
                .adViewAcceptedSize(1080, 1920)
                .build();
        FullscreenAd ad;
        if (isDirect) {
            // isDirect picks the backup loader on the retry and the plain splash loader on the
            // first attempt.
            ad = AdsFacade.getLoaders().loadWithBackup(
                    adConfig, null, activity);
        } else {
            ad = AdsFacade.getLoaders().loadSplash(
                    adConfig, activity);
        }
        // A null ad is reported as code -1 at once, which on the first attempt starts the retry
        // synchronously inside this call.
        if (null == ad) {
            // 加载失败：回调通知失败
            if (callback != null) {
                callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null ad that is not a ConfigReceiver gets no policy, so neither callback fires and
        // only the timeout, if posted, ends the flow.
        if (ad instanceof ConfigReceiver) {
            // isDirect is passed on as the cache flag of the show report.
            reportAdShow(spaceId, isDirect);

            final FullscreenAd adRef = ad;

            ((ConfigReceiver) ad).onConfigReady(new AdPolicy() {

                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                // The adapter's fail runs before the caller hears of the error, so it is told
                // before the caller may start a retry.
                @Override
                public void onError(int code, String msg) {
                    // 先通知适配器失败，再回调调用方
                    if (adRef instanceof PangleSplashAdapter) {
                        ((PangleSplashAdapter) adRef).fail(code, msg, null);
                    } else if (adRef instanceof SplashAdapter) {
                        ((SplashAdapter) adRef).fail(code, msg, null);
                    }
                    if (callback != null) callback.onError(code, msg);
                }
            });
        }
    }

    /**
     * 上报广告展示
     */
    private void reportAdShow(String adCode, boolean isCacheShow) {
        // The channel id comes from ad.init.AdManager2, a different class from
        // ads.splash.AdManager2, and the report is sent only when it equals one of two
        // StringDecoder values.
        String channelId = ad.init.AdManager2.getInstance().getAppIdOrDefault();
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            return;
        }
        JSONObject info = new JSONObject();
        try {
            AdSourceInfo adSource = AdDispatcher.loadAd(
                    adCode, 1);

            if (adSource != null) {
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告码
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
                // 广告描述
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getDesc());
                // 广告模块
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdModule());
                // 广告模块名
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdModuleName());
                // 广告id
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getAdId());
                // 渠道
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource.getChannel());
                // Android's JSONObject.put with a null value removes the key, so this field is
                // present only for cache shows.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCacheShow ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null);
            }
        } catch (Throwable e) {
            SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            return;
        }

        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
    }

}
