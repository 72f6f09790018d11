/*
 * Shows a withdrawal dialog that lists up to three withdrawal options fetched from RaiseChickApi,
 * lets the user pick one, and sets the action buttons from that choice. initData binds views and
 * click handlers, then loadWithdrawList builds itemList and picks a default selection.
 * updateRewardView then switches between the WeChat withdraw button and the balance button through
 * one shared ConstraintSet. A withdrawal may pass through WeChat login, a rewarded video and a
 * captcha retry before openSuccessPage replaces this screen. A one-second CountDownTimer counts
 * down timed options and reloads the list when one expires, and a coin observer refreshes the coin
 * option as the balance changes.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.HashSource;
import app.ads.VideoCallback;
import app.browser.sdk.core.ui.activity.CaptchaActivity;
import app.coin.CoinCenter;
import app.award.AwardResultListener;
import app.reward.AdSwitchConfig;
import app.reward.LoginWayConfig;
import app.reward.RewardLauncher;
import app.service.ServiceRegistry;
import app.share.LoginState;
import app.share.WeChatApi;
import app.support.IdentityUtils;
import app.util.AdDispatcher;
import app.util7.ToastUtils2;
import chicken.presenter.IndexViewModel;
import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import cn.evrizo.raise_chicken_lib.adapter.WithDrawAdapter;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;
import cn.evrizo.raise_chicken_lib.decoration.MGridDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithDrawRuleDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithdrawFailDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import com.app.main.login.LoginManager;
import com.app.core.widget.NativeFeedAdView;
import fyd2.owommppw5.axqtdwwavi6.silm8.HomeData;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;
import app.core.ads.manager.AdManager2;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.ui.main.common.base.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawActivityDialog extends BaseActivity {
    /**
     * Root layout whose constraints are cloned into constraintSet; every visibility change made
     * through that set is applied back to this layout.
     */
    private ConstraintLayout contentLayout;
    private WithDrawAdapter adapter;
    /**
     * Options shown in the grid, rebuilt in place on every successful list load. Type 1 is the
     * timed per-withdraw option, 2 the coin option and 3 the award option, added in that order
     * when present.
     */
    private List<WithDrawItemBean> itemList;
    /**
     * Coin balance read from CoinCenter when the coin option was last built; the coin observer
     * compares new balances against this value.
     */
    private int coin;
    // 元
    private TextView moneyText;
    private TextView withdrawRuleText;
    private TextView emptyText;
    private RecyclerView withdrawList;
    private NativeFeedAdView nativeAd;
    private ImageView closeButton, balanceTips;
    private LinearLayout wechatLayout;
    // 余额
    private LinearLayout balanceLayout;
    private WithDrawRuleDialogFragment ruleDialog;
    private LottieAnimationView fingerAnim;
    private TextView unitText;
    private ConstraintSet constraintSet;
    /**
     * Value from the list response's additional block. It is compared with an option's award
     * weight to decide whether option 3 can be withdrawn, and it is shown divided by ten in
     * moneyText.
     */
    private double weight;
    /**
     * Remaining count of the type 1 mission in the index data. It stays 0 when no such mission
     * exists, and then the balance button only shows the rest toast.
     */
    private int remainingTimes;
    /**
     * Read from the launch intent. When true, closing clears IndexViewModel.isVisible, and the
     * flag is passed on to the success screen.
     */
    private boolean updateExtraTimer;
    /**
     * Type of the option selected by default during the last load, or 0 when none was. It gives
     * type 1 priority over type 2, and type 2 priority over type 3.
     */
    private int rewardType;
    /**
     * Position of the selected option in itemList, or -1 after a load that selected nothing.
     */
    private int selectedIndex;
    private boolean initFlag = false;
    /**
     * Stops a second reward load from starting while one is still pending; the reward result
     * callback clears it.
     */
    private boolean coinLoadRequested = false;
    /**
     * Set once the close video is requested, so repeated close taps don't request it again. The
     * shown code never resets it, and the screen finishes from the video callback.
     */
    private boolean videoRequested = false;
    /**
     * Loading dialog shared by withdrawNow and showCoinLoadingAndAward.
     */
    private CoinLoadDialogFragment coinLoadDialog;
    /**
     * Ticks every second for timed options; it is cancelled when an option expires and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * True while countDownTimer is ticking, so startCountdown won't start a second timer.
     */
    private boolean timerRunning = false;
    /**
     * Set once a timed option reaches zero. Later loads then leave out the type 1 option even if
     * the server still returns it.
     */
    private boolean timerFinished = false;
    /**
     * One fail dialog instance, shared by both withdraw request methods.
     */
    private WithdrawFailDialogFragment withdrawFailDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag defaults to false when the extra is absent.
        if (getIntent() != null) {
            updateExtraTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }

        // bindViews must run before init, because it clones constraintSet from contentLayout and
        // the load callbacks apply visibility through that set.
        bindViews();
        bindClickEvents();
        init();

        // Marks IndexViewModel visible while this dialog is open when the mission is complete;
        // releaseUpdateTimer sets it back to false on close when updateExtraTimer is set.
        if (IndexViewModel.getInstance().isMissionComplete()) {
            IndexViewModel.getInstance().isVisible.setValue(true);
        }

        try {
            // The login observer is registered only for users not yet logged in, so a later
            // successful login continues straight into withdrawSelected.
            if (!CoinCenter.getInstance().getUserInfo().isLoggedIn()) {
                observeLoginState();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_with_draw;
    }

    private void init() {
        // Two-column grid with 12dp spacing between the option cards.
        withdrawList.setLayoutManager(new GridLayoutManager(this, 2));
        withdrawList.addItemDecoration(new MGridDecoration(SizeUtils.dp2px(12f), 2, false));
        // Selection handler: unselects the previous card and selects the tapped one. It refreshes
        // both through partial-change payloads, so only those two items rebind.
        adapter = new WithDrawAdapter(this, new WithDrawAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                if (itemList != null){
                    itemList.get(selectedIndex).setSelect(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "取消选中");
                    }
                    itemList.get(position).setSelect(true);
                    if (adapter != null) {
                        adapter.notifyItemChanged(position, "选中");
                    }
                    selectedIndex = position;
                    // Recomputes which button shows, since the new option may have different
                    // withdraw conditions.
                    updateRewardView(selectedIndex);
                }
            }
        });
        withdrawList.setAdapter(adapter);
        // Reads the remaining times from cached index data first. The list load is asynchronous
        // and fills the grid when it returns.
        loadRemainingTimes();

        loadWithdrawList();
    }

    /**
     * Subscribes to CoinCenter results. When the balance differs from the value captured at load,
     * every type 2 option gets the new balance and is rebound, and the buttons are recomputed if
     * that option is selected. Example: loaded with 3000 coins and a minimum of 5000, the balance
     * button shows; a result reporting 6000 switches the view to the WeChat withdraw button.
     */
    private void observeCoinUpdates() {
        CoinCenter.getInstance().observeResult(this, new Observer<ApiResponse<HomeData>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<HomeData> response) {
                if (response != null) {
                    try {
                        // response.ext carries the new balance; a null ext leaves the list
                        // untouched.
                        if (response.ext != null && response.ext.getCoin() != coin) {
                            if (itemList != null) {
                                for (int i = 0; i < itemList.size(); i++) {
                                    WithDrawItemBean item = itemList.get(i);
                                    if (item.getType() == 2) {
                                        item.setCurrentCoin(response.ext.getCoin());
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(i,"金币更新");
                                        }
                                        if (i == selectedIndex) updateRewardView(i);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts one shared ticking loop for all timed options; a call while it is already running
     * returns at once.
     */
    private void startCountdown() {
        if (timerRunning) return;
        timerRunning = true;
        // Cancels any timer left from an earlier run before making a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Long.MAX_VALUE as the total means the timer stops only through cancel, which is why
        // onFinish is empty.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick subtracts one second from every item with time left. An item at 3
                // shows 2 and then 1. On the tick where it reaches 0, the timer is cancelled,
                // timerFinished is set and the list is reloaded.
                if (itemList != null) {
                    for (int i = 0; i < itemList.size(); i++) {
                        WithDrawItemBean item = itemList.get(i);
                        if (item.getRemainTimeSeconds() > 0) {
                            item.setRemainTimeSeconds(item.getRemainTimeSeconds() - 1);
                            if (item.getRemainTimeSeconds() > 0) {
                                if (adapter != null) {
                                    adapter.notifyItemChanged(i,"更新时间");
                                }
                            } else {
                                // The reload runs with timerFinished set, so the rebuilt list has
                                // no type 1 option. getTimer is only set for that option, so no
                                // new timer starts.
                                countDownTimer.cancel();
                                timerRunning = false;
                                timerFinished = true;
                                loadWithdrawList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        try {
            countDownTimer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finds all views, then snapshots the layout's constraints into constraintSet. Every later
     * visibility change builds on this snapshot.
     */
    private void bindViews() {
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        moneyText = (TextView) findViewById(R.id.tv_money);
        withdrawRuleText = (TextView) findViewById(R.id.tv_withdraw_rule);
        withdrawList = (RecyclerView) findViewById(R.id.rv_withdraw);
        balanceTips = findViewById(R.id.iv_balance_tips);
        wechatLayout = findViewById(R.id.ll_wechat_withdraw);
        balanceLayout = findViewById(R.id.ll_balance);
        fingerAnim = findViewById(R.id.lottie_finger);
        nativeAd = findViewById(R.id.native_feed_ad);
        emptyText = findViewById(R.id.tv_empty);
        unitText = findViewById(R.id.tv_unit);

        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        // Starts the native feed ad load as soon as the view is found.
        nativeAd.loadAd();
    }

    /**
     * Routes each tappable area to its handler through QfqFunctionUtil.setClickEvent.
     */
    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });
        QfqFunctionUtil.setClickEvent(withdrawRuleText, () -> {
            showRuleDialog();
        });
        QfqFunctionUtil.setClickEvent(wechatLayout, () -> {
            onWechatClick();
        });
        QfqFunctionUtil.setClickEvent(balanceLayout, () -> {
            onBalanceClick();
        });
    }

    /**
     * Reuses one rule dialog instance. It is shown only while the fragment manager is not
     * destroyed and the dialog is not already added, so repeated taps don't stack copies.
     */
    private void showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = new WithDrawRuleDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed()){
            if (!ruleDialog.isAdded()){
                ruleDialog.show(getSupportFragmentManager(), "withdraw_rule");
            }
        }
    }

    /**
     * Takes the remain count of the first mission with type 1. If the index data or mission list
     * is missing or empty, remainingTimes keeps its previous value.
     */
    private void loadRemainingTimes() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            List<IndexMissionData> missionList = indexData.getIndexMissionDataList();
            for (IndexMissionData missionData : missionList) {
                if (missionData.getType() == 1) {
                    remainingTimes = missionData.getRemain();
                    break;
                }
            }
        }
    }

    /**
     * Fetches the withdraw list and rebuilds itemList in a fixed order: the timed per-withdraw
     * option, the coin option, then the award option, each only when its conditions hold. The
     * first option added is selected, and selectedIndex points at it. Example: with no active
     * per-withdraw but a coin entry and an award, itemList is [coin, award] with the coin option
     * selected at index 0. Errors are ignored and leave the current list on screen.
     */
    private void loadWithdrawList() {
        RaiseChickApi.getInstance().getWithDrawList(new ResultCallback<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean data) {
                // Resets the selection state before rebuilding, so old positions never refer to
                // the new list.
                rewardType = 0;
                selectedIndex = -1;
                if (itemList == null) {
                    itemList = new ArrayList<>();
                }
                itemList.clear();
                WithDrawListBean withDrawListBean = data;
                boolean getTimer = false;
                if (withDrawListBean != null) {
                    // The timed option is added only before any countdown has expired and while
                    // the server reports uses left; when added, it is always selected.
                    if (!timerFinished && data.getAdditional() != null) {
                        if (data.getAdditional().getPerwithdraw() != null) {
                            if (data.getAdditional().getPerwithdraw().getRemain() > 0) {
                                rewardType = 1;
                                WithDrawItemBean withDrawItemBean = new WithDrawItemBean();
                                withDrawItemBean.setType(1);
                                withDrawItemBean.setMinCoin(data.getAdditional().getPerwithdraw().getCoin());
                                if (data.getAdditional().getPerwithdraw().getAdditional() != null) {
                                    // Without the inner additional block, the option has no
                                    // countdown and no flag, so it starts no timer.
                                    withDrawItemBean.setRemainTimeSeconds(data.getAdditional().getPerwithdraw().getAdditional().getEndseconds());
                                    withDrawItemBean.setFlag(data.getAdditional().getPerwithdraw().getAdditional().getFlag());
                                }
                                withDrawItemBean.setSelect(true);
                                itemList.add(withDrawItemBean);

                                if (withDrawItemBean.isSelect()){
                                    selectedIndex = itemList.size() - 1;
                                }

                                if (withDrawItemBean.getRemainTimeSeconds() > 0){
                                    getTimer = true;
                                }
                            }
                        }
                    }

                    // This local coin shadows the field. It holds the minimum coins of the first
                    // list entry with uses left, and flag holds that entry's flag.
                    int coin = 0;
                    String flag = null;
                    if (withDrawListBean.getList() != null) {
                        for (WithDrawListBean.ListBean bean : withDrawListBean.getList()) {
                            // Only the first entry with uses left is taken. An entry without
                            // additional data leaves flag null, and then no coin option is added.
                            if (bean.getRemain() > 0) {
                                coin = bean.getCoin();
                                if (bean.getAdditional() != null) {
                                    flag = bean.getAdditional().getFlag();
                                }
                                break;
                            }
                        }
                    }
                    if (coin > 0 && !StringUtils.isEmpty(flag)) {
                        WithDrawItemBean withDrawItemBean = new WithDrawItemBean();
                        withDrawItemBean.setMinCoin(coin);
                        // Stores the current balance in the field, which the coin observer later
                        // compares against.
                        WithDrawActivityDialog.this.coin = CoinCenter.getInstance().getCoin();
                        withDrawItemBean.setCurrentCoin(WithDrawActivityDialog.this.coin);
                        withDrawItemBean.setFlag(flag);
                        withDrawItemBean.setType(2);

                        // The coin option is selected only when no timed option was, which keeps
                        // the timed option first in priority.
                        if (rewardType != 1) {
                            withDrawItemBean.setSelect(true);
                            rewardType = 2;
                        }
                        itemList.add(withDrawItemBean);
                        if (withDrawItemBean.isSelect()){
                            selectedIndex = itemList.size() - 1;
                        }
                    }

                    if (data.getAdditional() != null) {
                        // Weight is stored whenever the additional block exists, even when no
                        // award option is offered.
                        weight = data.getAdditional().getWeight();
                        if (data.getAdditional().isIsaward()) {
                            WithDrawItemBean withDrawItemBean = new WithDrawItemBean();
                            int awardWeight = data.getAdditional().getAwardweight();
                            withDrawItemBean.setMinCoin(data.getAdditional().getCoin());
                            withDrawItemBean.setAwardWeight(awardWeight);
                            withDrawItemBean.setFlag("chickdraw");
                            withDrawItemBean.setType(3);

                            if (rewardType != 1 && rewardType != 2) {
                                withDrawItemBean.setSelect(true);
                                rewardType = 3;
                            }

                            itemList.add(withDrawItemBean);
                            if (withDrawItemBean.isSelect()){
                                selectedIndex = itemList.size() - 1;
                            }

                            // Displays the smaller of the user's weight and the award weight,
                            // divided by ten with two decimals rounded half up. Example: weight 35
                            // and award weight 50 show 3.50; weight 60 and award weight 50 show
                            // 5.00.
                            if (weight > 0){
                                // This local String shadows the weight field, so the field is
                                // reached through WithDrawActivityDialog.this.
                                String weight;
                                if (WithDrawActivityDialog.this.weight > data.getAdditional().getAwardweight()){
                                    weight = new BigDecimal(data.getAdditional().getAwardweight()).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                }else {
                                    weight = BigDecimal.valueOf(WithDrawActivityDialog.this.weight).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                }

                                if (!StringUtils.isEmpty(weight)){
                                    moneyText.setText(weight + "");
                                }
                            }else {
                                moneyText.setText("0.00");
                            }
                        } else {
                            // When no award is on offer, the amount area shows the
                            // already-withdrawn text and the unit label is hidden.
                            moneyText.setText("已提现");
                            if (constraintSet != null) {
                                constraintSet.setVisibility(unitText.getId(),View.INVISIBLE);
                                constraintSet.applyTo(contentLayout);
                            }
                        }
                    }

                    if (adapter != null) {
                        // Hands the rebuilt list to the adapter, which refreshes the grid.
                        adapter.setItems(itemList);
                    }

                    if (selectedIndex != -1) {
                        updateRewardView(selectedIndex);
                    }

                    // Starts the countdown only when the timed option has seconds left.
                    if (getTimer){
                        startCountdown();
                    }

                    // Registers the coin observer after each successful load.
                    observeCoinUpdates();

                    // The empty hint shows only when no option was added. The change is applied
                    // together with any earlier constraint edits.
                    if (itemList != null && itemList.size() > 0){
                        constraintSet.setVisibility(emptyText.getId(),View.INVISIBLE);
                    }else {
                        constraintSet.setVisibility(emptyText.getId(),View.VISIBLE);
                    }

                    constraintSet.applyTo(contentLayout);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Decides which action button shows for the option at position. WeChat withdraw shows for the
     * timed option always, for the coin option when current coins reach the minimum, and for the
     * award option when weight reaches the award weight. Otherwise the balance button and its tip
     * show instead. Example: a coin option with 4800 current and 5000 minimum shows the balance
     * button. The visible button also gets the bounce animation.
     */
    private void updateRewardView(int position) {
        if (itemList != null){
            WithDrawItemBean item = itemList.get(position);
            if (item.getType() == 1) {
                constraintSet.setVisibility(wechatLayout.getId(), View.VISIBLE);
                constraintSet.setVisibility(balanceTips.getId(), View.INVISIBLE);
                constraintSet.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                playBounceAnimation(true);
            } else if (item.getType() == 2) { // 金币提现
                if (item.getCurrentCoin() >= item.getMinCoin()) {
                    constraintSet.setVisibility(wechatLayout.getId(), View.VISIBLE);
                    constraintSet.setVisibility(balanceTips.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                    playBounceAnimation(true);
                } else {
                    constraintSet.setVisibility(wechatLayout.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(balanceTips.getId(), View.VISIBLE);
                    constraintSet.setVisibility(balanceLayout.getId(), View.VISIBLE);
                    playBounceAnimation(false);
                }
            } else if (item.getType() == 3){
                if (weight >= item.getAwardWeight()){
                    constraintSet.setVisibility(wechatLayout.getId(), View.VISIBLE);
                    constraintSet.setVisibility(balanceTips.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                    playBounceAnimation(true);
                }else {
                    constraintSet.setVisibility(wechatLayout.getId(), View.INVISIBLE);
                    constraintSet.setVisibility(balanceTips.getId(), View.VISIBLE);
                    constraintSet.setVisibility(balanceLayout.getId(), View.VISIBLE);
                    playBounceAnimation(false);
                }
            }
        }

        // Applied even when itemList is null, so pending constraint edits still reach the layout.
        constraintSet.applyTo(contentLayout);
    }

    /**
     * Loops a scale animation on the button being shown, 500 ms each way with reverse repeat, and
     * stops the animation on the other button.
     */
    private void playBounceAnimation(boolean isWeChat) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        bounceAnimation.setRepeatCount(-1); // 无限循环
        bounceAnimation.setRepeatMode(Animation.REVERSE); // 反向执行
        bounceAnimation.setDuration(500);
        if (isWeChat) {
            balanceLayout.clearAnimation();
            // A new animation is loaded on each call but started only when the target has none, so
            // repeated updates don't restart the pulse.
            if (wechatLayout.getAnimation() == null) {
                wechatLayout.startAnimation(bounceAnimation);
            }
        } else {
            wechatLayout.clearAnimation();
            if (balanceLayout.getAnimation() == null) {
                balanceLayout.startAnimation(bounceAnimation);
            }
        }
    }

    private void onCloseClick() {
        // The first close, tracked by the isFirst key in the default MMKV store, stores false and
        // exits directly. Later closes first show a fullscreen video when the remote switch asks
        // for it, and then finish from the video callback.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirst", false);
            releaseUpdateTimer();
            finish();
        } else {
            boolean closedEnabled = AdSwitchConfig.get().isWithdrawWindowClosed();
            if (closedEnabled) {
                showFullscreenVideo("chicken_wdpopup_fullscreen");
            } else {
                releaseUpdateTimer();
                finish();
            }
        }
    }

    /**
     * 已登录则提现，未登录则绑定微信
     */
    private void onWechatClick() {
        // Logged-in users withdraw either directly or after a rewarded video, depending on
        // AdSwitchConfig. Other users go to WeChat binding, and the login observer resumes the
        // withdrawal once login is reported.
        if (CoinCenter.getInstance().getUserInfo().isLoggedIn()) {
            boolean isImmediatelyWithdraw = AdSwitchConfig.get().isWithdrawNow();
            if (isImmediatelyWithdraw){
                withdrawNow();
            }else {
                withdrawSelected();
            }
        } else {
            startWechatBinding();
        }
    }

    private void observeLoginState() {
        // Calls withdrawSelected each time LoginState reports true, so the current selection is
        // withdrawn right after login succeeds; false and null are ignored.
        LoginState.getInstance().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoggedIn) {
                String str = "微信绑定回调--->" + isLoggedIn;
                if (isLoggedIn != null && isLoggedIn) {
                    withdrawSelected();
                }
            }
        });
    }

    /**
     * 即时提現
     */
    private void withdrawNow() {
        // Shows the loading dialog and plays a rewarded video. The selected option is withdrawn
        // only when the video reports success; otherwise a retry toast shows.
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed()){
            if (!coinLoadDialog.isAdded()){
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }
        AdManager2.loadRewardedVideoByCode(this, "chicken_wdrightnow_reward", new VideoCallback() {
            // Keeps the payload from onVideoShow so onResponse can report it.
            public String extraPayload;

            @Override
            public void onVideoShow(String extraPayload) { this.extraPayload = extraPayload; }

            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }

            @Override
            public void onResponse(boolean isSuccess, String payload) {
                // The loading dialog is dismissed on both outcomes.
                if (coinLoadDialog != null && coinLoadDialog.isAdded()){
                    coinLoadDialog.dismiss();
                }
                if (isSuccess) {
                    // The show count for slot 4, and the payload encrypted with QfqAESUtil, go
                    // with the ad response into reportRewardEcpm before the withdrawal starts.
                    int rewardSource = AdDispatcher.getShowCount(4);
                    String encodedExtra = null;
                    if (extraPayload != null) {
                        encodedExtra = QfqAESUtil.encrypt(extraPayload);
                    }
                    IdentityUtils.reportRewardEcpm(payload, rewardSource, 4, encodedExtra);
                    try {
                        withdrawSelected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("进账失败，请重新尝试");
                }
            }
        });
    }

    /**
     * 绑定微信
     */
    private void startWechatBinding() {
        // Uses the application context for the login calls.
        final Context appContext = getApplicationContext();
        String wechatAppId = LoginManager.getInstance().getWechatAppId(appContext);
        // Without an app id the binding stops here: LoginState is set false and the cancel reason
        // is sent as a statistics event.
        if (TextUtils.isEmpty(wechatAppId)) {
            ToastUtils2.showShort(appContext, "请联系客服绑定微信APPId");
            LoginState.getInstance().setLoggedIn(false);
            QfqStatistics.create("wechatLogin")
                    .params("login_state", "绑定微信取消,缺少APPID")
                    .send();
            return;
        }

        // A null API also counts as a cancelled binding and is recorded with its own reason.
        if (WeChatApi.getApi(appContext, wechatAppId) == null) {
            LoginState.getInstance().setLoggedIn(false);
            QfqStatistics.create("wechatLogin")
                    .params("login_state", "绑定微信取消,没有微信")
                    .send();
        } else {
            // Any configured way other than "xcx" is set to "wechat", and so is an empty value.
            String loginWay = LoginWayConfig.getInstance().getLoginWay();
            if (StringUtils.isEmpty(loginWay)) {
                loginWay = "wechat";
            } else {
                if (!loginWay.equals("xcx")) {
                    loginWay = "wechat";
                } else {
                    loginWay = "xcx";
                }
            }
            if (ServiceRegistry.getLoginService() != null) {
                // The login result arrives in onWechatLoginResult; nothing happens when no login
                // service is registered.
                ServiceRegistry.getLoginService().loginSimple(this, loginWay, this::onWechatLoginResult);
            }
        }
    }

    /**
     * 微信登录回调
     *
     * @param isSuccess true代表登录成功
     * @param msg       信息
     */
    private void onWechatLoginResult(boolean isSuccess, String msg) {
        // Shows the message in both cases, but only failure sets LoginState false here.
        ToastUtils2.showShort(this, msg);
        if (!isSuccess) {
            LoginState.getInstance().setLoggedIn(false);
        }
    }

    /**
     * 提现
     */
    private void withdrawSelected() {
        // Does nothing when selectedIndex is -1 or out of range. The timed option goes through the
        // per-withdraw endpoint, and all others through withdraw with their flag.
        if (itemList != null && selectedIndex >= 0 && selectedIndex < itemList.size()) {
            WithDrawItemBean selectedItem = itemList.get(selectedIndex);
            if (selectedItem.getType() == 1){
                requestPerWithdraw(selectedItem.getMinCoin(), null);
            }else {
                requestWithdraw(selectedItem.getMinCoin(), selectedItem.getFlag(), null);
            }
        }
    }

    /**
     * Percent-encodes param as UTF-8, and falls back to the default-charset encoder if UTF-8 is
     * reported unsupported.
     */
    public String encodeParam(String param) {
        try {
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(param);
        }
    }

    private void requestPerWithdraw(int coinAmount, String captchaToken) {
        // Sends the per-withdraw request. A 423 error opens the captcha screen and, on success,
        // resends with the returned token, repeating if another 423 comes back. A message equal to
        // withdraw_fail_tip opens the fail dialog, any other non-empty message is toasted, and an
        // empty one is ignored.
        RaiseChickApi.getInstance().addPerWithDraw(1, 1, 1, captchaToken, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Stores the reportRewardEcpm flag as true in the default MMKV store before
                // opening the success page.
                MMKV.defaultMMKV().encode("reportRewardEcpm", true);
                // coinAmount is the option's minimum coins, converted to money by openSuccessPage.
                openSuccessPage(coinAmount);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 423) {
                    // 处理 423 错误码，启动验证码页面
                    CaptchaActivity.startDefault(WithDrawActivityDialog.this, new CaptchaActivity.CaptchaCallback() {
                        @Override
                        public void onResult(boolean success, String token) {
                            if (success) {
                                // A failed or cancelled captcha leaves the request unsent.
                                requestPerWithdraw(coinAmount, token);
                            }
                        }
                    });
                } else {
                    if (!StringUtils.isEmpty(msg)) {
                        if (msg.equals(getResources().getString(R.string.withdraw_fail_tip))) {
                            // The fail dialog instance is reused and guarded against being added
                            // twice.
                            if (withdrawFailDialog == null) {
                                withdrawFailDialog = new WithdrawFailDialogFragment();
                            }

                            if (!getSupportFragmentManager().isDestroyed()){
                                if (!withdrawFailDialog.isAdded()){
                                    withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                                }
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 请求提现
     */
    private void requestWithdraw(int coinAmount, String flag, String captchaToken) {
        // Same flow as requestPerWithdraw but for the coin and award options, passing the option's
        // flag. Success here does not store the MMKV flag.
        RaiseChickApi.getInstance().withdraw(coinAmount, flag, 1, captchaToken, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                openSuccessPage(coinAmount);
            }

            @Override
            public void onError(int code, String msg) {
                if (code == 423) {
                    // 处理 423 错误码，启动验证码页面
                    CaptchaActivity.startDefault(WithDrawActivityDialog.this, new CaptchaActivity.CaptchaCallback() {
                        @Override
                        public void onResult(boolean success, String token) {
                            if (success) {
                                requestWithdraw(coinAmount, flag, token);
                            }
                        }
                    });
                } else {
                    if (!StringUtils.isEmpty(msg)) {
                        if (msg.equals(getResources().getString(R.string.withdraw_fail_tip))){
                            if (withdrawFailDialog == null) {
                                withdrawFailDialog = new WithdrawFailDialogFragment();
                            }

                            if (!getSupportFragmentManager().isDestroyed()){
                                if (!withdrawFailDialog.isAdded()){
                                    withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                                }
                            }
                        }else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转到成功界面
     */
    private void openSuccessPage(int coinValue) {
        // Sets isLoading, then converts coins to money at 10000 coins per unit, with two decimals
        // rounded half up, and replaces this screen with the success dialog. Example: 3000 gives
        // 0.30 and 12345 gives 1.23.
        IndexViewModel.getInstance().isLoading.setValue(true);

        final String rmbStr = new BigDecimal(coinValue).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
        Intent intent = new Intent(this, WithDrawSuccessActivityDialog.class);
        intent.putExtra("money", rmbStr);
        // Passes the flag on to the success screen.
        intent.putExtra("isUpdateExtraDrawMissionTimer", updateExtraTimer);
        startActivity(intent);
        finish();

    }

    /**
     * 余额提现
     */
    private void onBalanceClick() {
        // The count comes from loadRemainingTimes during init and is not refreshed here; a value
        // of zero or less shows the rest toast.
        if (remainingTimes <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        showCoinLoadingAndAward();
    }

    /**
     * 显示进账加载对话框并请求激励
     */
    private void showCoinLoadingAndAward() {
        // The loading dialog shows on every tap, but a new reward load starts only when none is
        // pending. The callback clears the guard and dismisses the dialog whatever the result.
        if (coinLoadDialog == null) {
            coinLoadDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed()){
            if (!coinLoadDialog.isAdded()){
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
        }

        if (coinLoadRequested) {
            return;
        }
        coinLoadRequested = true;
        RewardLauncher.getInstance().loadReward(this, new AwardResultListener() {
            @Override
            public void onResult(boolean success) {
                coinLoadRequested = false;
                if (coinLoadDialog != null) {
                    coinLoadDialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示全屏视频
     */
    private void showFullscreenVideo(String videoCode) {
        // An empty code closes the screen at once.
        if (StringUtils.isEmpty(videoCode)) {
            releaseUpdateTimer();
            finish();
            return;
        }
        // Only the first request proceeds, and the screen closes in onResponse whether or not the
        // video succeeded.
        if (videoRequested) {
            return;
        }
        videoRequested = true;
        AdManager2.loadFullScreenVideoByCode(this, videoCode, new VideoCallback() {
            //全屏显示
            @Override
            public void onVideoShow(String extraPayload) {

            }

            //跳过
            @Override
            public void onVideoSkip() {
                HashSource.registerCallback(this);
            }

            //观看结束
            @Override
            public void onResponse(boolean success, String extraPayload) {
                releaseUpdateTimer();
                finish();
            }
        });
    }

    private void releaseUpdateTimer() {
        // Sets IndexViewModel.isVisible false only when launched with the update-timer flag; it is
        // called before each finish that closes without a withdrawal.
        if (updateExtraTimer){
            IndexViewModel.getInstance().isVisible.setValue(false);
        }
    }

    @Override
    public int getStatusBarColor() {
        // Returns 0 as the status bar colour for BaseActivity.
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and onBackPressed is empty, so the screen is left only
        // through the close button or a withdrawal.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops its reference, removes the coin and login observers, and stops
        // both button animations.
        super.onDestroy();
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            CoinCenter.getInstance().getResultLiveData().removeObservers(this);
            LoginState.getInstance().stopObserving(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (balanceLayout != null && balanceLayout.getAnimation() != null){
            balanceLayout.clearAnimation();
        }
        if (wechatLayout != null && wechatLayout.getAnimation() != null){
            wechatLayout.clearAnimation();
        }
    }
}
