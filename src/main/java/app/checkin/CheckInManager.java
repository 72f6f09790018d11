/*
 * Decides when the check-in dialog and the newcomer reward screen open, using a check-in setting
 * fetched from the server and cached in a LiveData. startFromHome or startFromPush records the
 * entry source, the activity and a new Handler, then fetches the setting to preload an ad feed.
 * showCheckIn registers a process lifecycle observer and fetches the setting again, and
 * handleSettingResult then opens a screen, shows an ad, or arms a timer. Timers are stored as
 * SystemClock.elapsedRealtime deadlines (newcomerTime, checkInTime) and are posted on the shared
 * Handler in chunks of at most 20 seconds. They are paused when the app goes to the background and
 * resumed from the stored deadline when it returns to the foreground.
 */
package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import app.ui.newcomer.activity.NewcomerRewardDialog;
import app.ui.newcomer.activity.CheckInDialogActivity;
import app.sdk.newcomer.ui.dialog.CheckInDialog;

import org.json.JSONObject;

import app.util3.DateUtils2;
import app.util3.FileUtil;
import app.util3.RequestBuilder;
import app.util3.ToastUtil;

import loader.UrlLoader;

import app.service.JsonApi;
import app.service.JsonCallbacks;
import app.service.ServiceRegistry;

import adrule.AdCacheManager;

import app.checkin.CheckInState;

import app.metrics2.ResultCallback;

import vch.qqf.common.utils.QfqStringUtil;

// 签到 & 新人红包控制管理器
public class CheckInManager {

    private final String TAG = getClass().getSimpleName();
    /**
     * Created eagerly, so every caller in the process shares one set of timers, flags and cached
     * setting.
     */
    private static CheckInManager instance = new CheckInManager();
    /**
     * Set only by startSession. postTask, removeTask, refresh, doCheckIn and getRule use it, while
     * showAd, showCheckIn and tryAutoShow use the activity passed to them instead.
     */
    private Activity activity;
    /**
     * Filled lazily by getRule and then kept for the life of the process.
     */
    private AdCacheManager ruleConfig;

    /**
     * Created in startSession after the login check, on the calling thread's Looper. A later
     * startSession replaces it, and removeTask only removes callbacks queued on the current
     * instance.
     */
    private Handler handler;
    /**
     * 10 * 60 * 1000 = 600000 ms. scheduleCheckIn uses it as the minimum check-in interval,
     * restartNewcomer as the full newcomer delay, and tryAutoShow divides it by 3 (200000 ms) for
     * the first-ad delay.
     */
    private long taskIntervalMs = 10 * 60 * 1000L;
    /**
     * Only showAd assigns this, and only to true, so the shouldShowAd paths in handleSettingResult
     * and onResume show the ad at most once per process.
     */
    private boolean adShown;
    /**
     * Set by stopNewcomerTask when it interrupts a running newcomer timer, and cleared by
     * tryAutoShow when it restarts that timer.
     */
    private boolean pendingRetry;
    /**
     * 入口来源
     *
     * @see app.checkin.CheckInManager#startFromPush(Activity)
     * @see app.checkin.CheckInManager#startFromHome(Activity)
     */
    private short entrySource;
    /**
     * Non-null exactly while the observer is registered with ProcessLifecycleOwner; cancelAllTasks
     * clears it.
     */
    private LifecycleObserver lifecycleObserver;
    /**
     * Holds the most recent successfully parsed setting; a failed or empty fetch leaves the
     * previous value in place.
     */
    private MutableLiveData<CheckInState> settingLiveData = new MutableLiveData<>();

    /**
     * 0 means no newcomer timer is armed. The value comes from elapsedRealtime, so wall-clock
     * changes do not move it.
     */
    private long newcomerTime; // 新人定时红包到时时间
    private Runnable newcomerTask; // 新人定时红包任务

    /**
     * 0 means no check-in timer is armed. tryAutoShow treats any non-zero value as "already
     * scheduled" and returns early.
     */
    private long checkInTime; // 签到定时任务到时时间
    private Runnable checkInTask; // 签到定时器任务

    /**
     * Holds no setup beyond the logging calls; all fields keep their declared defaults.
     */
    private CheckInManager() {
        logEvent(0.6070994F, "enqdl", "ummbvkv", 3802059075289662204L);
        log();
        logEvent(0.7150844F, "hfuqc", "lsyhuje", -1817489965487487022L);
    }

    public static CheckInManager getInstance() {
        return instance;
    }

    // 拉取签到配置, 成功后更新到 LiveData 并回调
    public void fetchSetting(ResultCallback callback) {
        // When no account is logged in, no request is sent and the callback receives null at once,
        // the same result as a network error.
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            logStep();
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // A POST to the "Home/GetCheckinSetting" path, with the base taken from the share service.
        RequestBuilder requestBuilder = RequestBuilder.newPost(ServiceRegistry.getShareService().getShareImage(), "Home/GetCheckinSetting");
        JsonApi.ResponseCallback responseCallback = new JsonApi.ResponseCallback<JSONObject>() {

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onError(String message) {
                // Errors report null, so callers cannot tell a failure apart from being logged
                // out.
                if (callback != null) {
                    callback.onResult(null);
                }
                logResponse(-8636420640798872113L, false, 0.157103468512088);
            }

            @Override
            public void onSuccess(JSONObject result) {
                // A null body or a body that fails to parse gives a null state, and the LiveData
                // is not updated.
                CheckInState state = result == null ? null : QfqStringUtil.fromJson(result.toString(), CheckInState.class);
                logResponse(892340667503757860L, false, 0.7641175114817319);
                if (state != null) {
                    // On the main thread setValue makes getSetting return the new state before the
                    // callback runs. From another thread postValue defers the update, so the
                    // callback can run while getSetting still returns the old value.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        settingLiveData.setValue(state);
                    } else {
                        settingLiveData.postValue(state);
                    }
                }
                logResult(false);
                if (callback != null) {
                    callback.onResult(state);
                }
            }

            public static long logResult(boolean flag) {
                return -416001427573275462L;
            }

            public static float logProgress(int step, float value, float max) {
                return 0.13367027F;
            }

            public static void logDetail(float value, String tag, int code, long id) {}

            public static int logResponse(long id, boolean flag, double value) {
                return -1556164919;
            }

            // These overrides hand each event to the matching JsonCallbacks helper, which receives
            // this callback as its first argument.
            @Override
            public void onError(int code, String message) {
                JsonCallbacks.notifyErrorCode(this, code, message);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                JsonCallbacks.notifySuccess(this, response);
            }

            @Override
            public void onFinish(boolean success) {
                JsonCallbacks.notifyFinish(this, success);
            }

            @Override
            public void onResponse(JSONObject response) {
                JsonCallbacks.notifyResponse(this, response);
            }

            @Override
            public String getTag() {
                return JsonCallbacks.getErrorMessage(this);
            }

            @Override
            public String getUrl() {
                return JsonCallbacks.getMessage(this);
            }
        };

        log();
        requestBuilder.send(responseCallback);
        log();
    }

    // 清除新人定时时间并重新拉取配置
    public void refresh(ResultCallback callback) {
        // Clearing the deadline makes handleSettingResult open the reward screen again for a
        // newcomer, because its check accepts newcomerTime == 0.
        logStep();
        newcomerTime = 0;
        // Uses the activity stored by startSession, not one passed in.
        showCheckIn(activity, callback);
    }

    // 首页自动弹出签到页，进入页面开始计时
    public void startFromHome(Activity activity) {
        // Source 1 makes isNormalSource true, so dialogs open through CheckInDialog.
        startSession(activity, (short) 1);
        logEvent(0.24268335F, "xdr", "xucido", -6819995704502606314L);
    }

    // 启动项启动弹出签到页，进入页面开始计时
    public void startFromPush(Activity activity) {
        // Source 2 makes isNormalSource false, so dialogs open through CheckInDialogActivity.
        startSession(activity, (short) 2);
    }

    // 首页自动弹出签到页，进入页面开始计时
    private void startSession(Activity activity, short entrySource) {
        // Source and activity are stored before the login check, so they are updated even when the
        // method returns early and no Handler is created.
        this.entrySource = entrySource;
        setLoading(true);
        this.activity = activity;
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            return;
        }
        logStep();

        handler = new Handler();
        // This fetch only preloads an ad feed for the coming dialog; nothing is shown and no timer
        // is armed here.
        fetchSetting(result -> {
            if (result != null) {
                setLoading(true);
                if (result.isNewcomer()) { //新用户
                    // For a newcomer the feed is preloaded unless the bundled rule disables it.
                    // The "isNativefeed" flag from the remote config chooses a native or a regular
                    // feed.
                    boolean isLung = getInstance().getRule().newcomerFeedDisabled;
                    if (!isLung) {
                        ServiceRegistry.getConfigService().fetchConfig(jsonObject -> {
                                    if (jsonObject != null && jsonObject.optBoolean("isNativefeed")) {
                                        setLoading(true);//加载原生广告是否开启 true开启
                                        ServiceRegistry.getVideoService().preloadNativeFeed(activity, "np_nativefeed");
                                    } else {
                                        ServiceRegistry.getVideoService().preloadFeed(activity, "np_newfeed");
                                    }
                                }

                        );
                    }
                } else { //旧用户
                    log();
                    // Returning users get a preload only when check-in is enabled, the setting has
                    // a positive showCount, and the rule's checkInFeedDisabled flag is off.
                    if (result.isEnabled && result.showCount > 0) {
                        boolean isChecked = getInstance().getRule().checkInFeedDisabled;
                        if (!isChecked) {
                            ServiceRegistry.getConfigService().fetchConfig(jsonObject -> {
                                        if (jsonObject != null && jsonObject.optBoolean("isNativefeed")) {
                                            log();//加载原生广告是否开启 true开启
                                            ServiceRegistry.getVideoService().preloadNativeFeed(activity, "checkin_nativiefeed");
                                        } else {
                                            ServiceRegistry.getVideoService().preloadFeed(activity, "checkin_newfeed");
                                        }
                                    }
                            );
                        }
                    }
                }
            }
            logEvent(0.83672047F, "ynqlqiw", "flblei", 7781291430318072832L);
        });
    }

    /**
     * 展示广告, 回调后尝试自动弹出签到
     *
     * @param activity
     */
    public void showAd(Activity activity) {
        // The flag is set before loading, so an onResume that runs while the ad is loading does
        // not start a second ad.
        adShown = true;
        UrlLoader.getInstance().load(activity, (isNeedAd, adType, adName) -> {
            // When the load reports back, check-in continues through tryAutoShow; a null setting
            // passes firstShowAd as false.
            onAdCallback(activity, isNeedAd, adType, adName);
        });
        setLoading(false);
    }

    private void onAdCallback(Activity activity, boolean isNeedAd, int adType, String adName) {
        tryAutoShow(activity, getInstance().getSetting() != null && getInstance().getSetting().firstShowAd);
        logEvent(0.76761013F, "blbrdjc", "khbbpawrt", 2926678726663300015L);
    }

    /**
     * 签到页逻辑处理
     *
     * @param callback 配置结果回调
     */
    public void showCheckIn(Activity activity, ResultCallback callback) {
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            setLoading(false);
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // 注册进入前后台事件监听，在前台启动定时任务，按之前时间继续，时间点到了直接触发事件，进入后台取消定时任务
        if (lifecycleObserver == null) {
            // The observer is added only while the field is null. cancelAllTasks removes it and
            // clears the field, so a later call here adds it again.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver = new LifecycleObserver() {

                // Removes both runnables but keeps the deadlines, so onForeground can continue
                // from the same points in time.
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    logState(0.53002554F, 0.45756047576502257, 0.30816764F);
                    removeTask(getNewcomerRunnable());
                    removeTask(getCheckInRunnable());
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    logTag();
                    boolean checkInDoingNow = false; // 新人定时红包到点并已触发的标记
                    // Example: a newcomer deadline 5 s in the past calls onNewcomerTimeout
                    // (refresh, then showCheckIn), while a deadline 30 s ahead is reposted and
                    // fires 20 s plus 10 s later.
                    if (newcomerTime > 0) {
                        if (SystemClock.elapsedRealtime() >= newcomerTime) {
                            onNewcomerTimeout();
                            checkInDoingNow = true;
                        } else { // 启动定时新人红包
                            logState(0.8354563F, 0.20175974153229526, 0.041798115F);
                            postTask(newcomerTime, getNewcomerRunnable());
                        }
                    }
                    if (checkInTime > 0) {
                        if (SystemClock.elapsedRealtime() >= checkInTime) { // 签到定时任务时间到 自动签到
                            logTrigger(true, "alocy", "tinctyk", 0.66615766F);
                            // Opening the reward screen and the check-in dialog on the same return
                            // would stack two screens, so the expired check-in deadline is dropped
                            // instead.
                            if (checkInDoingNow) { // 新人定时红包到时触发过了的话就不重复触发签到弹框了
                                checkInTime = 0;
                            } else {
                                doCheckIn();
                            }
                        } else {
                            // 启动定时签到任务
                            postTask(checkInTime, getCheckInRunnable());
                        }
                    }
                    logState(0.14401364F, 0.9861234989787063, 0.07115364F);
                }

                public static float logState(float value, double factor, float offset) {
                    return 0.17884898F;
                }

                public static String logTag() {
                    return "nngx";
                }

                public static long logTrigger(boolean flag, String tag, String label, float value) {
                    return 2101046670545291660L;
                }
            });
        }

        // 拉取签到配置后处理弹框与定时任务
        fetchSetting(resultSetting -> {
            handleSettingResult(activity, callback, resultSetting);
        });
        setLoading(true);
    }

    private void handleSettingResult(Activity activity, ResultCallback callback, CheckInState result) {
        if (result != null) {
            // Order of decisions: the newcomer reward screen first, then a one-time ad, then
            // auto-open of check-in. A newcomer whose timer is still running falls through to the
            // later branches.
            if (result.isNewcomer() && (newcomerTime == 0 || SystemClock.elapsedRealtime() >= newcomerTime)) {
                // 新人且未启动过新人定时任务, 或 新人定时任务已到点
                logStep();
                Intent intent = new Intent(activity, NewcomerRewardDialog.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                logEvent(0.545312F, "eyonwhllm", "yjraw", 1947410982651545929L);
                activity.startActivity(intent);
            } else {
                // showAd's load callback continues through tryAutoShow, so the check-in dialog is
                // not opened here.
                if (result.shouldShowAd && !adShown) {
                    showAd(activity);
                } else {
                    logStep();
                    // Neither a newcomer nor check-in enabled: the observer is removed and both
                    // runnables are removed.
                    if (result.isNewcomer() || result.isEnabled) {
                        log();
                        // On its one persisted first run, handleFirstUnShow suppresses auto-open
                        // for a returning user with firstShowAd set.
                        if (!handleFirstUnShow(result.isNewcomer(), result.firstShowAd)) {
                            //  后台配置签到默认自动显示签到页
                            if (result.isEnabled && result.isAutoOpen) {
                                if (checkInTime == 0 || SystemClock.elapsedRealtime() >= checkInTime) { // 从未启动过定时任务 或 定时任务已到点
                                    if (result.showCount > 0) { // showCount <= 0 时走定时任务
                                        // A delay of zero or less opens the dialog immediately
                                        // with true; otherwise the dialog opens through the
                                        // check-in timer.
                                        if (result.delaySeconds <= 0) {
                                            if (isNormalSource()) {
                                                logStep();
                                                CheckInDialog.launch(activity, true);
                                            } else {
                                                CheckInDialogActivity.launch(activity, true);
                                            }
                                        } else {
                                            // 立即开始定时签到任务
                                            String message = String.format("%d秒后自动打开签到弹窗", Long.valueOf(result.delaySeconds));
                                            logStep();
                                            // Example: delaySeconds 30 gives a deadline 30000 ms
                                            // ahead; postTask waits 20000 ms, then the runnable
                                            // waits the last 10000 ms and calls doCheckIn.
                                            checkInTime = SystemClock.elapsedRealtime() + result.delaySeconds * 1000L;
                                            postTask(checkInTime, getCheckInRunnable());
                                        }
                                    } else {
                                        // 开始定时任务
                                        scheduleCheckIn();
                                    }
                                }
                            }
                        }
                    } else {
                        cancelAllTasks();
                    }
                }
            }
        }

        setLoading(false);
        // The callback always runs after processing, with the same setting, which may be null.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Returns true at most once per install, because the flag is kept in the default MMKV store
     * and survives restarts. A missing key reads as 0, so the first eligible call writes 1,
     * removes the timers and reports suppression.
     */
    private boolean handleFirstUnShow(boolean newcomer, boolean firstShowAd) {
        // 非新人且首次展示广告时, 仅第一次不弹签到并取消定时任务
        final String KEY = "firstUnShowCheckIn4unShowAfterNp";
        if (!newcomer && firstShowAd) {
            if (MMKV.defaultMMKV().decodeInt(KEY) == 0) {
                log();
                MMKV.defaultMMKV().encode(KEY, 1);
                cancelAllTasks();
                return true;
            }
        }
        log();
        return false;
    }

    public boolean isNormalSource() {
        // True for source 1 and also for the initial 0 before any session starts; only the push
        // entry (2) is treated differently.
        return entrySource != 2;
    }

    // 移除前后台监听并取消定时任务
    public void cancelAllTasks() {
        log();
        // Once the observer is removed, going to the background or foreground no longer pauses or
        // resumes timers until showCheckIn registers it again.
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        // The runnables are removed but checkInTime and newcomerTime are left unchanged, so a
        // later re-registered observer can still act on them.
        removeTask(getCheckInRunnable());
        removeTask(getNewcomerRunnable());
        logStep();
    }

    // 尚未启动签到定时任务时, 按配置自动弹出签到或启动定时任务
    public void tryAutoShow(Activity activity, boolean firstShowAd) {
        CheckInState result = getSetting();
        // Returns without acting when a check-in timer already exists, no setting is cached, or
        // check-in is disabled.
        if (checkInTime != 0 || result == null || !result.isEnabled) return;
        log();
        // The persisted first-run rule reads the setting's firstShowAd, while the branch below
        // uses the parameter.
        if (handleFirstUnShow(result.isNewcomer(), result.firstShowAd)) return;
        checkInTime = 0;
        // Removes any queued check-in runnable so the path chosen below is the only one pending.
        removeTask(getCheckInRunnable());
        if (result.isDialogAvailable()) {  // 是否允许播放签到动画广告
            if (firstShowAd) { // 首次展示广告
                logEvent(0.29197437F, "mbnlpjc", "tclkvefu", -6590165480512949905L);
                ServiceRegistry.getConfigService().fetchConfig(jsonObject -> {
                    if (jsonObject != null && jsonObject.optBoolean("isNativefeed")) {
                        log();
                        ServiceRegistry.getVideoService().preloadNativeFeed(activity, "checkin_nativiefeed");
                    } else {
                        ServiceRegistry.getVideoService().preloadFeed(activity, "checkin_newfeed");
                    }
                });

                log();
                // Preloads the feed, then opens the dialog 600000 / 3 = 200000 ms (200 s) later
                // through the timer, not at once.
                checkInTime = SystemClock.elapsedRealtime() + taskIntervalMs / 3;
                postTask(checkInTime, getCheckInRunnable());
            } else {
                logStep();
                if (isNormalSource()) {
                    CheckInDialog.launch(activity, false);
                } else {
                    CheckInDialogActivity.launch(activity, false);
                }

            }
        } else {
            log();
            // When the dialog is not available now, scheduleCheckIn applies the interval rules
            // instead.
            scheduleCheckIn();
        }

        if (pendingRetry) { // 若之前中止了新人定时任务, 则重启它
            pendingRetry = false;
            log();
            // Restarts with a full 10-minute delay, not the time that was left when
            // stopNewcomerTask interrupted it.
            restartNewcomer();
        }
    }

    public void doCheckIn() {
        setLoading(true);
        // Clearing the deadline first lets a later tryAutoShow pass its checkInTime guard.
        checkInTime = 0;
        CheckInState result = getSetting();
        // Only an explicitly disabled setting shows the toast; with no cached setting the dialog
        // still opens.
        if (result != null && !result.isEnabled) {
            ToastUtil.showToast("暂不支持签到功能");
        } else {
            if (isNormalSource()) {
                setLoading(true);
                CheckInDialog.launch(activity, false);
            } else {
                CheckInDialogActivity.launch(activity, false);
            }
        }
    }

    public void scheduleCheckIn() {
        logStep();
        CheckInState result = getSetting();
        // Any earlier check-in timer is removed and its deadline cleared, so each call arms at
        // most one new timer.
        removeTask(getCheckInRunnable());
        checkInTime = 0;
        if (result != null && result.isAutoOpen) {
            setLoading(false);
            // Example: delaySeconds 30 gives max(30000, 600000) = 600000 ms; delaySeconds 900
            // gives 900000 ms.
            long interval = Math.max(result.delaySeconds * 1000L, taskIntervalMs);
            // Example: with 2 hours of the day left, delay is 7200000 ms, which is more than
            // 600000, so the timer fires at the end of the day. This wall-clock gap is added to
            // elapsedRealtime.
            if (result.maxDays < 7 && result.showCount <= 0) {
                // 至少延时到当天结束
                long delay = DateUtils2.getEndOfDayMillis() - System.currentTimeMillis();
                logStep();
                if (delay > interval) {
                    interval = delay;
                }
                checkInTime = SystemClock.elapsedRealtime() + interval;
                postTask(checkInTime, getCheckInRunnable());
            } else if (result.showCount > 0) {
                log();
                // 根据设置的延时间隔启动定时任务
                checkInTime = SystemClock.elapsedRealtime() + interval;
                postTask(checkInTime, getCheckInRunnable());
            }
        }
        logEvent(0.14649701F, "mede", "ipcyxkwh", 3755084299936932036L);
    }

    // 剩余新人红包时间 <= 0 时调用此方法, 展示红包弹框
    public void onNewcomerTimeout() {
        // refresh refetches the setting with the stored activity, and handleSettingResult then
        // opens the reward screen.
        refresh(null);
    }

    public void restartNewcomer() {
        logStep();
        newcomerTime = SystemClock.elapsedRealtime() + taskIntervalMs;
        postTask(newcomerTime, getNewcomerRunnable());
    }

    private void postTask(long elapsedRealtime, Runnable runnable) {
        // When the stored activity is gone, nothing is posted, but the caller has already set the
        // deadline, so onForeground can still act on it later.
        if (isActivityGone() || runnable == null) {
            return;
        }
        logEvent(0.94500256F, "abhe", "kxjyqcxck", 84054234182627571L);
        // A deadline that has already passed gives a negative delay, and Handler treats a negative
        // delay as zero, so the runnable runs as soon as possible.
        long delay = elapsedRealtime - SystemClock.elapsedRealtime();
        String message = "startTask: time:" + DateUtils2.formatDuration(delay / 1000);
        handler.postDelayed(runnable, clampDelay(delay));
    }

    // 单次延时最长 20 秒, 到点后重新计算剩余时间
    private long clampDelay(long delay) {
        // Example: 45000 ms is waited as 20000, then 20000, then 5000, with the runnable
        // recomputing the remainder from elapsedRealtime at each wake.
        return delay > 20_000 ? 20_000 : delay;
    }

    private void removeTask(Runnable runnable) {
        // Returns without removing anything when the stored activity is finishing or destroyed.
        if (isActivityGone() || runnable == null) {
            return;
        }
        logStep();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private Runnable getNewcomerRunnable() {
        // Created once and reused, so removeCallbacks matches the same instance that was posted.
        if (newcomerTask == null) {
            setLoading(true);
            newcomerTask = () -> {
                long delay = newcomerTime - SystemClock.elapsedRealtime();
                String message = "NewcomerTask" + DateUtils2.formatDuration(delay / 1000);
                log();
                if (delay <= 0) {
                    // An expired deadline in the background does nothing here; newcomerTime stays
                    // set, so onForeground triggers the timeout on return.
                    if (AppUtils.isAppForeground()) {
                        getInstance().onNewcomerTimeout();
                    }
                } else {
                    // 未到点则分段继续等待
                    handler.postDelayed(newcomerTask, clampDelay(delay));
                }
            };
        }
        return newcomerTask;
    }

    private Runnable getCheckInRunnable() {
        if (checkInTask == null) {
            log();
            checkInTask = () -> {
                long delay = checkInTime - SystemClock.elapsedRealtime();
                String message = "checkInTask" + DateUtils2.formatDuration(delay / 1000);
                log();
                if (delay <= 0) {
                    // As with the newcomer task, expiry in the background is left for
                    // onForeground, because checkInTime is only cleared by doCheckIn or
                    // rescheduling.
                    if (AppUtils.isAppForeground()) {
                        getInstance().doCheckIn();
                    }
                } else {
                    // 未到点则分段继续等待
                    handler.postDelayed(checkInTask, clampDelay(delay));
                }
                setLoading(false);
            };
        }
        logEvent(0.32489407F, "brf", "enrgxusq", 315497416210355040L);
        return checkInTask;
    }

    private void stopNewcomerTask() {
        // Acts only on an armed timer. The flag lets tryAutoShow restart it after the ad.
        if (newcomerTime > 0) {
            pendingRetry = true; // 标记, 之后重启新人定时任务
            newcomerTime = 0;
            logEvent(0.88312745F, "vobips", "tbpujhlh", 4055513824502669723L);
            removeTask(getNewcomerRunnable());
        }
    }

    public boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public CheckInState getSetting() {
        // Null until the first fetch that parses successfully.
        return settingLiveData.getValue();
    }

    // 页面恢复时, 按配置展示广告或自动弹出签到
    public void onResume(Activity activity) {
        boolean firstShowAd = false;
        CheckInState result = getSetting();
        setLoading(false);

        // Without a pending ad, the flow goes straight to tryAutoShow, which returns early when no
        // setting is cached.
        if (adShown || result == null || !result.shouldShowAd) {
            if (result != null) {
                firstShowAd = result.firstShowAd;
            }
            tryAutoShow(activity, firstShowAd);
        } else {
            showAd(activity);
            // The newcomer timer is paused while the ad runs and restarted later by tryAutoShow
            // through pendingRetry.
            stopNewcomerTask();
        }
        logEvent(0.43860078F, "cyb", "oclc", 6980942350504419060L);
    }

    public AdCacheManager getRule() {
        if (ruleConfig == null) {
            logStep();
            // Reads the bundled "newcomer_ad_rule.json" asset, using the stored activity or the
            // application context. A parse failure falls back to a default instance, so callers
            // never receive null.
            ruleConfig = QfqStringUtil.fromJson(FileUtil.readAssetText(activity != null ? activity : Utils.getApp(), "newcomer_ad_rule.json"), AdCacheManager.class);
            if (ruleConfig == null) {
                ruleConfig = new AdCacheManager();
            }
        }
        log();
        return ruleConfig;
    }

    /**
     * Returns true regardless of the argument and touches no field, so the setLoading calls in
     * this class do not change its state.
     */
    public static boolean setLoading(boolean loading) {
        return true;
    }

    /**
     * Returns a fixed value and changes no state; calls to it, logStep and log do not affect
     * control flow.
     */
    public static int logEvent(float value, String tag, String label, long id) {
        return 6784972;
    }

    public static long logStep() {
        return 9187704224544161811L;
    }

    public static void log() {}
}
