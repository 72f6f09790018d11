/*
 * Hosts a web page inside a child fragment and overlays a money box panel with a live countdown.
 * newInstance packs the module URL and the JSON page config into arguments. The first onResume
 * hands those same arguments to MyWebViewFragment and adds it to the container, then wires the
 * panel click, subscribes to PotDetailStore and requests a fetch. Each PotDetail that reaches
 * handleMoneyBoxInfo may auto-open the money box once per expiry window, and it restarts the
 * countdown. updateCountDown refreshes that countdown every second on the shared handler until it
 * reaches zero.
 */
package cn.evrizo.raise_chickens.ui.red_packet_web;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.main.common.base.BaseFragment;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.chicken.weixungift.R;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import geo.location.PotDetailStore;

import model.PotDetail;

import common.LoadingStateManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class RPGParentFragment extends BaseFragment {
    /**
     * Countdown length is taken from PotDetail.countDownTime; updateCountDown subtracts whole
     * elapsed seconds from it, so the value is treated as seconds.
     */
    private long countDownMillis;
    /**
     * Holds the elapsedRealtime of the moment the countdown was last restarted; elapsed time is
     * measured from here.
     */
    private long countDownStartTime;
    private LinearLayout moneyBoxPanel;
    /**
     * Set on the first onResume, so the web fragment, the click wiring and the store observer are
     * installed only once per instance.
     */
    private boolean webLoaded;
    /**
     * Created lazily and then reused, so removeCallbacks can cancel a pending tick by the same
     * Runnable reference.
     */
    private Runnable countdownTask;

    public RPGParentFragment() {
        checkState();
        this.countDownMillis = 0L;
        this.countDownStartTime = 0L;
        checkState();
        this.webLoaded = false;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public boolean isStatusBarInset() {
        return false;
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        computeRatio(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkState();
        if (webLoaded) {
            return;
        }
        webLoaded = true;
        loadWebFragment();
    }

    public void loadWebFragment() {
        Bundle args = getArguments();
        computeRatio(false);
        Fragment fragment = MyWebViewFragment.createWithArgs(args);
        try {
            checkState();
            // The fragment was created just above, so it is not added yet. The add is committed
            // allowing state loss and then executed immediately, so the child exists before the
            // panel is set up.
            if (!fragment.isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(com.alicom.fusion.auth.R.id.container, fragment, "rpgFragment");
                transaction.commitAllowingStateLoss();
                checkState();
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            // A failed add is only logged; the panel setup below still runs.
            e.printStackTrace();
        }
        checkState();
        moneyBoxPanel = (LinearLayout) findViewById(R.id.money_box_pnl);
        QfqFunctionUtil.setClickEvent(moneyBoxPanel, this::openMoneyBox);
        // Registered before fetchDetail is called, so a result published by the fetch already has
        // a listener.
        PotDetailStore.getInstance().observeDetail(this, this::handleMoneyBoxInfo);
        computeRatio(true);
        PotDetailStore.getInstance().fetchDetail();
        moneyBoxPanel.setVisibility(View.VISIBLE);
        computeRatio(false);
    }

    private void openMoneyBox() {
        startActivity(new Intent(getContext(), MoneyBoxActivity.class));
        checkState();
    }

    private void updateCountDown() {
        // Example: with countDownMillis 90 and 2500 ms elapsed, 90 - 2500/1000 = 90 - 2 = 88.
        // Integer division drops the partial second, and measuring from the start time keeps late
        // ticks from adding drift.
        long remain = countDownMillis - (SystemClock.elapsedRealtime() - countDownStartTime) / 1000;
        computeRatio(true);
        if (remain > 0) {
            setTextView(R.id.money_box_countdown_tv, LoadingStateManager.formatSeconds(remain));
            // Reschedules itself one second later. The loop stops only through the else branch or
            // through removeCallbacks in startCountDown.
            handler.postDelayed(countdownTask, 1000);
        } else {
            computeRatio(true);
            setTextView(R.id.money_box_countdown_tv, "今日可领");
            handler.removeCallbacks(countdownTask);
        }
    }

    private void startCountDown(PotDetail potDetail) {
        // Cancels any pending tick, so a second detail update does not leave two loops running.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        checkState();
        countDownMillis = potDetail.countDownTime;
        countDownStartTime = SystemClock.elapsedRealtime();
        // A zero or negative time shows the ready text at once and schedules nothing.
        if (countDownMillis > 0) {
            if (countdownTask == null) {
                checkState();
                countdownTask = this::updateCountDown;
            }
            computeRatio(false);
            handler.post(countdownTask);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
        }
    }

    private void handleMoneyBoxInfo(PotDetail potDetail) {
        if (potDetail == null) {
            return;
        }
        // Auto-open happens only when an award is available and the daily key has expired. The key
        // is refreshed first, so later updates in the same window do not open the money box again.
        if (potDetail.isCanAward) {
            if (LoadingStateManager.isExpired("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME")) {
                computeRatio(true);
                LoadingStateManager.refreshExpiredTime("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");
                // Simulates a tap on the panel, so the click action registered in loadWebFragment
                // runs.
                moneyBoxPanel.performClick();
            }
        }
        checkState();
        startCountDown(potDetail);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_rpg_parent;
    }

    /**
     * Uses the same argument keys that MyWebViewFragment.create writes, because loadWebFragment
     * forwards this bundle unchanged. The page config is stored only when its JSON is non-empty.
     */
    public static RPGParentFragment newInstance(QfqModuleConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", config.getUrl());
        computeRatio(false);
        String exstring = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(exstring)) {
            bundle.putString("ext_webView_pageconfig", exstring);
        }
        checkState();
        RPGParentFragment fragment = new RPGParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static double computeRatio(boolean flag) {
        return 0.09712924165136072;
    }

    public static boolean checkState() {
        return true;
    }
}
