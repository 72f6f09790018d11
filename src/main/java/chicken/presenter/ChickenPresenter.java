/*
 * Drives a chicken-raising home screen: it listens to shared LiveData and coin updates, fetches
 * chick, mission and newcomer data through RaiseChickApi, and pushes formatted text, progress
 * values and mission rows to ChickenView. Mission state lives in the IndexData obtained from the
 * IndexViewModel singleton; timers and callbacks here update its entries and then ask the view to
 * redraw the affected row by index. A chain of boolean flags makes successive refreshes step
 * through newcomer or check-in pages, the withdraw dialog, feeding, the extra red packet and a
 * resumable five-minute countdown. Feed earned from a rewarded video is claimed, announced in a
 * tip dialog and then spent by feedChicken, which updates weight and the withdraw display.
 */
package chicken.presenter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import app.sdk.reward.activity.CheckinWindowActivity;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import fyd2.owommppw5.axqtdwwavi6.silm8.HomeData;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.util.AdDispatcher;

import model.NewComerInfo;

import app.reward.RewardConfig;

import app.support.IdentityUtils;

import raise.chick.api.ResultCallback;
import raise.chick.api.RaiseChickApi;

import app.service.ServiceRegistry;

import app.ads3.VideoAdHelper;
import app.ads3.AdCallbacks;

import app.coin.CoinCenter;

import app.request.AccountRequest;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;

/**
 * Holds the view strongly and the activity weakly, so every activity use below first checks that
 * the weak reference still resolves.
 */
public class ChickenPresenter {
    private static final String TAG = "\u159e";
    /** View 接口 */
    private ChickenView view;
    /** 页面Activity */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Set only after a successful loadMissionData; until then refreshMissions does nothing and the
     * isLoading observer does not reload.
     */
    public boolean missionsLoaded;
    /**
     * Set on both success and error of fetchNewComerInfo, so refreshMissions fetches newcomer
     * settings at most once per successful result and afterwards moves on to onWithdrawClick.
     */
    public boolean hasCoinInfo;
    /**
     * First onWithdrawClick sets this and opens the withdraw dialog; every later call goes to
     * feeding or the countdown instead.
     */
    private boolean awardChecked = false;
    /**
     * First requestCountdown sets this and tries the extra red packet before the timer; later
     * calls go through initCountdown.
     */
    private boolean startRequested = false;
    /**
     * First initCountdown only checks the answer mission; later calls restart the duration timer.
     */
    private boolean countdownStarted = false;
    /**
     * True between the duration timer finishing and its posted task running, so startDurationTimer
     * calls in that window return without starting a new timer.
     */
    private boolean isDrawBlocked = false;
    /** 倒计时时间设置 */
    private long durationMillis = 5 * 60 * 1000L;
    /** 倒计时是否运行 */
    private boolean isTimerRunning = false;
    /** 总倒计时计时器 */
    private CountDownTimer durationTimer;
    /** 任务锁定倒计时计时器 */
    private CountDownTimer freezeTimer;
    /** 当前金币 */
    private int currentCoin;
    /** 当前显示的体重 */
    private float displayedWeight;
    /** 体重变化动画 */
    private ValueAnimator weightAnimator;
    /** 加载对话框实例 */
    private LoadingDialogFragment loadingDialog;
    /** 饲料加载Dialog */
    private FeedLoadingDialogFragment feedLoadingDialog;
    /** 获得饲料提示Dialog */
    private FeedTipDialogFragment feedTipDialog;

    /** 可领取的饲料数量 */
    private int feedCount;

    /**
     * Wrapping the activity in a WeakReference means this presenter does not keep a finished
     * activity alive; methods that open screens silently do nothing once it is gone.
     */
    public ChickenPresenter(ChickenView view, FragmentActivity activity) {
        this.view = view;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 注册Activity生命周期
     */
    public void observeViewModel(LifecycleOwner owner) {
        // With no owner, none of the observers below are registered.
        if (owner == null) {
            return;
        }
        // 监听金币变化
        CoinCenter.getInstance().observeResult(owner, new Observer<ApiResponse<HomeData>>() {
            @Override
            public void onChanged(ApiResponse<HomeData> data) {
                // Reacts only when the coin value differs from the cached currentCoin, so repeated
                // emissions of the same value do not redraw anything.
                if (data != null && data.ext != null) {
                    if (currentCoin != data.ext.getCoin()) {
                        currentCoin = data.ext.getCoin();
                        view.setProgress(currentCoin);
                        // Looks for the first type 1 mission that is not chick-weight data, which
                        // is the coin-based extra withdraw entry built in loadMissionData. If its
                        // stored progress is below the new coin value it is raised and that row
                        // redrawn; otherwise, including an equal value, missions are reloaded from
                        // the server. Example: progress 300 and coin 500 sets 500 and redraws row
                        // i; coin 200 triggers loadMissionData.
                        IndexData indexData = IndexViewModel.getInstance().getIndexData();
                        if (indexData != null && indexData.getIndexMissionDataList() != null) {
                            // 更新任务信息
                            for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                                IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                                if (missionData.getType() == 1 && !missionData.isChickData()) {
                                    if (missionData.getCurrentProgress() < currentCoin){
                                        missionData.setCurrentProgress(currentCoin);
                                        view.showMessage(i, null);
                                    }else{
                                        // 重新获取任务最新数据
                                        loadMissionData();
                                    }
                                    // Only the first matching mission is handled.
                                    break;
                                }
                            }
                        }

                    }
                }
            }

        });

        // Only a true value redraws the withdraw area; false is ignored.
        IndexViewModel.getInstance().isCompleted.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean completed) {
                if (completed) {
                    refreshWithdrawDisplay();
                }
            }
        });

        // Restarts the shared freeze timer from the missions' current freeze seconds.
        IndexViewModel.getInstance().isFrozen.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean frozen) {
                if (frozen) {
                    startFreezeCountdown();
                }
            }
        });

        // Advances the refresh chain; see refreshMissions for which step runs.
        IndexViewModel.getInstance().isRefreshing.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    refreshMissions();
                }
            }
        });

        // The countdown runs only while this flag is false. Because the timer records its
        // remaining time on each tick, cancelling and restarting resumes roughly where it stopped:
        // cancelled with 180000 ms left, the next start counts from about 180000 ms rather than
        // five minutes.
        IndexViewModel.getInstance().isVisible.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible) {
                    cancelDurationTimer();
                } else {
                    startDurationTimer();
                }
            }
        });

        // Reloads missions on a true value, but only once the first load has completed.
        IndexViewModel.getInstance().isLoading.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    if (missionsLoaded) {
                        loadMissionData();
                    }
                }
            }
        });

        // 监听更新首页任务状态
        IndexViewModel.getInstance().missionIndex.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // -1 and null both mean no row to redraw.
                if (index != null && index != -1 && view != null) {
                    view.showMessage(index, null);
                }
            }
        });

        IndexViewModel.getInstance().feedLiveData.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer reduceCount) {
                // Subtracts consumed feed from the cached claimable count only while that count is
                // positive; example: feedCount 3 and reduceCount 2 shows 1.
                if (reduceCount != null && reduceCount > 0) {
                    if (feedCount > 0) {
                        feedCount -= reduceCount;
                        if (view != null) {
                            view.setFeedCount(feedCount);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks one of three displays from the shared IndexData and passes it with two flags to
     * view.showDialog, then restarts the weight animation. When the award is available and weight
     * has reached the award weight, the amount is award weight divided by 10 with integer
     * division: 300 gives "30.00元", with "30" at 21sp bold and the rest at 15sp. Below that weight
     * the amount comes from the current weight and isShowTimer is set. When the award flag is
     * false, the string resource for an already-withdrawn state is shown.
     */
    public void refreshWithdrawDisplay() {
        // 从单例获取最新首页数据，判断展示提现金额还是体重进度
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        SpannableString withdrawMoney = null;
        // 是否已提现
        boolean isRedDraw = false;
        boolean isShowTimer = false;
        if (indexData != null) {
            if (indexData.isIsaward()) {
                if (indexData.getWeight() >= indexData.getAwardweight()) {
                    // 可提现，展示奖励金额
                    String yuanPart = (indexData.getAwardweight() / 10) + "";
                    String content = yuanPart + ".00元";
                    withdrawMoney = new SpannableString(content);
                    withdrawMoney.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21f)), 0, yuanPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    withdrawMoney.setSpan(new StyleSpan(Typeface.BOLD), 0, yuanPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    withdrawMoney.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(30 / 2f)), yuanPart.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // 按当前体重换算金额显示
                    String displayBalance = BigDecimal.valueOf(indexData.getWeight()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                    // With scale 2, toPlainString yields a decimal point, so the split produces
                    // the two parts the spans need.
                    if (!StringUtils.isEmpty(displayBalance)) {
                        if (displayBalance.contains(".")) {
                            String[] parts = displayBalance.split("\\.");
                            if (parts.length == 2) {
                                String yuanPart = parts[0] + "";
                                String centsPart = "." + parts[1] + "元";

                                String displayText = yuanPart + centsPart;
                                withdrawMoney = new SpannableString(displayText);

                                withdrawMoney.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21f)), 0, yuanPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                withdrawMoney.setSpan(new StyleSpan(Typeface.BOLD), 0, yuanPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                withdrawMoney.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(30 / 2f)), yuanPart.length(), displayText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    isShowTimer = true;
                }
            } else {
                // 已提现
                isRedDraw = true;
                // Without a live activity withdrawMoney stays null and is still passed to the
                // view.
                if (activityRef != null && activityRef.get() != null) {
                    withdrawMoney = new SpannableString(activityRef.get().getResources().getString(R.string.hadWithdrawal));
                }
            }
            // Only reached when IndexData exists; isShowTimer is true only in the
            // below-award-weight case, which also selects the "current g/target g" text in
            // animateWeight.
            view.showDialog(withdrawMoney, isShowTimer, isRedDraw);
            animateWeight(isShowTimer);
        }
    }

    /**
     * 获取首页饲料数量
     */
    public void loadIndexData() {
        // Only copies the chick's feed into IndexViewModel; errors are ignored. feedChicken calls
        // this after a failed feed to resynchronise the count.
        RaiseChickApi.getInstance().getIndexData(new ResultCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                if (data != null && data.getChick() != null) {
                    IndexViewModel.getInstance().setFeed(data.getChick().getFeed());
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 答题任务有剩余次数且未锁定时，打开答题奖励弹窗
     */
    public void checkAnswerMission() {
        // Type 2 is the answer mission built in loadMissionData; the dialog opens only when it has
        // remaining uses and no freeze time left.
        if (IndexViewModel.getInstance().getRemainByType(2) > 0) {
            if (IndexViewModel.getInstance().getFreezeSeconds(2) <= 0) {
                openAnswerAwardDialog();
            }
        }
    }

    private void openAnswerAwardDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), AnswerAwardActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Marks hasCoinInfo and stores the check-in configuration. A first status of 1 opens the
     * newcomer page with the np money amount. If the newcomer page was not opened and auto-eject
     * is on, check-in is open, its countdown is 0 and uses remain, the check-in window opens for a
     * result with request code 20001 and the method returns without advancing the refresh chain.
     * In every other case except an opened newcomer page, isRefreshing is set true so
     * refreshMissions runs its next step.
     */
    public void fetchNewComerInfo() {
        RaiseChickApi.getInstance().getNpSetting(new ResultCallback<NewComerInfo>() {
            @Override
            public void onSuccess(NewComerInfo info) {
                hasCoinInfo = true;
                if (info != null && info.getCheckinConfig() != null) {
                    NewComerInfo.saveCheckinConfig(info.getCheckinConfig());
                    boolean isStartNewComer = false;
                    if (info.getCheckinConfig().getFirstStatus() == 1) {
                        double npMoney = info.getNpMoney();
                        // 首次进入，打开新人页面
                        if (activityRef != null && activityRef.get() != null) {
                            Intent intent = new Intent(activityRef.get(), NewComerActivity.class);
                            intent.putExtra("chick_np_money", npMoney);
                            activityRef.get().startActivity(intent);
                            isStartNewComer = true;
                        }
                    }
                    CheckinConfig checkinConfig = info.getCheckinConfig();
                    // All three conditions plus a positive remaining count are required; a
                    // non-zero countdown skips the automatic window.
                    if (checkinConfig.isAutoEjectWindow() && checkinConfig.isCheckinIsOpen() && checkinConfig.getCheckinCountdown() == 0) {
                        if (checkinConfig.getCheckinRemain() > 0) {
                            if (!isStartNewComer) {
                                if (activityRef != null && activityRef.get() != null) {
                                    // 自动弹出签到弹窗
                                    CheckinWindowActivity.startForResult(activityRef.get(), 20001);
                                }
                                // Returning here skips the isRefreshing update below.
                                return;
                            }
                        }
                    }
                    // When the newcomer page opened, the refresh chain is not advanced from here.
                    if (!isStartNewComer) {
                        // 触发刷新任务数据
                        IndexViewModel.getInstance().isRefreshing.setValue(true);
                    }
                } else {
                    // 触发刷新任务数据
                    IndexViewModel.getInstance().isRefreshing.setValue(true);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Even on failure the flag is set and a refresh is triggered, so the chain
                // continues instead of stalling on this step.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                hasCoinInfo = true;
                // 触发刷新任务数据
                IndexViewModel.getInstance().isRefreshing.setValue(true);
            }
        });
    }

    /**
     * 加载首页任务数据
     */
    public void loadMissionData() {
        // Rebuilds a fresh IndexData from the server response and hands it to the view. At most
        // three mission rows are produced, in this order: the coin-based extra withdraw entry or,
        // instead of it, the chick-weight withdraw entry, then the answer entry. Afterwards it
        // starts the freeze countdown and redraws the withdraw area. On error only a toast and
        // dialog dismissal happen, leaving missionsLoaded unchanged.
        RaiseChickApi.getInstance().getIndexData(new ResultCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                dismissLoadingDialog();
                // A new object is created even when the response is null, so the view is bound
                // with an empty IndexData in that case.
                IndexData indexData = new IndexData();
                if (data != null) {
                    if (data.getChick() != null) {
                        applyChickInfo(indexData, data.getChick());
                        List<IndexMissionData> indexMissionData = new ArrayList<>();
                        boolean addtionDraw = false;
                        if (data.getChick().getAddtiondraw() != null) {
                            IndexDataBean.ChickBean.AddtiondrawBean missionData = data.getChick().getAddtiondraw();
                            // The extra withdraw row appears only when the mini draw has uses
                            // left; its remain comes from the outer addition-draw object while its
                            // target is the mini draw's coin amount and its progress is the
                            // current coin balance.
                            if (missionData.getMinidraw() != null && missionData.getMinidraw().getRemain() > 0) {
                                IndexMissionData item = new IndexMissionData();
                                item.setType(1);
                                item.setIconRes(R.drawable.withdraw_mission_icon);
                                item.setRemain(missionData.getRemain());
                                item.setCurrentProgress(CoinCenter.getInstance().getCoin());
                                item.setTotalProgress(missionData.getMinidraw().getCoin());
                                indexMissionData.add(item);
                                addtionDraw = true;
                            }
                        }
                        // Chick-weight entry used when there is no extra withdraw row and the
                        // award flag is set; marking it as chick data makes the coin observer skip
                        // it and lets feedChicken update its progress with the new weight.
                        if (!addtionDraw && data.getChick().isIsaward()){
                            // 没有额外提现任务时，展示小鸡体重提现进度
                            IndexMissionData item = new IndexMissionData();
                            item.setType(1);
                            item.setIconRes(R.drawable.withdraw_mission_icon);
                            IndexDataBean.ChickBean.AddtiondrawBean missionData = data.getChick().getAddtiondraw();
                            item.setRemain(missionData != null ? missionData.getRemain() : 0);
                            item.setCurrentProgress((float) data.getChick().getWeight());
                            item.setTotalProgress(data.getChick().getAwardweight());
                            item.setChickData(true);
                            indexMissionData.add(item);
                        }
                        if (data.getChick().getAnswer() != null) {
                            IndexDataBean.ChickBean.AnswerBean answerBean = data.getChick().getAnswer();
                            IndexMissionData item = new IndexMissionData();
                            item.setType(2);
                            item.setIconRes(R.drawable.answer_mission_icon);
                            item.setFreezeseconds(answerBean.getFreezeseconds());
                            item.setRemain(answerBean.getRemain());
                            indexMissionData.add(item);
                        }
                        // An empty list is not stored, so code reading the list later sees
                        // whatever IndexData holds by default instead of an empty list.
                        if (indexMissionData.size() > 0) {
                            indexData.setIndexMissionDataList(indexMissionData);
                        }
                    }
                }
                // startFreezeCountdown and refreshWithdrawDisplay read IndexViewModel's data
                // rather than this local object, so they run after the view is bound.
                missionsLoaded = true;
                view.bindIndexData(indexData);
                startFreezeCountdown();
                // 更新完任务列表后，根据最新金额刷新一次提现UI
                refreshWithdrawDisplay();
            }

            @Override
            public void onError(int code, String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Copies weight, award weight, feed and the award flag; either argument being null leaves
     * indexData untouched.
     */
    private void applyChickInfo(IndexData indexData, IndexDataBean.ChickBean chickInfo) {
        if (indexData != null && chickInfo != null) {
            indexData.setWeight(chickInfo.getWeight());
            indexData.setAwardweight(chickInfo.getAwardweight());
            indexData.setFeed(chickInfo.getFeed());
            indexData.setIsaward(chickInfo.isIsaward());
        }
    }

    /**
     * 关闭加载弹窗
     */
    public void dismissLoadingDialog() {
        // Dismissing only an added fragment avoids acting on a dialog that was never shown or
        // already closed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载弹窗
     */
    public void showLoadingDialog() {
        // One LoadingDialogFragment is reused; it is not shown again while added or after the
        // activity's FragmentManager is destroyed.
        if (activityRef != null && activityRef.get() != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            if (!loadingDialog.isAdded() && !activityRef.get().getSupportFragmentManager().isDestroyed()) {
                loadingDialog.show(activityRef.get().getSupportFragmentManager(), "loading");
            }
        }
    }

    /**
     * Colours characters 4 to 6 of the first text, the "群主：" sender part, grey-brown, and
     * characters 3 to 10 of the second text, everything after the colon, red. Without a live
     * activity the texts are passed on uncoloured.
     */
    public void setupTipText() {
        SpannableString tv_tip1Ss = new SpannableString("有人@你群主：[红包]");
        if (activityRef != null && activityRef.get() != null) {
            tv_tip1Ss.setSpan(new ForegroundColorSpan(activityRef.get().getColor(R.color.ff938d88)), 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        SpannableString tv_tip2Ss = new SpannableString("群主：直接提现到支付宝");
        if (activityRef != null && activityRef.get() != null) {
            tv_tip2Ss.setSpan(new ForegroundColorSpan(activityRef.get().getColor(R.color.ffff2538)), 3, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        view.showTitle(tv_tip1Ss, tv_tip2Ss);
    }

    /**
     * Called from onWithdrawClick when feed is available.
     */
    private void feedChickenAfterAd() {
        feedChicken();
    }

    public void openRedPacketFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    public void startRedPacketFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Cancels any running animator so only one writes displayedWeight, then animates from the last
     * shown value to the current weight over 3000 ms, which makes successive updates continue from
     * what is on screen. Each frame formats the value to two places and drops a zero fraction, so
     * 12.00 shows "12" while 12.50 stays "12.50". With needDuration the text is "12.50g/300g";
     * otherwise the ckWeight string resource is formatted. The view also receives the value
     * truncated to int and the award weight.
     */
    public void animateWeight(boolean needDuration) {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (weightAnimator != null) {
            weightAnimator.pause();
            weightAnimator.cancel();
            weightAnimator = null;
        }
        if (indexData != null) {
            //启动动画
            weightAnimator = ValueAnimator.ofFloat(displayedWeight, (float) indexData.getWeight());
            weightAnimator.addUpdateListener(animation -> {
                displayedWeight = (float) animation.getAnimatedValue();

                String weightText = new BigDecimal(displayedWeight).setScale(2, RoundingMode.HALF_UP).toPlainString();
                if (!StringUtils.isEmpty(weightText)) {
                    if (weightText.contains(".")) {
                        String[] abc = weightText.split("\\.", 2);
                        // A fraction that parses to 0, i.e. "00", is dropped.
                        if (abc.length == 2 && !StringUtils.isEmpty(abc[1]) && Integer.parseInt(abc[1]) <= 0) {
                            weightText = abc[0];
                        }
                    }
                }

                // 格式化文本
                StringBuilder contentText = new StringBuilder();
                if (needDuration) {
                    int maximum = indexData.getAwardweight();
                    if (activityRef != null && activityRef.get() != null) {
                        // The text stays empty when the activity is gone, though showTip is still
                        // called.
                        contentText.append(weightText + "g/" + maximum + "g");
                    }
                } else {
                    if (activityRef != null && activityRef.get() != null) {
                        contentText.append(String.format(activityRef.get().getResources().getString(R.string.ckWeight), weightText));
                    }
                }
                view.showTip(contentText, needDuration, ((int) displayedWeight), indexData.getAwardweight());
            });
            // 设置动画时间
            weightAnimator.setDuration(3000);
            // 开始动画
            weightAnimator.start();
        }
    }

    /**
     * 任务锁定启动倒计时
     */
    public void startFreezeCountdown() {
        // Uses one timer for all missions, sized to the longest freeze plus two seconds: freezes
        // of 30 and 45 seconds give a 47-second timer, while each mission is still decremented
        // separately on every tick. No timer starts when no mission is frozen.
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null && indexData.getIndexMissionDataList() != null) {
            int maxFreeze = 0;
            // 找到最长的倒计时时间（秒）
            for (IndexMissionData data : indexData.getIndexMissionDataList()) {
                if (data.getFreezeseconds() > 0) {
                    maxFreeze = Math.max(maxFreeze, data.getFreezeseconds());
                }
            }
            if (maxFreeze > 0) {
                // 多加两秒
                maxFreeze += 2;
                int timeSeconds = maxFreeze;
                startFreezeTimer(timeSeconds);
            }
        }
    }

    /**
     * Replaces any existing freeze timer so only one decrements missions at a time.
     */
    private void startFreezeTimer(int timeSeconds) {
        if (freezeTimer != null) {
            freezeTimer.cancel();
            freezeTimer = null;
        }
        int timeMillis = timeSeconds * 1000;
        freezeTimer = new CountDownTimer(timeMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every second, each mission whose status is not 3 and still has freeze time loses
                // one second; reaching zero sets status 1. The row is redrawn with an "更新时间"
                // payload, and when the answer mission's freeze ends, checkAnswerMission and a
                // view refresh are posted to the view.
                IndexData indexData = IndexViewModel.getInstance().getIndexData();
                if (indexData != null && indexData.getIndexMissionDataList() != null) {
                    // 更新首页中对应的任务
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                        if (missionData.getStatus() != 3 && missionData.getFreezeseconds() > 0) {
                            missionData.setFreezeseconds(missionData.getFreezeseconds() - 1);
                            if (missionData.getFreezeseconds() <= 0) {
                                missionData.setStatus(1);
                            }
                            // 锁定时间更新
                            view.showMessage(i, "更新时间");
                            // 答题任务锁定结束，检查是否可领取答题奖励
                            if (missionData.getType() == 2 && missionData.getFreezeseconds() <= 0){
                                view.postTask(() -> {
                                    checkAnswerMission();
                                    view.refreshView();
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        freezeTimer.start();
    }

    /**
     * 启动倒计时
     */
    public void startDurationTimer() {
        // 避免重复启动
        if (isTimerRunning) {
            return;
        }
        if (isDrawBlocked) {
            return;
        }
        // 没有提现机会时，再检查是否可以继续
        int availableCount = IndexViewModel.getInstance().getRemainByType(1);
        if (availableCount <= 0) {
            boolean haseDraw = IndexViewModel.getInstance().isMissionComplete();
            if (!haseDraw) {
                return;
            }
        }

        // 停止旧计时器
        cancelDurationTimer();

        try {
            durationTimer = new CountDownTimer(durationMillis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 记录剩余时长
                    durationMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    durationMillis = 5 * 60 * 1000L;
                    isDrawBlocked = true;
                    isTimerRunning = false;
                    view.postTask(() -> {
                        if (IndexViewModel.getInstance().isMissionComplete()) {
                            openWithdrawDialog(true);
                        } else {
                            tryOpenExtraRedPacket();
                        }
                        isDrawBlocked = false;
                        view.refreshView();
                    });
                }
            }.start();
            // Set only after start() returns, so a thrown exception leaves the flag false.
            isTimerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
            isTimerRunning = false;
            return; // 启动失败，直接返回
        }
    }

    /**
     * Returns true when the extra red packet dialog was opened; otherwise falls through to
     * initCountdown and returns false.
     */
    public boolean tryOpenExtraRedPacket() {
        boolean canShowExtraDraw = IndexViewModel.getInstance().getRemainByType(1) > 0;
        if (canShowExtraDraw) {
            // 打开额外提现任务Dialog
            openExtraRedPacketDialog();
            return true;
        } else {
            initCountdown();
            return false;
        }
    }

    /**
     * 初始化倒计时
     */
    private void initCountdown() {
        // First call only checks the answer mission; later calls restart the duration timer.
        if (!countdownStarted) {
            countdownStarted = true;
            checkAnswerMission();
        } else {
            startDurationTimer();
        }
    }

    /**
     * 关闭计时器
     */
    public void cancelDurationTimer() {
        // durationMillis is not reset here, so a later start resumes from the last recorded
        // remaining time.
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
        isTimerRunning = false;
    }

    /**
     * 打开额外红包Dialog
     */
    private void openExtraRedPacketDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), ExtraRedPacketActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }


    /**
     * 打开提现Dialog
     */
    public void openWithdrawDialog(boolean updateMissionTimer) {
        // The boolean is passed to the dialog as the "isUpdateExtraDrawMissionTimer" extra; the
        // countdown passes true, onWithdrawClick passes false.
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), WithDrawActivityDialog.class);
            intent.putExtra("isUpdateExtraDrawMissionTimer", updateMissionTimer);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * 重新加载任务列表数据
     */
    public void refreshMissions() {
        // Refresh step machine: nothing happens before the first mission load; then newcomer
        // settings are fetched until hasCoinInfo is set, after which each refresh runs the next
        // withdraw or feed step.
        if (missionsLoaded) {
            if (!hasCoinInfo) {
                fetchNewComerInfo();
            } else {
                onWithdrawClick();
            }
        }
    }

    /**
     * First call opens the withdraw dialog; after that, feed in IndexViewModel (not the
     * claimable-feed field) decides between feeding the chicken and the countdown path.
     */
    private void onWithdrawClick() {
        if (!awardChecked) {
            awardChecked = true;
            openWithdrawDialog(false);
        } else {
            int feedCount = IndexViewModel.getInstance().getFeed();
            if (feedCount > 0) {
                view.postTask(() -> feedChickenAfterAd());
            } else {
                requestCountdown();
            }
        }
    }

    /**
     * First call tries the extra red packet and starts the timer only when none was opened. Trace
     * with no uses left: tryOpenExtraRedPacket runs initCountdown, which on its first run only
     * checks the answer mission, then startDurationTimer runs here. Later calls go straight to
     * initCountdown.
     */
    private void requestCountdown() {
        if (!startRequested) {
            startRequested = true;
            // 没有额外提现机会时开启倒计时
            if (!tryOpenExtraRedPacket()) {
                startDurationTimer();
            }
        } else {
            initCountdown();
        }
    }

    /**
     * 加载每日任务数据
     */
    public void loadMissionInfo(boolean needDismissDialog) {
        // The flag is passed through to applyMissionData, where it decides whether a feed dialog
        // or ad flow follows; the loading dialog is dismissed on both success and error.
        RaiseChickApi.getInstance().getChickMission(new ResultCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                if (data != null) {
                    applyMissionData(data, needDismissDialog);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Counts claimable feed and derives status: 1 means something can be claimed without an ad, 2
     * means only ad-gated claims exist, 3 means none. Check-in day is 1-based, so day 3 reads list
     * index 2; an unchecked day gives status 1 and adds its feed. Among unfinished, unfrozen daily
     * missions, type 3 adds one and sets 2 unless already 1, type 4 adds one and forces 1, type 6
     * adds its award count. Example: already checked in and one type 3 mission gives feed 1,
     * status 2, so the ad flow runs; any type 4 makes it 1 whatever the order.
     */
    private void applyMissionData(MissionBean mission, boolean needDismissDialog) {
        // 统计所有任务中可直接领取的饲料数量
        feedCount = 0;
        int status = 1;
        if (mission.getCheckin() != null) {
            int signDay = mission.getCheckin().getDay();
            //签到该算第几天
            signDay--;
            if (mission.getCheckin().getList() != null && signDay >= 0 && signDay < mission.getCheckin().getList().size()) {
                // 当天的签到数据
                MissionBean.CheckinBean.ListBean checkin = mission.getCheckin().getList().get(signDay);
                if (!checkin.isIscheckin()) {
                    status = 1;
                    feedCount += checkin.getFeed();
                } else {
                    status = 3;
                }
            } else {
                status = 3;
            }
        } else {
            status = 3;
        }

        if (mission.getDaymissionlist() != null) {
            for (MissionBean.DaymissionlistBean daymission : mission.getDaymissionlist()) {
                // Only types 1, 3, 4 and 6 are considered; type 1 passes this filter but adds no
                // feed.
                if (daymission.getType() == 3 || daymission.getType() == 4 || daymission.getType() == 1 || daymission.getType() == 6) {
                    // 已完成的任务跳过
                    if (daymission.getStatus() == 3) {
                        continue;
                    }
                    if (daymission.getType() == 5) {
                        if (daymission.getStatus() == 2) {
                            if (daymission.getData() != null) {
                                feedCount += daymission.getData().getAwardcount();
                            }
                        }
                    } else {
                        // 判断是否有锁定
                        if (daymission.getFreezeseconds() > 0) {
                            continue;
                        }
                        if (daymission.getType() == 3) {
                            feedCount++;
                            if (status != 1) {
                                status = 2;
                            }
                        } else if (daymission.getType() == 4) {
                            feedCount++;
                            status = 1;
                        } else if (daymission.getType() == 6) {
                            if (daymission.getData() != null) {
                                feedCount += daymission.getData().getAwardcount();
                            }
                        }
                    }
                }
            }
        }
        // The count is shown whether or not a dialog follows.
        view.setFeedCount(feedCount);
        if (needDismissDialog) {
            if (status != 2){
                openGetFeedDialog();
            }else{
                // 展示加载弹窗并加载激励视频
                showFeedLoading();
                // Defaults to true until an ad in the configured-tag path is closed with a result,
                // after which the default ad code is used every time.
                boolean isLoad = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
                if (isLoad) {
                    // 第一次加载：使用配置的广告位
                    String extraTag = RewardConfig.getInstance().getTag();
                    boolean fullScreen = RewardConfig.getInstance().fullScreen;
                    if (!StringUtils.isEmpty(RewardConfig.getInstance().getTag())) {
                        loadRewardAd(extraTag, fullScreen, true);
                    } else {
                        // 默认广告位
                        loadRewardAd("chicken_getfoddernow_reward", false, false);
                    }
                } else {
                    // 默认广告位
                    loadRewardAd("chicken_getfoddernow_reward", false, false);
                }
            }
        }
    }

    public void openGetFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), GetFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * Loads a rewarded video through the ad service. On close it takes a show count keyed by 5 for
     * custom ads or 4 otherwise, encrypts the shown video id when present, reports ECPM for
     * non-custom ads, and claims feed with task type 3. With markFirstMissionLoad it also clears
     * the first-load flag and sends a member flag. Without a live activity, or when the response
     * is not a close, the feed loading dialog is dismissed; the latter also shows a toast.
     */
    public void loadRewardAd(String ads1, boolean customAd, boolean markFirstMissionLoad) {
        if (activityRef == null || activityRef.get() == null) {
            dismissFeedLoading();
            return;
        }
        AccountRequest request = new AccountRequest(activityRef.get());
        request.setUseCustomAd(customAd);
        request.setAdCode(ads1);
        ServiceRegistry.getAdService().loadIcon(request, new AdCallbacks.VideoAdCallback(){

            // Filled in onVideoShow and read on close; null if no show event arrived, in which
            // case null is sent as the encrypted id.
            public String videoId;

            @Override
            public void onAdVideoBarClick() {
                VideoAdHelper.notifyVideoBarClick(this);
            }

            @Override
            public void onRewardVerify() {
                VideoAdHelper.notifyRewardVerify(this);
            }

            @Override
            public void onVideoShow(String videoId) {
                this.videoId = videoId;
            }

            @Override
            public void onVideoSkip() {
                VideoAdHelper.notifyVideoSkip(this);
            }

            @Override
            public void onResponse(boolean close, String result) {
                if (close) {
                    int showCount;
                    if (customAd) {
                        showCount = AdDispatcher.getShowCount(5);
                    } else {
                        showCount = AdDispatcher.getShowCount(4);
                    }
                    String encryptedId = videoId != null ? QfqAESUtil.encrypt(videoId) : null;
                    // 领取上报
                    if (!customAd) {
                        IdentityUtils.reportRewardEcpm(result, showCount, 4, encryptedId);
                    }
                    // 领取饲料奖励
                    requestGetFeed(
                            result,
                            showCount,
                            customAd ? 5 : 4,
                            encryptedId,
                            3);
                    if (markFirstMissionLoad) {
                        // 更新首次领取状态
                        MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        RaiseChickApi.getInstance().setMemberFlag(result, videoId);
                    }
                } else {
                    dismissFeedLoading();
                    ToastUtils.showShort("加载失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Same added-check as dismissLoadingDialog, for the feed loading dialog.
     */
    private void dismissFeedLoading() {
        if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
            feedLoadingDialog.dismiss();
        }
    }

    /**
     * Reuses one instance and skips showing when already added or the FragmentManager is
     * destroyed.
     */
    private void showFeedLoading() {
        if (activityRef != null && activityRef.get() != null) {
            if (feedLoadingDialog == null) {
                feedLoadingDialog = new FeedLoadingDialogFragment();
            }
            if (!feedLoadingDialog.isAdded() && !activityRef.get().getSupportFragmentManager().isDestroyed()) {
                feedLoadingDialog.show(activityRef.get().getSupportFragmentManager(), "feedLoading");
            }
        }
    }

    /**
     * 任务获取奖励
     */
    public void requestGetFeed(String result, Integer source, Integer exposure, String videoId, final int taskType) {
        // Claims mission feed and maps taskType 1 to 4 to a statistics source label; any other
        // type sends no statistics event. A positive feed amount shows the tip dialog (posted to
        // the view) and adds the feed to IndexViewModel.
        RaiseChickApi.getInstance().getTodayMissionAward(result, source, exposure, videoId, taskType, new ResultCallback<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean data) {
                dismissFeedLoading();
                String taskSource = "";
                switch (taskType) {
                    case 1:
                        taskSource = "每日领1次红包";
                        break;
                    case 2:
                        taskSource = "每日领3次红包";
                        break;
                    case 3:
                        taskSource = "看广告领取";
                        break;
                    case 4:
                        taskSource = "免广告领取";
                        break;
                }
                if (data != null) {
                    if (!StringUtils.isEmpty(taskSource)) {
                        QfqStatistics.create("chickenGetFodder")
                                .params("chicken_getfodder_number", data.getFeed())
                                .params("chicken_getfodder_source", taskSource)
                                .send();
                    }
                }
                // Zero or null results only dismiss the loading dialog.
                if (data != null && data.getFeed() > 0) {
                    view.postTask(() -> {
                        showFeedTip(data.getFeed());
                    });
                    // 成功后、更新实时喂食数据
                    IndexViewModel.getInstance().addFeed(data.getFeed(), true);
                }
            }


            @Override
            public void onError(int code, String message) {
                dismissFeedLoading();
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message + "");
                }
            }
        });
    }

    /**
     * Reuses one tip dialog and replaces its close listener each call; closing refreshes the view
     * and then posts feedChicken, so earned feed is spent right after the tip. A non-positive
     * amount only refreshes the view.
     */
    public void showFeedTip(int feed) {
        if (feed > 0) {
            // 弹出获得饲料提示
            if (feedTipDialog == null) {
                feedTipDialog = new FeedTipDialogFragment();
            }
            feedTipDialog.setCloseListener(new FeedTipDialogFragment.OnCloseListener() {
                @Override
                public void close() {
                    view.refreshView();
                    // 关闭后立即喂食
                    view.postTask(() -> {
                        feedChicken();
                    });
                }
            });
            if (!feedTipDialog.isAdded() && activityRef != null && activityRef.get() != null && !activityRef.get().getSupportFragmentManager().isDestroyed()){
                feedTipDialog.showWithCount(activityRef.get().getSupportFragmentManager(), "getFeedTipsDialogFragment", feed);
            }
        } else {
            view.refreshView();
        }
    }

    /**
     * 执行喂食，并且更新喂食进度
     */
    public void feedChicken() {
        // Needs positive feed in the shared IndexData; otherwise it just refreshes the view.
        // Vibrates for 500 ms when the permission is granted, then feeds. On success feed is
        // reset, the new weight and added weight are written into the IndexData captured before
        // the request, the withdraw display is redrawn and chick-weight mission rows get the new
        // weight as progress. On error it reloads the feed count.
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData == null || indexData.getFeed() <= 0) {
            view.refreshView();
            return;
        }
        if (PermissionUtils.isGranted("android.permission.VIBRATE")) {
            VibrateUtils.vibrate(500);
        }
        RaiseChickApi.getInstance().feedChick(new ResultCallback<FeedResultBean>() {

            @Override
            public void onSuccess(FeedResultBean result) {
                // Runs before the null check, so feed is reset even when the response is null.
                IndexViewModel.getInstance().resetFeed();
                if (result != null && indexData != null) {
                    indexData.setWeight(result.getWeight());
                    indexData.setAddWeight(result.getAddweight());
                    refreshWithdrawDisplay();
                }
                if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()){
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                        if (missionData.getType() == 1) {
                            if (missionData.isChickData()){
                                missionData.setCurrentProgress((float) indexData.getWeight());
                                view.showMessage(i, null);
                            }
                        }
                    }

                }
                view.hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                // 喂食出错，加载最新喂食数据
                loadIndexData();
            }
        });
    }

    /**
     * Refreshes the view before opening the success dialog, so the refresh happens even if the
     * activity is gone.
     */
    public void showFeedSuccessDialog() {
        view.refreshView();
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), FeedSuccessActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * On success missions are reloaded so coin-based progress reflects the reset; an error with no
     * message shows a fixed "resetCoin error" toast.
     */
    public void resetCoin() {
        RaiseChickApi.getInstance().resetCoin(new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                // 重新加载任务数据
                loadMissionData();
            }

            @Override
            public void onError(int code, String message) {
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.showShort("resetCoin error");
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
