/*
 * Runs the chicken-raising screen: a balance and withdraw area, an animated chicken with a weight
 * bar and feed badge, two red-packet entries, a floating packet and a mission list. The fragment
 * is the ChickenView for a ChickenPresenter, which it creates in onCreateView and asks to load
 * mission data. The presenter calls back into bindIndexData, showTip, showDialog, setFeedCount,
 * hideLoading and showMessage to update the views. Most layout changes edit ConstraintSet copies
 * cloned in initViews and take effect through applyTo. An EventBus subscription reloads missions
 * after a WITHDRAW_SUCCESS message, and onDestroyView removes the CoinCenter and IndexViewModel
 * observers tied to the view lifecycle.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.evrizo.raise_chicken_lib.adapter.IndexMissionNewAdapter;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.main.login.LoginManager;

import app.ui.main.common.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.webview.TitleBarConfig;

import app.service.ServiceRegistry;

import app.util7.AdCacheUtil;

import chicken.presenter.ChickenPresenter;
import chicken.presenter.ChickenView;
import chicken.presenter.IndexViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import app.coin.CoinCenter;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RaiseChickFragment extends BaseFragment implements ChickenView {
    private static final String TAG = "RaiseChickFragment";

    private ConstraintLayout newParentLayout; // 根布局
    private ConstraintLayout withdrawLayout; // 提现布局
    private TextView moneyText; // 余额
    private MarqueeTextView accountBalanceText; // 余额
    private TextView withdrawButton; // 提现按钮
    private TextView withdraw2Button; // 提现按钮
    private ConstraintLayout chickenLayout; // 小鸡
    private LottieAnimationView chickenMoveAnimation; // 小鸡动画
    private LottieAnimationView chickenEatAnimation; // 吃动画
    private Group progressGroup;
    private TextView chickenTitleText; // 小鸡标题
    private ProgressBar weightProgressBar; // 小鸡进度条
    private CustomRoundImageView progressShadowImage; // 小鸡进度条阴影
    private TextView currentWeightText; // 小鸡进度条文本
    private TextView feedMarkText; // 喂食标记
    private ConstraintLayout wechatRedPacketLayout; // 微信红包
    private TextView wechatContentText; // 微信红包文本
    private ConstraintLayout alipayRedPacketLayout; // 支付宝红包
    private TextView alipayContentText; // 支付宝红包文本
    private QfqFloatPacketView floatPacketView; // 浮动红包
    private RecyclerView contentRecycler; // 任务
    private IndexMissionNewAdapter missionAdapter; // 任务适配器

    /**
     * Built once in hideLoading and reused for every eat animation. It is re-added only after all
     * listeners are removed, so at most one copy is attached.
     */
    private Animator.AnimatorListener animatorListener; // 动画监听
    private ConstraintSet newParentConstraints; // newParentLayout 布局管理
    /**
     * Holds a copy of chickenLayout's constraints. setVisibility and constrainWidth only edit this
     * copy, and nothing changes on screen until applyTo(chickenLayout) runs.
     */
    private ConstraintSet chickenConstraints; // chickenLayout 布局管理
    /**
     * showDialog applies this set without editing it, so each call resets withdrawLayout to the
     * constraints captured in initViews.
     */
    private ConstraintSet withdrawConstraints; // withdrawLayout 布局管理

    private ChickenPresenter presenter;

    /**
     * Lets bindIndexData call refreshMissions only once, on the first bind that happens while the
     * fragment is visible.
     */
    private boolean firstLoad = true;

    @Override
    public boolean isStatusBarInset() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken2;
    }

    @Override
    public void onCreateView(Bundle savedState) {

        // The guard is needed because onCreateView can run again for the same instance before
        // onDestroy unregisters, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter outlives view recreation: it is only created when absent, so state such as
        // missionsLoaded carries over to the new view.
        if (presenter == null) presenter = new ChickenPresenter(this, getActivity());
        // 初始化控件
        initViews();
        // 初始化点击事件监听
        initListeners();

        // 加载Model
        presenter.loadMissionData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription across view
        // recreation, which matches the isRegistered guard in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Observers are removed before super.onDestroyView while the view lifecycle owner still
        // exists. getViewLifecycleOwner throws when there is no view, and the catch absorbs that.
        try {
            CoinCenter.getInstance().getResultLiveData().removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isCompleted.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isRefreshing.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isFrozen.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().isVisible.removeObservers(getViewLifecycleOwner());
        } catch (Exception e){
            e.printStackTrace();
        }
        hasResumed = false;
        super.onDestroyView();
    }

    @Override
    public void onFragmentVisible(boolean visibleToUser) {
        // Each time the fragment becomes visible while attached, it refreshes missions and calls
        // BaseFragment's scheduleNextTask.
        if (visibleToUser && isAdded()) {
            if (presenter != null) presenter.refreshMissions();
            scheduleNextTask();
        }
    }

    private boolean hasResumed = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message != null){
            // Reacts only to the WITHDRAW_SUCCESS type, and only once presenter.missionsLoaded is
            // true. The isEmpty test runs first, so a null type never reaches equals.
            if (!StringUtils.isEmpty(message.type) && message.type.equals("WITHDRAW_SUCCESS") && presenter !=  null && presenter.missionsLoaded) {
                presenter.loadMissionData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // openTaskRedPacket runs only on the first resume of each view. The flag is reset in
        // onDestroyView, so a rebuilt view observes again.
        if (hasResumed) return;
        hasResumed = true;
        openTaskRedPacket();
    }

    /**
     * Starts the presenter's view-model observation for this view and resets coins, then preloads
     * a native feed under the chicken_taskredpacket_nativefeed key.
     */
    private void openTaskRedPacket() {
        releasePresenter();
        AdCacheUtil.preloadNativeFeed(getActivity(), "chicken_taskredpacket_nativefeed");
    }

    /**
     * Passes the current view lifecycle owner to presenter.observeViewModel, then calls resetCoin;
     * both are skipped while presenter is null. It runs from onResume, so a view lifecycle owner
     * exists.
     */
    private void releasePresenter(){
        if (presenter != null) {
            presenter.observeViewModel(getViewLifecycleOwner());
            presenter.resetCoin();
        }
    }

    /**
     * 视图初始化
     */
    private void initViews() {
        newParentLayout = findViewById(R.id.cl_new_parent);
        withdrawLayout = findViewById(R.id.cl_withdraw);
        moneyText = findViewById(R.id.tv_money);
        withdrawButton = findViewById(R.id.tv_withdraw);

        accountBalanceText = findViewById(R.id.tv_account_balance);
        // Marquee scrolling only runs while the view has focus, so requestFocus follows right
        // after.
        accountBalanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        accountBalanceText.requestFocus();


        withdraw2Button = findViewById(R.id.tv_withdraw2);
        chickenLayout = findViewById(R.id.cl_chicken);
        chickenMoveAnimation = findViewById(R.id.lottie_chicken_move);
        chickenEatAnimation = findViewById(R.id.lottie_chicken_eat);
        chickenTitleText = findViewById(R.id.tv_chicken_title);
        weightProgressBar = findViewById(R.id.pb_chicken_weight);
        progressShadowImage = findViewById(R.id.pb_iv_shadow);
        currentWeightText = findViewById(R.id.tv_current_weight);
        progressGroup = findViewById(R.id.group_pb);
        feedMarkText = findViewById(R.id.tv_feed_mark);
        wechatRedPacketLayout = findViewById(R.id.cl_wechat_rp);
        wechatContentText = findViewById(R.id.tv_wechat_content);
        alipayRedPacketLayout = findViewById(R.id.cl_alipay_rp);
        alipayContentText = findViewById(R.id.tv_alipay_content);
        floatPacketView = findViewById(R.id.qfq_float_packet_view);
        contentRecycler = findViewById(R.id.rv_content);
        // Each clone records its layout's constraints as inflated. Views in these layouts are then
        // changed through the sets, because the next applyTo overwrites direct visibility or size
        // changes with the set's values.
        newParentConstraints = new ConstraintSet();
        newParentConstraints.clone(newParentLayout);
        chickenConstraints = new ConstraintSet();
        chickenConstraints.clone(chickenLayout);
        withdrawConstraints = new ConstraintSet();
        withdrawConstraints.clone(withdrawLayout);

        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        missionAdapter = new IndexMissionNewAdapter(getContext());
        // Adds 13dp of spacing between vertical items, converted to pixels for the current
        // density.
        contentRecycler.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(13), RecyclerView.VERTICAL, false));
        contentRecycler.setAdapter(missionAdapter);

        // The cast throws if the animator is not a SimpleItemAnimator, and the call throws if the
        // animator is null; both are caught. Turning off change animations stops notifyItemChanged
        // from showMessage cross-fading rows.
        try {
            SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) contentRecycler.getItemAnimator();
            //关闭条目变更动画
            defaultItemAnimator.setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The floating packet is bound to the view lifecycle, not the fragment's, so it follows
        // each recreated view.
        if (floatPacketView != null) floatPacketView.bindLifecycle(getViewLifecycleOwner());
    }

    public static RaiseChickFragment newInstance() {
        Bundle args = new Bundle();
        RaiseChickFragment fragment = new RaiseChickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击事件监听
     */
    private void initListeners() {
        // 浮动红包点击事件

        floatPacketView.setListener(() -> {
            // Taps do nothing until a presenter exists.
            if (presenter != null) presenter.openRedPacketFeedDialog();
        });

        // 提现按钮的点击事件
        QfqFunctionUtil.setClickEvent(withdrawButton, this::onWithdrawClick);

        // 打开提现页面
        QfqFunctionUtil.setClickEvent(withdraw2Button, this::requestWithdraw);

        // 小鸡的点击事件
        QfqFunctionUtil.setClickEvent(chickenLayout, this::onChickenClick);

        // 支付宝红包
        QfqFunctionUtil.setClickEvent(alipayRedPacketLayout, this::openAlipayList);

        // 微信红包
        QfqFunctionUtil.setClickEvent(wechatRedPacketLayout, this::openChatList);

    }

    /**
     * 点击-小鸡布局
     */
    private void onChickenClick() {
        // setupTipText runs before loadMissionInfo(true). The true flag separates this tap-driven
        // load from bindIndexData's loadMissionInfo(false).
        if (presenter != null) {
            presenter.setupTipText();
            presenter.loadMissionInfo(true);

        }
    }

    /**
     * 点击-支付宝布局
     */
    private void openAlipayList() {
        TitleBarConfig config = new TitleBarConfig();
        String url;
        // isAutoRefresh() chooses between two hosts for the same page. The chosen URL goes into
        // the config subtitle, which dispatchRequest passes to openWebPage with refresh turned
        // off.
        if (LoginManager.getInstance().getSdkConfig().isAutoRefresh()) {
            url = "http://test3.site.example/luckygroup/chat/list2";
        } else {
            url = "https://www.site.example/luckygroup/chat/list2";
        }
        dispatchRequest(config.setSubtitle(url).setHasRefresh(false));
    }

    /**
     * 点击-微信布局
     */
    private void openChatList() {
        TitleBarConfig config = new TitleBarConfig();
        String url;
        // Uses the same host choice as openAlipayList, and the query carries a type and an escaped
        // title parameter.
        if (LoginManager.getInstance().getSdkConfig().isAutoRefresh()) {
            url = "http://test2.site.example/luckygroup/chat/list?type=4&title=\u672c\u5730\u7ea2\u5305\u7fa4";
        } else {
            url = "http://www.site.example/luckygroup/chat/list?type=4&title=\u672c\u5730\u7ea2\u5305\u7fa4";
        }
        config.setHasRefresh(false);
        config.setSubtitle(url);
        dispatchRequest(config);
    }

    /**
     * 点击-提现按钮
     */
    private void onWithdrawClick() {
        // withdrawButton opens the presenter's withdraw dialog with false, while withdraw2Button
        // opens the withdraw web page through requestWithdraw.
        if (presenter != null) {
            presenter.openWithdrawDialog(false);
        }
    }

    /**
     * 请求提现
     */
    private void requestWithdraw() {
        TitleBarConfig config = new TitleBarConfig();
        String url;
        if (LoginManager.getInstance().getSdkConfig().isAutoRefresh()) {
            url = "http://test1.site.example/account/chickenwithdraw";
        } else {
            url = "https://www.site.example/account/chickenwithdraw";
        }
        dispatchRequest(config.setSubtitle(url).setHasRefresh(false));
    }

    /**
     * 提交跳转
     */
    private void dispatchRequest(TitleBarConfig config) {
        // Does nothing when no share service is registered or config is null.
        if (ServiceRegistry.getShareService() != null && config != null) ServiceRegistry.getShareService().openWebPage(getContext(), config);
    }

    @Override
    public void setProgress(int progress) {
        // Shows the int as plain decimal text, so 250 becomes "250".
        if (accountBalanceText != null) accountBalanceText.setText(progress + "");
    }

    @Override
    public void bindIndexData(IndexData indexData) {
        // The data goes into the shared IndexViewModel singleton before the list gets its
        // missions. A null indexData skips both steps, but loadMissionInfo(false) still runs.
        if (indexData != null) {
            IndexViewModel.getInstance().setIndexData(indexData);
            missionAdapter.setMissions(indexData.getIndexMissionDataList());
        }
        if (presenter != null) {
            presenter.loadMissionInfo(false);
        }
        // visible comes from BaseFragment. If the fragment is hidden on the first bind, firstLoad
        // stays true and a later visible bind does the refresh.
        if (firstLoad && visible && presenter != null) {
            firstLoad = false;
            presenter.refreshMissions();
        }
    }

    @Override
    public void showTitle(CharSequence wechatTitle, CharSequence aliPayTitle) {
        // A null or empty title leaves the previous text in place.
        if (wechatContentText != null && !StringUtils.isEmpty(wechatTitle)) {
            wechatContentText.setText(wechatTitle);
        }
        if (alipayContentText != null && !StringUtils.isEmpty(aliPayTitle)) {
            alipayContentText.setText(aliPayTitle);
        }
    }

    @Override
    public void showMessage(int message, String msg) {
        // message is used as the adapter position. A non-empty msg is passed as the change
        // payload, which lets the adapter do a partial bind. Errors from notifying are printed and
        // swallowed.
        try {
            if (missionAdapter != null) {
                if (StringUtils.isEmpty(msg)) {
                    missionAdapter.notifyItemChanged(message);
                } else {
                    missionAdapter.notifyItemChanged(message,msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        /**
         * 隐藏小鸡移动动画
         */
        chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.VISIBLE);
        // On animation end the listener shows the move animation again, hides the eat animation,
        // applies the set and asks the presenter for the feed success dialog.
        if (animatorListener == null) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (chickenMoveAnimation != null) chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.VISIBLE);
                    chickenConstraints.setVisibility(chickenEatAnimation.getId(), View.INVISIBLE);
                    chickenConstraints.applyTo(chickenLayout);
                    presenter.showFeedSuccessDialog();
                }
            };
        }
        // 播放小鸡吃食动画
        chickenEatAnimation.removeAllAnimatorListeners();
        // All listeners are cleared just before this, so repeated calls never stack listeners and
        // the success dialog opens once per animation end.
        chickenEatAnimation.addAnimatorListener(animatorListener);
        // A play that is already running is not restarted, and its end still fires the listener.
        if (!chickenEatAnimation.isAnimating()) chickenEatAnimation.playAnimation();

        // The eat animation was made visible at the top, so this single applyTo hides the move
        // animation and shows the eat animation together.
        chickenConstraints.setVisibility(chickenMoveAnimation.getId(), View.INVISIBLE);
        chickenConstraints.applyTo(chickenLayout);
    }


    @Override
    public void postTask(Runnable task) {
        // Hands the task to BaseFragment's enqueueTask queue.
        enqueueTask(task);
    }

    @Override
    public void showTip(CharSequence message, boolean hasProgress, int currentWeight, int maxWeight) {
        if (hasProgress) {

            weightProgressBar.setMax(maxWeight);
            if (message != null) currentWeightText.setText(message);
            weightProgressBar.setProgress(currentWeight);

            // Scales the bar's measured pixel width by currentWeight/max and subtracts 10dp. For
            // example, weight 30 of 100 on a 600px bar gives 180px minus 10dp. Multiplying before
            // dividing keeps integer math from truncating the ratio to 0.
            int newWidth = currentWeight * weightProgressBar.getMeasuredWidth() / weightProgressBar.getMax() - SizeUtils.dp2px(10);
            // When the bar is not measured yet (width 0) or the result is at most 0, the shadow
            // keeps its previous width.
            if (newWidth > 0) {
                chickenConstraints.constrainWidth(progressShadowImage.getId(), newWidth);
                progressShadowImage.setImageResource(R.drawable.pb_shadow);
                chickenConstraints.applyTo(chickenLayout);
            }

            if (chickenTitleText != null) chickenTitleText.setText("养鸡赚100元");
            if (currentWeightText != null && message != null) currentWeightText.setText(message);

        } else {
            // Without progress, the message becomes the chicken title instead of the weight text.
            if (message != null) chickenTitleText.setText(message);
        }
    }

    @Override
    public void showDialog(CharSequence money, boolean hasFeed, boolean isWithdrawValid) {
        if (money != null) moneyText.setText(money);
        // hasFeed shows or collapses the whole progress group. GONE frees its space, unlike the
        // INVISIBLE used for the feed badge.
        if (hasFeed) {
            chickenConstraints.setVisibility(progressGroup.getId(), View.VISIBLE);
        } else chickenConstraints.setVisibility(progressGroup.getId(), View.GONE);
        chickenConstraints.applyTo(chickenLayout);
        withdrawConstraints.applyTo(withdrawLayout);
    }

    @Override
    public void setFeedCount(int feedCount) {
        // Counts above zero show as text, so 3 shows "3". Zero or a negative count clears the
        // badge and hides it with INVISIBLE, which keeps its space.
        if (feedCount > 0) {
            feedMarkText.setText("" + feedCount);
            chickenConstraints.setVisibility(feedMarkText.getId(), View.VISIBLE);
        } else {
            feedMarkText.setText("");
            chickenConstraints.setVisibility(feedMarkText.getId(), View.INVISIBLE);
        }
        chickenConstraints.applyTo(chickenLayout);
    }

    @Override
    public void refreshView() {
        // Delegates to BaseFragment's scheduleTaskFinish.
        scheduleTaskFinish();
    }

}
