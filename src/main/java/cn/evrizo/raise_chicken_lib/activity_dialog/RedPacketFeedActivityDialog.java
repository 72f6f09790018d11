/*
 * Shows a dialog-styled mission list with a native feed ad, and keeps the user in it by swallowing
 * the back key and revealing the close button only after a delay. initData runs initViews, then
 * setupClickEvents, then init. initViews starts the ad, builds the adapter and its listener, and
 * schedules the close button. init fetches missions behind a loading dialog and keeps only those
 * of type 1 or 2 for the adapter. When the adapter reports a finished task, a web page opens
 * through the share service and this activity finishes.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.app.main.login.LoginManager;
import com.app.core.widget.NativeFeedAdView;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import app.webview.TitleBarConfig;

import raise.chick.api.ResultCallback;
import raise.chick.api.RaiseChickApi;

import app.service.ServiceRegistry;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPacketFeedActivityDialog extends BaseActivity {
    private RecyclerView recyclerView;
    private MissionAdapter adapter;
    /**
     * Created on the first successful response and cleared before each refill, so it holds only
     * the latest filtered result.
     */
    private List<MissionBean.DaymissionlistBean> missionList;
    private LoadingDialogFragment loadingDialog;
    private ImageView closeButton;
    private ConstraintSet constraintSet;
    private ConstraintLayout contentLayout;
    private NativeFeedAdView feedAd;

    private void init() {
        loadMissions();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // isAdded avoids showing the same fragment twice, and isDestroyed avoids showing it after
        // the fragment manager has been torn down, where a show would fail.
        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::closeDialog);
    }

    private void loadMissions() {
        showLoading();
        RaiseChickApi.getInstance()
            .getHongBaoMission(new ResultCallback<MissionBean>() {
                @Override
                public void onSuccess(MissionBean data) {
                    // Both callbacks hide the loading dialog first, so it is dismissed whether the
                    // request succeeds or fails.
                    hideLoading();
                    // A null body or null mission list leaves the current list and the adapter
                    // untouched.
                    if (data != null && data.getDaymissionlist() != null) {
                        if (missionList == null) {
                            missionList = new ArrayList<>();
                        }
                        // Clearing first makes repeated loads replace rather than append; for
                        // example, a response with types 1, 3, 2 leaves two entries.
                        missionList.clear();
                        for (MissionBean.DaymissionlistBean mission : data.getDaymissionlist()) {
                            // 只显示类型为1和类型为2的任务
                            if (mission.getType() == 1 || mission.getType() == 2) {
                                missionList.add(mission);
                            }
                        }
                        if (adapter != null) {
                            adapter.setMissions(missionList);
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    hideLoading();
                    // An error with an empty message is dropped silently, and only a non-empty
                    // message reaches a toast.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    }
                }
            });
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_content);
        closeButton = findViewById(R.id.iv_close);
        contentLayout = findViewById(R.id.cl_content);
        feedAd = findViewById(R.id.native_feed_ad);
        feedAd.loadAd();
        // 初始化列表
        adapter = new MissionAdapter(this, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MissionAdapter.OnMissionActionListener() {
            @Override
            public void onTaskStarted() {

            }

            @Override
            public void onTaskRefreshNeeded() {

            }

            @Override
            public void onTaskFinished() {
                TitleBarConfig titleBarConfig = new TitleBarConfig();
                titleBarConfig.setHasRefresh(false);
                // The auto-refresh flag in the login SDK config picks one of two page addresses,
                // which is passed through setSubtitle with refresh turned off.
                String mUrl = LoginManager.getInstance()
                    .getSdkConfig()
                    .isAutoRefresh()
                    ? "http://beta.h5.example/luckygroup/chat/list?type=4&title=本地红包群"
                    : "http://h5.example/luckygroup/chat/list?type=4&title=本地红包群";
                titleBarConfig.setSubtitle(mUrl);
                ServiceRegistry.getShareService().openWebPage(RedPacketFeedActivityDialog.this, titleBarConfig);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), LinearLayoutManager.VERTICAL, false));
        // 初始化ConstraintSet
        constraintSet = new ConstraintSet();
        // Cloning captures the layout's current constraints, so the later applyTo changes only the
        // close button's visibility without resetting the others.
        constraintSet.clone(contentLayout);
        // 延迟显示关闭按钮
        if (handler != null) {
            // This uses the inherited handler, and if that handler is null the close button is
            // never revealed here; otherwise it appears 2000 ms after setup.
            handler.postDelayed(this::showCloseButton, 2000);
        }
    }

    private void showCloseButton() {
        if (constraintSet != null) {
            // 使用ConstraintSet修改关闭按钮的可见性
            constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
            constraintSet.applyTo(contentLayout);
        } else {
            // 如果ConstraintSet未初始化，直接设置可见性
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void closeDialog() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and also ignored in onBackPressed, so the dialog leaves only
        // through the close button or a finished task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁止返回键
            return true; // 消费返回事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // The order matters: closeButton must be found before its click is bound, and the adapter
        // must exist before missions arrive, or they are stored but never shown.
        initViews();
        setupClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_activity_red_packet_feed;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    /**
     * Because super is not called, the default finish-on-back never runs.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }
}
