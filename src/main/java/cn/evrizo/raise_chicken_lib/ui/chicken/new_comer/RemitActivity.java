/*
 * Shows a three-step payout progress list for a newcomer reward while a video ad plays, then
 * claims the reward and closes. Once the views are bound, init fills the list, starts a looping
 * dot animation on the active step and requests the video. A CountDownTimer started in onResume
 * advances the active step every two seconds. The lifecycle pauses the animator and timer, and
 * `remainingMillis` keeps the timer's place between pauses. Every ad outcome ends in loadUserInfo,
 * which refreshes the newcomer settings and finishes the activity. Both back-key paths are
 * swallowed, so the user cannot leave early.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter.RemitProcessAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.sdk.reward.activity.CheckinWindowActivity;
import app.reward.sdk.dialog.RewardResultActivity;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import app.core.ads.manager.AdManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.main.common.base.BaseActivity;

import app.util.AdDispatcher;

import annotation.NotNullMarker;

import model.NewComerInfo;

import app.ads.EventCallback;
import app.ads.VideoCallback;
import app.ads.AdConfigBuilder;
import app.ads.ButtonInfoBuilder;
import app.ads.HashSource;

import app.support.IdentityUtils;

import raise.chick.api.ResultCallback;
import raise.chick.api.RaiseChickApi;

import app.util7.AdCacheUtil;

import chicken.presenter.IndexViewModel;

import session.AdSessionManager;

import app.coin.CoinCenter;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;

public class RemitActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private RemitProcessAdapter adapter;
    private ValueAnimator animator;
    private List<RemitProcessBean> processList;
    private TextView moneyView;
    /**
     * Recreated on each resume and dropped on pause, so at most one timer instance is live at a
     * time.
     */
    private CountDownTimer countDownTimer;
    private NestedScrollView scrollView;


    /**
     * Time left on the step countdown, updated on every tick. It lets onResume continue where
     * onPause stopped instead of restarting at 6000 ms.
     */
    private long remainingMillis = 6 * 1000;
    /**
     * Index into processList of the step currently animating. The timer raises it from 0 until it
     * passes the last item.
     */
    private int stepIndex = 0;
    /**
     * Set just before a timer starts so its first onTick, which fires right away with the full
     * time left, is ignored and does not complete a step instantly.
     */
    private boolean timerRunning = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remit;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Left empty on purpose; onKeyDown also consumes KEYCODE_BACK, so neither the key nor the back
     * callback can close the screen.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    private void initViews() {
        scrollView = findViewById(R.id.scroll_view);
        moneyView = findViewById(R.id.tv_money);
        recyclerView = findViewById(R.id.rv_process);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inserts 20 dp between the vertical rows of the progress list.
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), LinearLayoutManager.VERTICAL, false));
        adapter = new RemitProcessAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // Must run first, because init writes to moneyView and hands the list to the adapter.
        initViews();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String money = intent.getStringExtra("money");
            // An absent or empty "money" extra leaves whatever text the layout already shows.
            if (!StringUtils.isEmpty(money)) moneyView.setText(money);
        }

        // Step 1 starts with status 1 and the others with 0. The timer later sets finished steps
        // to 2 and the next one to 1.
        if (processList == null) processList = new ArrayList<>();
        processList.add(new RemitProcessBean(1, "打款申请已提交", 1));
        processList.add(new RemitProcessBean(2, "申请成功，打款处理中", 0));
        processList.add(new RemitProcessBean(3, "视频过后即可到账", 0));
        if (adapter != null) adapter.setBeans(processList);
        startProgressAnimation();
        // The video is requested at once, in parallel with the progress animation, so the ad's
        // outcome can end the screen before all steps finish.
        showAd();
    }

    private void showAd() {
        // Chooses the full-screen video placement when the saved newcomer info asks for it, and
        // the reward placement otherwise, including when no info is stored.
        boolean isVertical = NewComerInfo.getInfo() != null && NewComerInfo.getInfo().isShowFullScreenVideo();
        AdManager2.loadVideo(this, new AdConfigBuilder().setPosId(isVertical ? "np_fullscreen" : "np_reward").setVertical(isVertical).setCloseable(false), new VideoCallback() {
            /**
             * 视频展示ID
             */
            public String videoShowId;
            @Override
            public void onVideoShow(String showId) {
                // Kept so onResponse can derive the session id and the member flag from it; it
                // stays null if the video never showed.
                videoShowId = showId;
                // Preloads the feed ad under the same code the reward result screen uses later.
                AdCacheUtil.preloadFeed(RemitActivity.this, "np_award_feed");
            }

            @Override
            public void onResponse(boolean isSuccess, String posId) {
                if (isSuccess) {
                    // Placement type 5 for full-screen and 4 for reward; `adType` both selects the
                    // show count and is sent with the report and the claim.
                    int adType = isVertical ? 5 : 4;
                    int ecpm = AdDispatcher.getShowCount(adType);
                    String sessionId = null;
                    if (videoShowId != null) {
                        // Encrypted only when a show id exists, so a success without a shown video
                        // sends a null session id.
                        sessionId = QfqAESUtil.encrypt(videoShowId);
                    }
                    IdentityUtils.reportRewardEcpm(posId, ecpm, adType, sessionId);
                    submitReward(posId, ecpm, adType, sessionId);
                } else {
                    // On failure, no reward is claimed; loadUserInfo runs directly and closes the
                    // screen.
                    ToastUtils.showShort("加载失败,请稍后重试");
                    loadUserInfo();
                }
                // Runs after both success and failure, whenever the current ad scene is "npVideo".
                if ("npVideo".equals(AdSessionManager.getScene())) {
                    RaiseChickApi.getInstance().setMemberFlag(posId, videoShowId);
                }
            }

            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }
        });
    }

    /**
     * 提交奖励
     */
    private void submitReward(String posId, int ecpm, int adType, String sessionId) {
        // Claims the first newcomer award. Every branch ends in loadUserInfo: directly for a null
        // bean or an error, or through the result screen's callback otherwise.
        RaiseChickApi.getInstance().requestNewComerFirstAward(posId, ecpm, adType, sessionId, new ResultCallback<NewComerResultBean>() {
            @Override
            public void onSuccess(NewComerResultBean bean) {
                IndexViewModel.getInstance().isLoading.setValue(true);
                if (bean != null) {
                    // The amount is formatted with two decimals and an English locale, so 1.5
                    // becomes "1.50" with a dot on any device locale.
                    ButtonInfoBuilder builder = new ButtonInfoBuilder().setTitle("新人奖励").setAdCode("np_award_feed").setTime(3).setRewardCount(String.format(Locale.ENGLISH, "%.2f", bean.getNpMoney())).setRewardUnit("元").setNoCache(true);
                    // Hides the progress list behind the result screen while it is shown.
                    scrollView.setVisibility(View.GONE);
                    RewardResultActivity.start(RemitActivity.this, builder, "newcomer_rewarad_success", new EventCallback() {
                        @Override
                        public void onResult(String event) {
                            loadUserInfo();
                        }
                    });
                } else {
                    loadUserInfo();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!StringUtils.isEmpty(msg))
                    ToastUtils.showShort(msg);
                loadUserInfo();
            }
        });
    }

    /**
     * Refreshes newcomer settings and, on success or error, sets `memberLiveData` to true and
     * finishes. That makes it the single exit point for every ad and claim outcome.
     */
    private void loadUserInfo() {
        RaiseChickApi.getInstance().getNpSetting(new ResultCallback<NewComerInfo>() {
            @Override
            public void onSuccess(NewComerInfo info) {
                if(info != null){
                    if (info.getCheckinConfig() != null) {
                        NewComerInfo.saveCheckinConfig(info.getCheckinConfig());
                        CheckinConfig config = info.getCheckinConfig();
                        // The check-in window opens only when automatic popping is on, check-in is
                        // open, its countdown has reached 0 and at least one check-in remains.
                        if (config.isAutoEjectWindow() && config.isCheckinIsOpen() && config.getCheckinCountdown() == 0 && config.getCheckinRemain() > 0) { // 秒数已经为0
                            CheckinWindowActivity.startForResult(RemitActivity.this, 20001);
                        }
                    }
                }
                CoinCenter.getInstance().memberLiveData.setValue(true);
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                CoinCenter.getInstance().memberLiveData.setValue(true);
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    private void startProgressAnimation() {
        // Values 1 to 4 in 750 ms, repeated forever. Taken modulo 3 they give frames 1, 2, 0, 1,
        // which show one, two, three and then one trailing dot.
        animator = ValueAnimator.ofInt(1, 2, 3, 4);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // The listener fires on every animation frame, so the same text is set many times per
            // value; only the step at `stepIndex` is rewritten.
            int frame = value % 3;
            try {
                switch (frame) {
                    case 0:
                        RemitProcessBean curBean = processList.get(stepIndex);
                        if (curBean.getStep() == 1) {
                            curBean.setContent("打款申请已提交...");
                        } else if (curBean.getStep() == 2) {
                            curBean.setContent("申请成功，打款处理中...");
                        } else if (curBean.getStep() == 3) {
                            curBean.setContent("视频过后即可到账...");
                        }
                        break;
                    case 1:
                        curBean = processList.get(stepIndex);
                        if (curBean.getStep() == 1) {
                            curBean.setContent("打款申请已提交.");
                        } else if (curBean.getStep() == 2) {
                            curBean.setContent("申请成功，打款处理中.");
                        } else if (curBean.getStep() == 3) {
                            curBean.setContent("视频过后即可到账.");
                        }
                        break;
                    case 2:
                        curBean = processList.get(stepIndex);
                        if (curBean.getStep() == 1) {
                            curBean.setContent("打款申请已提交..");
                        } else if (curBean.getStep() == 2) {
                            curBean.setContent("申请成功，打款处理中..");
                        } else if (curBean.getStep() == 3) {
                            curBean.setContent("视频过后即可到账..");
                        }
                        break;
                }
                // A partial-update payload is passed, so the adapter can refresh just this row's
                // content.
                if (adapter != null) adapter.notifyItemChanged(stepIndex, "更新内容");
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        animator.start();
    }

    private void startCountDown() {
        // With 6000 ms and a 2000 ms interval, the first tick comes at start and is skipped. Ticks
        // near 4000 and 2000 ms then finish steps 1 and 2, and onFinish finishes step 3.
        countDownTimer = new CountDownTimer(remainingMillis, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved before the skip check, so even the skipped first tick records the time
                // left.
                remainingMillis = millisUntilFinished;
                // 启动后的首次回调跳过
                if (timerRunning) {
                    timerRunning = false;
                    return;
                }
                try {
                    // Marks the current step finished and strips its dots, then activates the next
                    // one if it exists.
                    if (stepIndex >= 0 && stepIndex < processList.size()) {
                        processList.get(stepIndex).setStatus(2);
                        int step = processList.get(stepIndex).getStep();
                        if (step == 1) {
                            processList.get(stepIndex).setContent("打款申请已提交");
                        } else if (step == 2) {
                            processList.get(stepIndex).setContent("申请成功，打款处理中");
                        } else if (step == 3) {
                            processList.get(stepIndex).setContent("视频过后即可到账");
                        }
                        if (adapter != null) adapter.notifyItemChanged(stepIndex, "更新进度");
                    }
                    stepIndex++;
                    if (stepIndex >= 0 && stepIndex < processList.size()) {
                        processList.get(stepIndex).setStatus(1);
                        if (adapter != null) adapter.notifyItemChanged(stepIndex, "更新进度");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Stops the dot animation for good; nulling it also keeps onResume from resuming
                // it.
                if (animator != null && animator.isRunning()) {
                    animator.pause();
                    animator.cancel();
                    animator = null;
                }
                remainingMillis = 0;
                try {
                    // Whatever `stepIndex` reached, the final row is forced to finished without
                    // dots.
                    int lastStep = processList.size() - 1;
                    RemitProcessBean lastBean = processList.get(lastStep);
                    lastBean.setContent("视频过后即可到账");
                    lastBean.setStatus(2);
                    if (adapter != null) adapter.notifyItemChanged(lastStep, "更新进度");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            // Reset to false if start throws, so a later timer does not skip its first real tick.
            timerRunning = true;
            countDownTimer.start();
        } catch (Exception e) {
            timerRunning = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the animator is released here; the timer was already cancelled by onPause.
        if (animator != null) {
            if (animator.isRunning()) {
                animator.pause();
                animator.cancel();
            }
            animator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is dropped rather than paused; onResume starts a fresh one from
        // `remainingMillis`.
        cancelCountDown();
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Zero only after onFinish, so a completed countdown is not restarted.
        if (remainingMillis > 0) {
            startCountDown();
        }
        if (animator != null) {
            // Resumes the animator paused in onPause.
            animator.resume();
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
