/*
 * Shows a check-in strip and a daily mission list in a dialog-styled activity, loads both from
 * RaiseChickApi, and points an animated finger at the next thing to tap. loadMissions fills the
 * check-in adapter and a reordered mission list, then updateSignGuide sends the finger either to
 * today's unclaimed check-in button or, through chooseGuideTarget, to a mission button; both paths
 * end in layoutFingerView placing the finger over visibleRect. A once-per-second timer counts
 * frozen missions down and re-runs the guide choice when one unfreezes. EventBus messages drive a
 * separate GuideView overlay for the prompt missions, and the back key is swallowed so only the
 * close button dismisses the screen.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.adapter.SignAdapter;
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.decoration.SignDecoration;
import cn.evrizo.raise_chicken_lib.view.GuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.app.main.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.common.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import annotation.NotNullMarker;

import app.webview.TitleBarConfig;

import raise.chick.api.ResultCallback;
import raise.chick.api.RaiseChickApi;

import app.service.ServiceRegistry;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Also listens for global layouts of the finger view so the finger can be put back in place after
 * each layout pass.
 */
public class GetFeedActivityDialog extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private RecyclerView signList;
    private ImageView closeButton;
    private RelativeLayout rootLayout;
    private ConstraintLayout parentLayout;
    private LottieAnimationView fingerView;
    private SignAdapter signAdapter;
    private MissionAdapter missionAdapter;
    /**
     * Missions in display order, handed to missionAdapter; the timer and chooseGuideTarget index
     * into it, so its positions are the adapter positions.
     */
    private List<MissionBean.DaymissionlistBean> dayMissions;
    /**
     * Scratch list from the first sorting pass in loadMissions, with type 4 missions moved to the
     * front.
     */
    private List<MissionBean.DaymissionlistBean> missionQueue;
    private RecyclerView missionList;
    private LinearLayoutManager layoutManager;
    /**
     * Stops startCountdown from creating a second timer while one is running.
     */
    private boolean countingDown = false;
    private CountDownTimer countDownTimer;
    private boolean hasFrozenMission = false;
    /**
     * Index in dayMissions of the last type 4 mission, or -1; selects the free-claim prompt text.
     */
    private int firstPromptIndex = -1;
    /**
     * Index in dayMissions of the last type 3 mission, or -1; used for the video step and its
     * prompt text.
     */
    private int videoPromptIndex = -1;
    /**
     * Global on-screen rect of the current guide target; when it is null, layoutFingerView hides
     * the finger.
     */
    private Rect visibleRect;
    /**
     * -1 means no target, 0 means today's check-in button, and 3 to 6 are mission types;
     * guideIndex is the matching dayMissions position.
     */
    public int guideType = -1;
    public int guideIndex = -1;
    private MissionBean mission;

    private void updateSignGuide() {
        // Reset first so a stale target from an earlier pass cannot block chooseGuideTarget's
        // priority checks.
        guideType = -1;
        guideIndex = -1;

        if (mission == null || mission.getCheckin() == null || mission.getCheckin().getList() == null) return;

        // The check-in day is 1-based, so day 3 selects list item 2; an out-of-range day leaves
        // the guide reset and the finger unchanged.
        int day = mission.getCheckin().getDay();
        int index = day - 1;
        if (index >= 0 && index < mission.getCheckin().getList().size()) {
            MissionBean.CheckinBean.ListBean item = mission.getCheckin().getList().get(index);
            if (item != null && !item.isIscheckin()) {
                if (signList != null) {
                    // Posted so the sign list has laid out its children before the button is
                    // measured.
                    signList.post(() -> highlightSignItem(index));
                }
            } else {
                // Today is already checked in, so the guide falls through to the missions.
                chooseGuideTarget();
            }
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        signList = findViewById(R.id.rv_sign);
        missionList = findViewById(R.id.rv_task);
        parentLayout = findViewById(R.id.cl_parent);
        rootLayout = findViewById(R.id.rl_parent);
        fingerView = findViewById(R.id.sign_finger);

        // The close button is the only way out, since both back-key paths are swallowed.
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeDialog());

        signList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        signList.addItemDecoration(new SignDecoration(this, SizeUtils.dp2px(12)));
        signAdapter = new SignAdapter(this, getSupportFragmentManager());
        signAdapter.setCallback(new SignAdapter.SignCallback() {
            @Override
            public void onRectChanged(Rect rect, boolean isCheckedIn) {
            }

            @Override
            public void onCompleted() {
                // After a check-in completes, the guide is recomputed so the finger moves off the
                // claimed day.
                updateSignGuide();
            }
        });
        signList.setAdapter(signAdapter);

        // setTop and setLeft in layoutFingerView are undone by the next layout pass, so each
        // global layout re-applies them.
        fingerView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        layoutManager = new LinearLayoutManager(this);
        missionList.setLayoutManager(layoutManager);
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        missionAdapter.setListener(new MissionAdapter.OnMissionActionListener() {
            @Override
            public void onTaskRefreshNeeded() {
                // startCountdown ignores this call while a timer is already running.
                startCountdown();
            }

            @Override
            public void onTaskStarted() {
                TitleBarConfig config = new TitleBarConfig();
                // Chooses between two page addresses depending on the SDK config's auto-refresh
                // flag.
                config.setSubtitle(LoginManager.getInstance().getSdkConfig().isAutoRefresh() ? "http://staging.host.example/luckygroup/chat/list?type=4&title=本地红包群" : "http://live.host.example/luckygroup/chat/list?type=4&title=本地红包群");
                ServiceRegistry.getShareService().openWebPage(GetFeedActivityDialog.this, config);
                // The dialog closes once the web page has been opened.
                finish();
            }

            @Override
            public void onTaskFinished() {
                updateSignGuide();
            }
        });

        missionList.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10), 1, false));
        missionList.setAdapter(missionAdapter);
        loadMissions();
    }

    private void closeDialog() {
        finish();
    }


    /**
     * Delivered on the main thread because the handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage eventMessage) {
        if (eventMessage == null || StringUtils.isEmpty(eventMessage.type))
            return;
        if (eventMessage.type.equals("NEXT_GUIDE_STEP")) {
            if (eventMessage.data instanceof Integer) {
                int nextTaskType = (int) eventMessage.data;
                // Only a next step of type 7 triggers the video-mission guide; other values are
                // ignored.
                if (nextTaskType == 7) {
                    postShowGuideForMission(videoPromptIndex);
                }
            }
            return;
        }
        if (eventMessage.type.equals("LAST_GUIDE_END")) {
            onGuideEnd();
            return;
        }
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleared so that no later startCountdown check sees a running timer that has been
        // cancelled.
        countingDown = false;
        // The timer runs for Long.MAX_VALUE milliseconds, so it must be cancelled here or it keeps
        // ticking against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (fingerView != null) {
            fingerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        return android.graphics.Color.TRANSPARENT;
    }

    @Override
    public void onGlobalLayout() {
        layoutFingerView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here, as well as in onBackPressed, keeps the dialog open
        // whichever path the key takes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void scrollToGuide(int targetView) {
        if (missionList != null && layoutManager != null) {
            // Posted so the scroll check runs after the list has laid out its current data.
            missionList.post(() -> scrollToMissionPosition(targetView));
        }
    }


    private void scrollToMissionPosition(int targetView) {
        // The first position must be fully visible but the last may be partial, so a target at the
        // bottom edge counts as on screen.
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (targetView >= firstVisible && targetView <= lastVisible) {
            showGuideAt(targetView);
        } else {
            // Targets past the end of the list are dropped; otherwise the list scrolls and
            // visibility is checked again on the next frame, with no further retry.
            if (targetView < missionList.getAdapter().getItemCount()) {
                missionList.scrollToPosition(targetView);
                missionList.post(() -> showGuideIfVisible(targetView));
            }
        }
    }

    public void showGuideAt(int index) {
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView != null) {
            MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) missionList.getChildViewHolder(itemView);
            if (holder != null) {
                // The finger targets the item's button area, not the whole row.
                LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_btn);
                if (linearLayout != null) {
                    // Posted so the button has its final position before its global rect is read.
                    linearLayout.post(() -> measureGuideTarget(linearLayout));
                }
            }
        }
    }


    private void measureGuideTarget(LinearLayout guideTarget) {
        visibleRect = new Rect();
        // Stores screen coordinates, which layoutFingerView then applies directly to the finger's
        // edges.
        guideTarget.getGlobalVisibleRect(visibleRect);
        layoutFingerView();
    }



    public void layoutFingerView() {
        if (visibleRect != null) {
            int fingerWidth = fingerView.getMeasuredWidth();
            int fingerHeight = fingerView.getMeasuredHeight();

            // Centres the finger on the target and shifts it 20px left; a target from 100 to 300
            // wide and 500 to 560 high with an 80x80 finger gives top 560-30-40=490 and left
            // 300-100-40-20=140.
            fingerView.setTop(visibleRect.bottom - visibleRect.height() / 2 - fingerHeight / 2);
            fingerView.setLeft(visibleRect.right - visibleRect.width() / 2 - fingerWidth / 2 - 20);
            // Right and bottom are set from the measured size so the view keeps its size after its
            // top and left move.
            fingerView.setRight(fingerView.getLeft() + fingerWidth);
            fingerView.setBottom(fingerView.getTop() + fingerHeight);

            fingerView.setVisibility(View.VISIBLE);
            // Checked so that repeated layout callbacks do not restart the animation from the
            // beginning.
            if (!fingerView.isAnimating()) {
                fingerView.playAnimation();
            }
        } else {
            fingerView.setVisibility(View.INVISIBLE);
            if (fingerView.isAnimating()) {
                fingerView.cancelAnimation();
            }
        }
    }

    private void highlightSignItem(int position) {
        // Looks up the visible child at this index; if none exists the finger is not moved.
        View itemView = signList.getChildAt(position);
        if (itemView != null) {
            SignAdapter.SignViewHolder holder = (SignAdapter.SignViewHolder) signList.getChildViewHolder(itemView);
            // Only the claim button's rect is used, so the finger lands on it rather than on the
            // whole day cell.
            TextView signButton = holder.itemView.findViewById(R.id.tv_get_feed);
            if (signButton != null) {
                signButton.post(() -> {
                    onSignViewMeasured(signButton);
                });
            }
        }
    }

    public void loadMissions() {
        // Runs once from initViews; the callback rebuilds every list from scratch, so calling it
        // again replaces earlier data.
        RaiseChickApi.getInstance().getChickMission(new ResultCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean t) {
                if (t != null) {
                    mission = t;
                    if (t.getCheckin() != null && t.getCheckin().getList() != null && signAdapter != null) {
                        signAdapter.setCheckinData(t.getCheckin().getDay(), t.getCheckin().getList());
                    }
                    if (t.getDaymissionlist() != null) {
                        if (dayMissions == null) {
                            dayMissions = new ArrayList<>();
                        }
                        dayMissions.clear();
                        if (missionQueue == null) {
                            missionQueue = new ArrayList<>();
                        }
                        missionQueue.clear();
                        for (int i = 0; i < t.getDaymissionlist().size(); i++) {
                            MissionBean.DaymissionlistBean item = t.getDaymissionlist().get(i);
                            // Each type 4 mission is inserted at index 0, so several of them end
                            // up in reverse order ahead of the rest.
                            if (item.getType() == 4) {
                                missionQueue.add(0, item);
                            } else {
                                missionQueue.add(item);
                            }
                        }
                        // Walks the queue backwards, so unfinished missions inserted at index 0
                        // keep queue order; finished ones (status 3) are appended and end up
                        // reversed. Queue [A, B done, C, D done] gives [A, C, D, B].
                        for (int i = missionQueue.size() - 1; i >= 0; i--) {
                            MissionBean.DaymissionlistBean item = missionQueue.get(i);
                            int type;
                            // Missions of any type other than 3 to 6 are dropped from the
                            // displayed list.
                            if (item.getType() == 3 || item.getType() == 4 || item.getType() == 5 || item.getType() == 6) {
                            } else {
                                continue;
                            }
                            if (item != null) {
                                type = item.getType();
                                switch (type) {
                                    case 3:
                                        item.setResIcon(R.drawable.mission_type_3);
                                        break;
                                    case 4:
                                        item.setResIcon(R.drawable.mission_type_4);
                                        break;
                                    case 5:
                                        item.setResIcon(R.drawable.mission_type_5);
                                        break;
                                    case 6:
                                        item.setResIcon(R.drawable.mission_type_6);
                                        break;
                                }

                                if (item.getStatus() == 3) {
                                    dayMissions.add(item);
                                } else {
                                    dayMissions.add(0, item);
                                }
                                // Any mission still frozen means the timer is needed to count it
                                // down.
                                if (item.getFreezeseconds() > 0) {
                                    hasFrozenMission = true;
                                }
                            }
                        }
                        if (hasFrozenMission) {
                            startCountdown();
                        }
                        // The guide's free step points at the type 4 mission and its video step at
                        // the type 3 one.
                        firstPromptIndex = -1;
                        videoPromptIndex = -1;
                        // When a type occurs more than once, the later index overwrites the
                        // earlier one.
                        for (int i = 0; i < dayMissions.size(); i++) {
                            if (dayMissions.get(i).getType() == 4) {
                                firstPromptIndex = i;
                            } else if (dayMissions.get(i).getType() == 3) {
                                videoPromptIndex = i;
                            }
                        }
                        missionAdapter.setMissions(dayMissions);
                        // Runs after the adapter has the data, so guide positions refer to rows
                        // that exist.
                        updateSignGuide();
                    }
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
            }
        });
    }

    public void startCountdown() {
        if (countingDown) {
            return;
        }
        countingDown = true;

        // Long.MAX_VALUE makes the timer run until onDestroy cancels it, ticking once per second.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (dayMissions != null && !dayMissions.isEmpty()) {
                    for (int i = 0; i < dayMissions.size(); i++) {
                        MissionBean.DaymissionlistBean item = dayMissions.get(i);
                        // Only frozen missions are counted down; a mission reaching zero becomes
                        // status 2 with a claim label chosen by type.
                        if (item.getFreezeseconds() > 0) {
                            item.setFreezeseconds(item.getFreezeseconds() - 1);
                            if (item.getFreezeseconds() <= 0) {
                                item.setStatus(2);
                                if (item.getType() == 3) {
                                    item.setButton("领1份");
                                } else if (item.getType() == 4) {
                                    item.setButton("领1份");
                                } else if (item.getType() == 6) {
                                    if (item.getData() != null) {
                                        // A type 6 label embeds the award count in the
                                        // getNumberPart format; a null data object leaves the old
                                        // label.
                                        item.setButton(String.format(getResources().getString(R.string.getNumberPart), item.getData().getAwardcount()));
                                    }
                                } else {
                                    item.setButton("");
                                }
                                // The newly available mission may now be the best guide target, so
                                // the finger is recomputed.
                                updateSignGuide();
                            }
                            // Uses a payload so the adapter can update just the button, relying on
                            // position i showing dayMissions item i.
                            missionAdapter.notifyItemChanged(i, "更新按钮背景");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                countingDown = false;
            }
        };
        // A failure to start is only logged, and countingDown stays true, so later calls do not
        // retry.
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks the mission to guide to, preferring type 4, then 6, 5 and 3
    public void chooseGuideTarget() {
        // Does nothing if missions have not loaded yet, leaving the finger as it was.
        if (dayMissions != null) {
            for (int i = 0; i < dayMissions.size(); i++) {
                MissionBean.DaymissionlistBean item = dayMissions.get(i);

                // Type 4 is assigned without checking guideType, so a ready type 4 mission even
                // overrides the check-in target (0).
                if (item.getType() == 4 && item.getStatus() != 3 && item.getFreezeseconds() <= 0) {
                    guideType = 4;
                    guideIndex = i;
                } else if (item.getType() == 6 && item.getStatus() != 3 && item.getFreezeseconds() <= 0) {
                    // Each lower-priority branch checks only the types above it, so for a repeated
                    // type the last index wins. For [type 3 ready, type 5 status 2, type 6 ready],
                    // 3 is taken, then 5, then 6, giving 6.
                    if (guideType != 4 && guideType != 0) {
                        guideType = 6;
                        guideIndex = i;
                    }
                } else if (item.getType() == 5 && item.getStatus() == 2) {
                    if (guideType != 4 && guideType != 0 && guideType != 6) {
                        guideType = 5;
                        guideIndex = i;
                    }
                } else if (item.getType() == 3 && item.getStatus() != 3 && item.getFreezeseconds() <= 0) {
                    if (guideType != 4 && guideType != 0 && guideType != 6 && guideType != 5) {
                        guideType = 3;
                        guideIndex = i;
                    }
                }
            }

            if (guideType != -1) {
                // The check-in target already has visibleRect set by onSignViewMeasured, so the
                // finger only needs placing.
                if (guideType == 0) {
                    layoutFingerView();
                } else if (guideIndex != -1) {
                    scrollToGuide(guideIndex);
                }
                return;
            }
            // With no target the rect is cleared, so the finger is hidden and its animation stops.
            visibleRect = null;
            layoutFingerView();
        }
    }

    private void onSignViewMeasured(TextView signButton) {
        Rect visible = new Rect();
        signButton.getGlobalVisibleRect(visible);

        // Set before the mission pass so that, if no type 4 mission takes over, the finger goes to
        // the check-in button.
        visibleRect = visible;
        // Marks the check-in button as the current target, which blocks types 6, 5 and 3 in
        // chooseGuideTarget.
        guideType = 0;
        chooseGuideTarget();
    }

    /**
     * Second attempt after showGuideForMission has scrolled; if the item is still off screen, no
     * guide is shown.
     */
    private void showPromptGuide(int index) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (index >= firstVisible && index <= lastVisible) {
            String btnText = null;
            // The text depends on which prompt index matches, checking the type 4 index first.
            if (index == firstPromptIndex) {
                btnText = "点击免费领1份";
            } else if (index == videoPromptIndex) {
                btnText = "点击看视频领1份";
            }
            showGuideView(index, btnText);
        }
    }

    public void postShowGuideForMission(int index) {
        // Posted so the visibility check uses the list's current layout.
        missionList.post(() -> showGuideForMission(index));
    }

    private void showGuideForMission(int index) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (index >= firstVisible && index <= lastVisible) {
            String btnText = null;
            if (index == firstPromptIndex) {
                btnText = "点击免费领1份";
            } else if (index == videoPromptIndex) {
                btnText = "点击看视频领1份";
            }
            showGuideView(index, btnText);
        } else {
            int itemCount = missionList.getAdapter() != null ? missionList.getAdapter().getItemCount() : 0;
            if (index < missionList.getAdapter().getItemCount()) {
                // Scrolls the row into view, then retries on the next frame through
                // showPromptGuide.
                missionList.scrollToPosition(index);
                missionList.post(() -> showPromptGuide(index));
            }
        }
    }

    private void showGuideView(int targetView, String word) {
        View targetItem = layoutManager.findViewByPosition(targetView);
        // If the row has no view, no overlay is built and onGuideEnd is called.
        if (targetItem == null) {
            onGuideEnd();
            return;
        }
        MissionAdapter.MissionViewHolder targetHolder = (MissionAdapter.MissionViewHolder) missionList.getChildViewHolder(targetItem);
        if (targetHolder == null) {
            onGuideEnd();
            return;
        }

        GuideView guideView = new GuideView(this);
        // The same button is both the anchor for the text and the highlighted area, with the text
        // placed to its right using dp offsets.
        guideView.setTargetView(targetHolder.itemView.findViewById(R.id.ll_btn))
                .setContentText(word + "")
                .setHighlightView(targetHolder.itemView.findViewById(R.id.ll_btn))
                .setClickToDismiss(false)
                .setOffsetX(-SizeUtils.dp2px(34))
                .setContentLocation(GuideView.ContentLocation.RIGHT)
                .setOffsetY(-SizeUtils.dp2px(6))
                .setPadding(-SizeUtils.dp2px(10));

        List<GuideViewBean> highlightViews = new ArrayList<>();
        // The whole row is cut out with 10dp padding and the button with none, so both stay
        // visible through the overlay.
        highlightViews.add(new GuideViewBean(targetItem, false, SizeUtils.dp2px(10), new Rect()));
        highlightViews.add(new GuideViewBean(targetHolder.itemView.findViewById(R.id.ll_btn), false, 0, new Rect()));

        // Attached to the activity's content root so the overlay covers the whole screen.
        guideView.show((ViewGroup) findViewById(android.R.id.content), highlightViews);
    }

    public void onGuideEnd() {
    }

    /**
     * Retry after a scroll; if the target is still outside the visible range, no finger guide is
     * shown.
     */
    private void showGuideIfVisible(int targetPosition) {
        int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (targetPosition >= firstCompletelyVisible && targetPosition <= lastVisible) {
            showGuideAt(targetPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_feed;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // All view setup and the first data load happen here rather than in onCreate.
        initViews();
    }
}
