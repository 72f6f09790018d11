/*
 * Runs the app's main screen as an abstract base class. onCreate inflates the subclass layout,
 * hides the content container and starts the splash flow through SplashManager; the SplashListener
 * callbacks onShow and onFinish then build the ModulePagerView tabs, reveal the content and start
 * the follow-up work. After markHomeShown, a main-thread timer opens the CoinCenter screen once 60
 * s of foreground time has built up, and its result in onActivityResult leads to a reward video
 * and the Home/DoFirst claim. Overridable boolean hooks switch on optional flows: polling a list
 * of apps that are not yet installed, counting tab switches against a remote interval, and
 * FLAG_SECURE. Shared fields such as startTimeMillis, elapsedMillis, splashFinished and tabsReady
 * link these callbacks, so they depend on the order create, splash show or finish, then resume and
 * pause.
 */
package com.app.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import com.app.main.login.LoginManager;
import com.app.core.widget.ModulePagerView;
import app.sdk.reward.activity.VideoRewardActivity;
import app.sdk.reward.activity.CheckinWindowActivity;
import app.sdk.core.net.HttpRequest;
import app.sdk.ad.splash.SplashManager;
import app.sdk.core.splash.ui.SplashActivity;
import app.reward.sdk.dialog.RewardResultActivity;
import fyd2.owommppw5.axqtdwwavi6.rgquodxqmg3.RemoteConfig;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.gift.task.download.model.DownloadBatch;
import app.gift.task.download.model.DownloadRecord;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;
import app.core.ads.manager.AdManager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdConfigBuilder;
import app.ads.ButtonInfoBuilder;
import app.ads.HashSource;
import app.ads.VideoCallback;

import app.config3.ResultCallback;

import app.sdk.ResultCallbackAdapter;

import callback.SplashListener;

import app.util.ReceiverCompat;

import app.util7.AppUtils2;
import app.util7.AdCacheUtil;
import app.util7.ToastUtils2;
import app.util7.ScreenStateUtils;
import app.util7.WebPageLauncher;
import app.util7.ApkInstallHelper;

import app.analytics.AdSdk;
import app.analytics.Services;

import app.webview2.WebViewConfig;

import app.coin.CoinCenter;
import app.coin.ApiUrls;

import ads.splash.AdsFacade;

import cache.CacheEntry;

import session.AdSessionManager;

import privacy.PrivacyManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 应用主界面抽象类
 * 封装了退出广播、定时任务、未安装应用引导、底部 Tab 页调度等主页面通用逻辑，供子类继承复用
 */
public abstract class MainActivity extends FragmentActivity implements SplashListener {

    /**
     * Request code passed to CoinCenter.launchForResult in onTimerFired; onActivityResult only
     * acts on a RESULT_OK result carrying this code.
     */
    public static final int LOGIN_REQUEST_CODE = 70;

    private static final String TAG = MainActivity.class.getSimpleName();

    // ---- 生命周期 / 引用 ----

    /** 以弱引用持有当前 Activity */
    public WeakReference<MainActivity> activityRef;

    /** 底部 Tab 页面调度控制器 */
    public ModulePagerView tabPager;

    /** 标记主页面是否已展示 */
    public boolean mainPageShown;

    /** 启动流程是否已结束 */
    private boolean tabsReady;

    /** 内容容器，用于承载 Tab 页面 */
    private ViewGroup contentContainer;

    /** 广告关闭时已展示过主内容的标记，避免启动结束时重复展示 */
    private boolean splashFinished;

    // ---- 定时任务相关 ----

    /** 已累计的前台停留时长（毫秒） */
    private long elapsedMillis;

    /** 本次计时开始时间戳 */
    public long startTimeMillis;

    /** Tab 切换次数统计，达到配置间隔后触发回调 */
    private int tabClickCount;

    /** 返回键最后一次按下时间 */
    private long lastBackPressTime;

    /** 计时到期后执行的任务 */
    private Runnable timerTask;

    /** 是否开启定时任务 */
    private boolean timerEnabled = true;

    /** 未安装应用引导任务 */
    private Runnable awakenTask;

    /**
     * Created in registerExitReceiver and unregistered in onDestroy; stays null for an instance
     * that finished early in onCreate, which unregisterExitReceiver checks for.
     */
    private FinishBroadcast exitReceiver;

    /**
     * Bound to the main looper, so the timer task, the awaken task, the delayed SDK start and the
     * reward-video delay all run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays true until the first onResume finishes, so the splash relaunch check skips the initial
     * resume, where initViews has already launched the splash.
     */
    public boolean firstResume = true;

    /**
     * Queue of records still to prompt for; loadNoInstallApps refills it and awakenTask drains it
     * with an iterator that removes each record it visits.
     */
    private List<DownloadRecord> uninstalledApps;

    /**
     * Finishes the held activity, with no exit animation, when it gets a broadcast whose action is
     * EXIT_ACTION; the weak reference keeps the registered receiver from holding the activity
     * alive.
     */
    public static class FinishBroadcast extends BroadcastReceiver {

        /**
         * Must equal the literal used for the IntentFilter in registerExitReceiver, or the
         * receiver never matches.
         */
        public static final String EXIT_ACTION = "EXIT_APP";

        private final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and other actions are ignored, and a collected activity makes the
            // receiver do nothing.
            if (intent != null && EXIT_ACTION.equals(intent.getAction())) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    // Called right after finish so the closing transition is suppressed.
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    // ---- 抽象方法：子类必须实现 ----

    /** 返回主页面的布局资源 ID */
    public abstract int getLayoutId();

    // ---- 可选重写：通用行为开关 ----

    /** Tab 切换次数达到配置间隔后的回调（默认空实现，子类可按需处理） */
    public void onTabClickIntervalReached() {
    }

    // ---- Activity 生命周期 ----

    /** 处理 LOGIN_REQUEST_CODE 返回的奖励结果 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for this request code is handled; a true "reject"
        // extra just sets memberLiveData to TRUE and skips all reward steps.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (data.getBooleanExtra("reject", false)) {
                CoinCenter.getInstance().memberLiveData.setValue(Boolean.TRUE);
            } else {
                // count falls back to 0.0 when the extra is missing; unit may be null, which
                // String.format prints as "null".
                float count = data.getFloatExtra("count", 0.0f);
                String unit = data.getStringExtra("unit");
                // 2秒后展示激励视频
                mainHandler.postDelayed(() -> showRewardAd(count, unit), 2000);

                // The reward video is posted 2 s ahead while VideoRewardActivity starts at once,
                // so that screen appears first; with count 1.5 and unit "coins" it gets
                // "+1.5coins", and Locale.ENGLISH keeps the dot as the decimal separator.
                Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("data", String.format(Locale.ENGLISH, "+%.1f%s", count, unit));
                startActivity(intent);

                // Preloads the check-in ad while the reward screens are showing.
                CheckinWindowActivity.preloadCheckinAd(activityRef.get());
            }
        }
    }

    /** 返回键双击退出 */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A press more than 1000 ms after the last recorded one counts as a first press. For
        // example, presses at 0 and 800 ms send the task to the back, while presses at 0 and 1500
        // ms just show the toast again. moveTaskToBack keeps this activity alive rather than
        // finishing it.
        if (currentTime - lastBackPressTime > 1000) {
            // 第一次按下
            ToastUtils2.showShort(activityRef.get(), "再按一次退出");
            lastBackPressTime = currentTime;
        } else {
            // 第二次按下（1秒内）
            moveTaskToBack(true); // 让应用返回后台，不销毁 Activity
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A second instance started into an existing task finishes before activityRef, views or
        // the receiver exist, so those fields stay null in that instance.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // 保存 Activity 弱引用
        activityRef = new WeakReference<>(this);

        // Must follow the activityRef assignment, because initViews passes activityRef.get() to
        // the splash launch and to the receiver registration.
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // 注销退出广播并移除引导任务，避免 Handler 引用导致上下文泄漏
        unregisterExitReceiver();
        // Removes the pending awaken task, whose lambda captures this activity, so it cannot run
        // after destroy.
        if (awakenTask != null && mainHandler != null) {
            mainHandler.removeCallbacks(awakenTask);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停计时并累计本次前台停留时长
        cancelTimer();
        // Adds this foreground span to elapsedMillis, and onResume restarts startTimeMillis, so
        // each pause adds only the newest span; for example, resume at 10,000 and pause at 25,000
        // adds 15,000 ms.
        elapsedMillis += System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * 页面回到前台：
     * 1. 非首次可见且内容未显示时，重新拉起启动页
     * 2. 主页面已展示时恢复计时
     * 3. 根据开关刷新 CoinCenter 数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // 已开始计时时，从本次回到前台的时间点重新计算停留时长
        if (startTimeMillis != 0) {
            // Only a nonzero start is moved forward, so 0 keeps meaning that timing has not
            // started, which makes scheduleTimer post with no delay.
            startTimeMillis = System.currentTimeMillis();
        }
        // 非首次可见、内容未显示且启动页不在活动状态时，重新拉起启动页
        if (!firstResume && (contentContainer != null && contentContainer.getVisibility() != View.VISIBLE) && !SplashActivity.active) {
            // If the content is still hidden on a later resume, showMainContent was never reached,
            // so the splash listener is added and the splash launched again, unless SplashActivity
            // reports itself active.
            preloadData();
        }
        firstResume = false;

        // The timer and the CoinCenter refreshes wait until markHomeShown has set mainPageShown;
        // each resume reschedules the timer that onPause cancelled.
        if (mainPageShown) {
            if (timerEnabled) {
                scheduleTimer();
            }
            if (shouldRefreshSession()) {
                CoinCenter.getInstance().loadExtInfo();
            }
            if (shouldSyncData()) {
                CoinCenter.getInstance().loadWithdrawList();
            }
        }
    }

    /** 安全窗口：禁止截屏的 Layout 监听 */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        // 检查是否为安全页面并禁止截屏
        if (isSecureWindow() && !screenshotAllowed) {
            // Applied in this hook so every attribute update made while screenshotAllowed is false
            // carries FLAG_SECURE; screenshotAllowed starts true and is changed only by the
            // ScreenStateUtils callback in onFinish.
            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        super.onWindowAttributesChanged(params);
    }

    // ---- 初始化逻辑 ----

    private boolean screenshotAllowed = true;

    /**
     * 初始化视图布局，默认使用 getLayoutId() 对应布局。
     * 寻找 content 容器用于渲染 Tab 内容。
     *
     * @param savedInstanceState Activity 状态
     */
    public void initViews(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        ViewGroup contentViewGroup = findViewById(android.R.id.content);
        // 优先使用布局的根视图作为内容容器
        if (contentViewGroup.getChildCount() > 0) {
            // Uses the inflated layout's root when it is a ViewGroup; otherwise the
            // android.R.id.content frame itself hosts the tabs.
            View view = contentViewGroup.getChildAt(0);
            if (view instanceof ViewGroup) {
                contentContainer = (ViewGroup) view;
            }
        }

        if (contentContainer == null) contentContainer = contentViewGroup;

        // Only a non-empty failure detail is sent to QfqStatistics; success is ignored.
        LoginManager.getInstance().addCallback(new ResultCallback() {

            @Override
            public void onResult(boolean success) {
            }

            @Override
            public void onFailure(String detail) {
                if (!StringUtils.isEmpty(detail)) {
                    QfqStatistics.create("appfailstart_function").params("appfailstart_function_desc", detail).send();
                }
            }
        });

        // The splash is launched and the container hidden in the same onCreate pass, so the layout
        // stays invisible until onShow or onFinish calls showMainContent.
        preloadData();
        contentContainer.setVisibility(View.INVISIBLE);

        registerExitReceiver();
    }

    /** 初始化 Tab 页，移除容器中已有的 ModulePagerView 后重新添加 */
    private void initTabs() {
        // Runs on every showMainContent call, building a new pager and removing ModulePagerView
        // children from the container before adding it.
        tabPager = new ModulePagerView(activityRef.get());
        int childCount = contentContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = contentContainer.getChildAt(i);
                // 只移除 ModulePagerView
                if (!(child instanceof ModulePagerView)) continue;
                contentContainer.removeViewAt(i);
            }
        }

        // The pager fills the whole container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabPager.setLayoutParams(layoutParams);
        contentContainer.addView(tabPager);

        // Registers a further LoginManager callback bound to this activity each time the tabs are
        // built.
        LoginManager.getInstance().addCallback(new ResultCallbackAdapter(this));
    }

    // ---- 公共方法 ----

    /**
     * 激励视频广告加载与展示。
     * 配置为新人免视频时直接领取新人奖励，否则播放视频成功后再领取。
     *
     * @param count 奖励数量
     * @param unit  奖励单位（如"金币"）
     */
    private void showRewardAd(float count, final String unit) {
        // When the CheckinConfig value is null, the video is required and the non-fullscreen slot
        // is used.
        final CheckinConfig balance = CoinCenter.getInstance().getBalanceLiveData().getValue();
        // 免视频模式直接发放奖励
        if (balance != null && balance.isNoVideo4NewCommer()) {
            // In no-video mode the reward is claimed at once, with no ad loaded.
            claimNewcomerReward(count, unit);
            return;
        }

        //检测是否允许广告全屏展示
        boolean isFullScreenStyle = (balance != null && balance.isShowFullScreenVideo());
        // 加载广告 Builder，全屏广告使用全屏布局
        AdConfigBuilder builder = new AdConfigBuilder().setPosId(isFullScreenStyle ? "np_fullscreen" : "np_reward").setVertical(isFullScreenStyle).setCloseable(false);
        // One flag selects both the slot id and vertical mode; for example, isShowFullScreenVideo
        // true gives "np_fullscreen" with setVertical(true). The ad cannot be closed early.
        AdManager2.loadVideo(activityRef.get(), builder, new VideoCallback() {

            private String videoName;

            @Override
            public void onVideoShow(String name) {
                // The name is kept for setMemberFlag in onResponse; the reward-dialog feed ad is
                // preloaded once the video shows.
                this.videoName = name;
                // 预加载奖励弹窗的信息流广告
                AdCacheUtil.preloadFeed(activityRef.get(), "np_award_feed");
            }

            @Override
            public void onVideoSkip() {
                // On skip, this callback is handed to HashSource.registerCallback.
                HashSource.registerCallback(this);
            }

            @Override
            public void onResponse(boolean isSuccess, String message) {
                // Success claims the newcomer reward; any failure only sets memberLiveData to
                // TRUE.
                if (isSuccess) {
                    // 视频播放成功后领取奖励
                    claimNewcomerReward(count, unit);
                } else {
                    CoinCenter.getInstance().memberLiveData.setValue(Boolean.TRUE);
                }
                // The member flag is reported only when the ad session scene is "npVideo".
                if ("npVideo".equals(AdSessionManager.getScene())) {
                    setMemberFlag(message, videoName);
                }
            }
        });
    }

    /**
     * 切换到指定模块对应的 Tab 页
     */
    public boolean navigateToPage(String moduleName, String groups) {
        // Returns false before the pager exists, while it has no pages, or when getModulePosition
        // gives -1 for the module name.
        if (tabPager == null || tabPager.getPageSize() == 0) {
            return false;
        }
        int pageIndex = tabPager.getModulePosition(moduleName);
        if (pageIndex != -1) {
            tabPager.setCurPage(pageIndex);
            return true;
        }
        return false;
    }

    /**
     * Tab 被选中的统一回调
     *
     * @param position 选中的 Tab 位置
     */
    private void onTabSelected(int position) {
        // Forwards pager selections to the overridable onTabChanged.
        onTabChanged(position);
    }

    public void claimNewcomerReward(float count, final String unit) {
        // POSTs to Home/DoFirst on the V2 host; the three overrides handle success, completion and
        // error.
        HttpRequest.newPost().setUrl(ApiUrls.getV2Host()).setPath("Home/DoFirst").execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);

                // coinCount stays 0 if "coin" is missing or not an int, and the dialog is still
                // shown.
                int coinCount = 0;
                try {
                    coinCount = data.getInt("coin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // first_time is read from preferences with a default of true and is not written
                // back here.
                QfqStatistics.create("npWindows").params("gold_number", coinCount).params("first_time", QfqPreferencesUtil.getBoolean(activityRef.get(),
                        "is_first_show_newcomer_reward_dialog", true)).params("np_event", "新人礼完成").send();


                // The reward text uses "%.1f", so a count of 2 becomes "2.0"; 3 goes to setTime
                // and the feed slot matches the one preloaded in onVideoShow.
                ButtonInfoBuilder buttonBuilder = new ButtonInfoBuilder().setTitle("新人奖励").setAdCode("np_award_feed").setTime(3).setRewardCount(String.format(Locale.ENGLISH, "%.1f", count)).setRewardUnit(unit).setNoCache(true);
                // Closing the result page sets memberLiveData to TRUE.
                RewardResultActivity.start(activityRef.get(), buttonBuilder, "newcomer_rewarad_success", params -> {
                    CoinCenter.getInstance().memberLiveData.setValue(Boolean.TRUE);
                });

                // 新人奖励已发放，不再缓存新人信息流
                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
            }

            @Override
            public void onFinish(boolean isOriginData) {
                super.onFinish(isOriginData);

                // Resets startTimeMillis to 0, so onResume leaves it alone and the next
                // scheduleTimer posts with no delay.
                startTimeMillis = 0;
            }

            @Override
            public void onError(String cause) {
                super.onError(cause);

                // Request errors end the same way as a failed video: memberLiveData becomes TRUE.
                CoinCenter.getInstance().memberLiveData.setValue(Boolean.TRUE);
            }
        });
    }

    /**
     * 展示主内容区域
     * 初始化 Tab 页并显示内容容器，清除窗口背景后弹出隐私协议。
     */
    public void showMainContent() {
        // Called once per splash cycle, by either onShow or onFinish, as the splashFinished flag
        // decides.
        initTabs();

        contentContainer.setVisibility(View.VISIBLE);
        // 移除窗口背景
        contentContainer.post(this::clearWindowBackground);
        // detachActivity runs only when the shouldLogin hook returns true.
        if (shouldLogin()) {
            CoinCenter.getInstance().detachActivity(activityRef.get());
        }
        // 显示隐私协议弹窗
        PrivacyManager.getInstance().showPrivacy(activityRef.get(), false);
    }

    /**
     * 开启定时任务
     */
    public void enableTimer() {
        setTimerEnabled(true);
    }

    /**
     * 计时到期：拉起奖励页面并重新开始计时
     */
    private void onTimerFired() {
        // After the CoinCenter screen is launched, elapsed time is zeroed and timing restarts now,
        // so the next firing comes after another 60,000 ms of foreground time.
        CoinCenter.getInstance().launchForResult(activityRef.get(), LOGIN_REQUEST_CODE);
        // 重置累计时长并重新开始计时
        elapsedMillis = 0;
        startTimeMillis = System.currentTimeMillis();
        // 继续倒计时
        scheduleTimer();
    }

    /** 设置是否允许截屏 */
    private void setScreenshotAllowed(boolean allow) {
        this.screenshotAllowed = allow;
    }

    /** 显式使用 Runnable 对象，便于取消回调 */
    private void scheduleTimer() {
        // 取消已有任务再调度，确保只运行最新一次
        cancelTimer();

        // Created once and reused, so removeCallbacks in cancelTimer matches the same Runnable
        // that was posted.
        if (timerTask == null) {
            timerTask = this::onTimerFired;
        }

        // 尚未开始计时时立即执行，否则等待 60 秒内的剩余时长
        long delay = 0;
        // With timing started, the delay is what remains of 60 s; for example, elapsedMillis
        // 45,000 gives 15,000 ms, and 70,000 is clamped to 0 by Math.max.
        if (startTimeMillis != 0) {
            delay = Math.max(0, 60000L - elapsedMillis);
        }
        mainHandler.postDelayed(timerTask, delay);
    }

    /** 取消定时任务 */
    private void cancelTimer() {
        if (timerTask != null) {

            mainHandler.removeCallbacks(timerTask);
        }
    }

    private void unregisterExitReceiver() {
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    /** 注册退出应用广播 */
    private void registerExitReceiver() {
        // The literal must match FinishBroadcast.EXIT_ACTION.
        IntentFilter filter = new IntentFilter("EXIT_APP");
        exitReceiver = new FinishBroadcast(activityRef.get());
        ReceiverCompat.registerReceiver(activityRef.get(), exitReceiver, filter, false);
    }

    private void clearWindowBackground() {
        Window window = getWindow();
        // Posted from showMainContent, so the window background turns transparent on a later
        // main-thread pass, after the container is visible.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void loadNoInstallApps() {
        // Returns early for a dying activity, which also ends the retry chain posted below.
        if (isDestroyed() || isFinishing()) return;

        HttpRequest.ofGet(null, "GetThreeDayNoInstallList").execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject data) {
                super.onResponse(data);

                try {
                    // The raw JSON is parsed with Gson into ApiResponse<DownloadBatch>; any
                    // exception in this block is swallowed, and then no retry is posted.
                    ApiResponse<DownloadBatch> response = QfqStringUtil.fromJson(data != null ? data.toString() : null, new TypeToken<ApiResponse<DownloadBatch>>() {
                    }.getType());
                    // Only status 0 with a model goes on; any other response schedules nothing
                    // more.
                    if (response != null && response.status == 0 && response.model != null) {
                        List<DownloadRecord> installTAppList = response.model.list;
                        if (response.model.awakenSeconds == 0) {
                            // An awakenSeconds of 0 falls back to 180, so time is 180,000 ms.
                            response.model.awakenSeconds = 180;
                        }
                        int time = response.model.awakenSeconds * 1000;

                        //已安装的，不引导了
                        if (installTAppList != null && !installTAppList.isEmpty()) {
                            // Walks backward so remove(i) cannot shift records not yet checked;
                            // for example, with [A, B, C] where B is installed, removing index 1
                            // leaves A at index 0 still to check.
                            for (int i = installTAppList.size() - 1; i >= 0; i--) {
                                DownloadRecord record = installTAppList.get(i);
                                if (ApkInstallHelper.isPackageInstalled(getApplicationContext(), record.Package)) {
                                    installTAppList.remove(i);
                                }
                            }

                            if (installTAppList.size() > 0) {
                                // The queue is replaced by the filtered list rather than merged
                                // with earlier entries.
                                if (uninstalledApps == null) {
                                    uninstalledApps = new ArrayList<>();
                                }
                                uninstalledApps.clear();
                                uninstalledApps.addAll(installTAppList);

                                // Created once, the lambda keeps the time from the response that
                                // first built it; later responses change the queue but not the
                                // interval inside the task.
                                if (awakenTask == null) {
                                    awakenTask = () -> {
                                        if (isDestroyed() || isFinishing())
                                            return;

                                        // While the app is in the background nothing is prompted;
                                        // the task just reposts after the interval.
                                        if (AppUtils2.isAppForeground(getApplicationContext())) {
                                            boolean requested = false;
                                            try {
                                                // 每次只引导第一个仍未安装的应用
                                                Iterator<DownloadRecord> iterator = uninstalledApps.iterator();
                                                // Stops after the first record that is still not
                                                // installed, removing every record it visits. For
                                                // example, with [A installed, B, C], A is dropped, B
                                                // is prompted and dropped, and C waits for the next
                                                // run.
                                                while (iterator.hasNext() && !requested) {
                                                    DownloadRecord item = iterator.next();
                                                    if (!ApkInstallHelper.isPackageInstalled(getApplicationContext(), item.Package)) {
                                                        requested = true;
                                                        CacheEntry installItem = new CacheEntry();
                                                        installItem.name = item.Name;
                                                        installItem.path = item.File_Address;
                                                        installItem.extra = item.Package;
                                                        // On RESULT_OK the pending delayed copy is removed
                                                        // and the task posted again at once, so the next app
                                                        // is prompted without waiting.
                                                        AdSdk.requestRewardAd(activityRef.get(), installItem, result -> {
                                                            if (result == Activity.RESULT_OK) {
                                                                // 立即重新执行引导任务
                                                                mainHandler.removeCallbacks(awakenTask);
                                                                mainHandler.post(awakenTask);
                                                            }
                                                        });
                                                    }
                                                    iterator.remove();
                                                }
                                                // An empty queue with no prompt means a refetch
                                                // after the interval; otherwise the task reposts
                                                // itself.
                                                if (!requested && uninstalledApps.isEmpty()) {
                                                    mainHandler.postDelayed(() -> reloadList(), time);
                                                } else {
                                                    mainHandler.postDelayed(awakenTask, time);
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        } else {
                                            mainHandler.postDelayed(awakenTask, time);
                                        }
                                    };
                                }

                                // First run comes after the interval, not at once.
                                mainHandler.postDelayed(awakenTask, time);
                            }
                        }
                        // When filtering left nothing, or the list was empty, the list is fetched
                        // again after the interval.
                        if (uninstalledApps == null || uninstalledApps.isEmpty()) {
                            mainHandler.postDelayed(() -> reloadListDelayed(), time);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // Both helpers simply fetch the list again.
            private void reloadList() {
                loadNoInstallApps();
            }

            private void reloadListDelayed() {
                loadNoInstallApps();
            }
        });
    }

    // ---- 抽象/可选方法 ----

    /** 展示主内容时是否调用 CoinCenter.detachActivity，默认 true */
    public boolean shouldLogin() {
        return true;
    }

    /** 回到前台时是否刷新 CoinCenter 扩展信息，默认 true */
    public boolean shouldRefreshSession() {
        return true;
    }

    /** 回到前台时是否加载提现列表，默认 false */
    public boolean shouldSyncData() {
        return false;
    }

    /** 是否需要加载三天未安装 APP 引导，默认 false */
    public boolean shouldLoadNoInstall() {
        return false;
    }

    /** 启动结束后是否展示视频广告，默认 false */
    public boolean shouldInitStats() {
        return false;
    }

    /** 是否限制截屏权限，默认 true */
    public boolean isSecureWindow() {
        return true;
    }

    /** 是否上报会员标记，默认 false */
    public boolean shouldSetMemberFlag() {
        return false;
    }

    /**
     * Ends the splash cycle: shows the content if onShow did not, enables markHomeShown, wires tab
     * selection, starts the optional flows and delays the SDK start.
     */
    @Override
    public void onFinish(int airborneFlag) {
        // 启动页展示完成，若广告关闭时未展示主内容则在此展示
        if (!splashFinished) {
            showMainContent();
        }
        // Cleared so the next splash cycle, such as a relaunch from onResume, decides again.
        splashFinished = false;

        tabsReady = true;

        if (tabPager != null) {
            if (tabPager.getPageSize() > 0) {
                // Marks the home page shown only when the pager already has pages; otherwise
                // setAuthState does it after bindTabAdapter.
                markHomeShown();
            }
            tabPager.setOnTabSelectedListener(this::onTabSelected);
        }

        if (shouldLoadNoInstall()) {
            loadNoInstallApps();
        }

        // 延迟 200ms 初始化
        mainHandler.postDelayed(this::initSdk, 200);

        // 展示视频广告
        if (shouldInitStats()) {
            AdsFacade.getVideoAds().showVideoAd(activityRef.get(), "YOUR_VIDEO_AD_ID");
        }

        if (isSecureWindow()) {
            // The status query passes window attributes and a callback that sets
            // screenshotAllowed, which onWindowAttributesChanged then reads.
            ScreenStateUtils.queryScreenStatus(getWindow().getAttributes(), this::setScreenshotAllowed);
        }
    }

    /** 注册启动页监听并拉起启动页 */
    public void preloadData() {
        // Splash Ad
        SplashManager.getInstance().addListener(activityRef.get());
        // The listener is added before launching, so this activity gets onShow and onFinish; each
        // call adds it again.
        SplashManager.launchSplash(activityRef.get());
    }

    /** 供子类重写，绑定底部 Tab 适配器 */
    public void bindTabAdapter() {
        // 默认实现：为 tabPager 加载子模块
        tabPager.loadModules(this);
    }

    public void onTabChanged(int position) {
        // Hides the soft keyboard on every tab change.
        KeyboardUtils.hideSoftInput(activityRef.get());

        // When the ad service is ready, each tab change adds a listener that counts the switch
        // once a config arrives.
        if (Services.getAdService().isReady()) {
            // 获取远程配置后统计 Tab 点击次数
            AdSessionManager.addListener(this::onConfigLoaded);
        }
    }

    private void onConfigLoaded(RemoteConfig config) {
        // For example, with an interval of 3, counts 1, 2 and 3 trigger onTabClickIntervalReached
        // and reset to 0; a null config or an interval of 0 or less counts nothing.
        if (config != null) {
            int tabClickInterval = config.getTabClickInterval();
            if (tabClickInterval > 0) {
                // 累计点击次数，达到配置间隔时触发回调
                tabClickCount++;
                if (tabClickCount >= tabClickInterval) {
                    tabClickCount = 0;
                    // 达到间隔时触发点击回调
                    onTabClickIntervalReached();
                }
            }
        }
    }

    /**
     * 根据栏目标识打开对应 Tab 或内置游戏网页
     * 支持 qfq_web_idiom、qfq_web_scrapcard、qfq_web_lucky_turntable
     * 如果匹配到已有 Tab 则使用 Tab 跳转
     *
     * @param filename 栏目标识，如 qfq_web_idiom
     */
    public boolean openWebPage(String filename) {
        if (tabPager != null) {
            // 检测是否已有对应 Tab 页，有则直接跳转
            int tmpPos = tabPager.getModuleTmpPos(filename);
            // Jumps to a matching tab only when it is not already current; if it is current, the
            // code falls through and opens the web page.
            if (tmpPos >= 0 && tmpPos < tabPager.getPageSize() && tmpPos != tabPager.getCurPageIndex()) {
                tabPager.setCurPage(tmpPos);
                return true;
            }
        }
        // 构建通用 Web 页面配置
        WebViewConfig config = new WebViewConfig();
        // An unknown name leaves the back URL empty, so the method returns false; the turntable
        // page sets no title.
        if ("qfq_web_idiom".equals(filename)) {
            config.setTitle("猜成语").setBackUrl(ApiUrls.getWeb3Host() + "game/idiom").setStatusbarColor("#4e01d3").setHasRefresh(false);
        } else if ("qfq_web_scrapcard".equals(filename)) {
            config.setTitle("刮刮卡").setBackUrl(ApiUrls.getWeb3Host() + "game/scratchcard").setStatusbarColor("#f76a1a").setHasRefresh(false);
        } else if ("qfq_web_lucky_turntable".equals(filename)) {
            config.setBackUrl(ApiUrls.getWeb3Host() + "game/turntable").setStatusbarColor("#ffffff").setHasRefresh(false);
        }
        if (!TextUtils.isEmpty(config.getBackUrl())) {
            // 跳转到配置页面
            WebPageLauncher.openConfiguredPage(activityRef.get(), config);
            return true;
        }
        return false;
    }

    // ---- Getter ----

    public IQfqModule getCurrentPage() {
        // Null until showMainContent has built the pager.
        if (tabPager != null) {
            return tabPager.getModule(tabPager.getCurPageIndex());
        }
        return null;
    }

    // ---- SDK 初始化 ----

    /**
     * 以应用上下文初始化 LoginManager，在启动结束后延迟调用
     */
    private void initSdk() {
        // Started with the application context, 200 ms after onFinish.
        LoginManager.getInstance().startSdk(getApplicationContext());
    }

    public void setTimerEnabled(boolean enabled) {
        // Enabling reschedules at once, with the delay rules of scheduleTimer; disabling only
        // cancels the pending task.
        this.timerEnabled = enabled;
        // 开启时启动倒计时，关闭时取消
        if (timerEnabled) {
            scheduleTimer();
        } else {
            cancelTimer();
        }
    }

    //标记首页是否展示成功
    public void markHomeShown() {
        // Needs onFinish to have run, and once mainPageShown is true it is never reset, so the
        // preference write and the statistic happen once per instance.
        if (tabsReady && !mainPageShown) {
            mainPageShown = true;

            //应用首次显示标志
            QfqPreferencesUtil.putBoolean(getApplicationContext(), "app_first_show", false);

            QfqStatistics.create("app_init_w").params("init_state_w", "进入主页展示").send();
        }
    }

    @Override
    public void onShow(String slotId, String slotId2, String scene) {
        // Set before showMainContent so the following onFinish does not show the content again.
        splashFinished = true;
        if ("splash".equals(AdSessionManager.getScene())) {
            setMemberFlag(slotId2, scene);
        }
        showMainContent();
    }

    public void setAuthState(boolean authed) {
        // Only true does anything: menu items are built before the adapter is bound, then
        // markHomeShown runs, which takes effect only once tabsReady is set.
        if (authed) {
            CoinCenter.getInstance().buildMenuItems(this);
            bindTabAdapter();
            markHomeShown();
        }
    }

    public void setMemberFlag(final String source, String misc) {
        // Sends nothing for an empty source or when the hook is off; the value joins the two parts
        // as "source|misc", so source "abc" with null misc gives "abc|".
        if (!TextUtils.isEmpty(source) && shouldSetMemberFlag()) {
            HttpRequest.ofPost(ApiUrls.getV2Host(), "Home/SetMemberFlag").addParam("type", 1).addParam("value", String.format("%s|%s", TextUtils.isEmpty(source) ? "" : source, TextUtils.isEmpty(misc) ? "" : misc)).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {

            });
        }
    }
}
