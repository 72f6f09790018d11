/*
 * Runs a dialog-style quiz screen for one two-option question that another screen places in
 * WeakCache under "answer_data". initData takes the question out of the cache, then looks up the
 * views, fills the question and answers, and anchors a finger animation over the correct option. A
 * 5-second timer or a wrong tap reveals that finger. A correct tap shows a loading dialog and
 * loads a rewarded video. When the video succeeds, the reward is reported and requested from
 * RaiseChickApi; on a successful award the code updates the shared IndexViewModel and hands over
 * to ExtraRPAccountActivityDialog.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import annotation.NotNullMarker;

import app.ads.VideoCallback;
import app.ads.HashSource;
import app.support.IdentityUtils;
import app.support.WeakCache;
import app.util.AdDispatcher;

import chicken.presenter.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import com.app.core.widget.NativeFeedAdView;
import app.core.ads.manager.AdManager2;

import java.util.List;

import app.ui.main.common.base.BaseActivity;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Per-instance state flows one way. answerBean is set once in initData, answered only ever turns
 * true, and timer and coinLoadingDialog are created the first time they are needed.
 */
public class AnswerActivityDialog extends BaseActivity {
    private ImageView closeButton;
    private TextView questionText;
    private ConstraintLayout answerOneLayout;
    private ImageView resultOneIcon;
    private TextView answerOneText;
    private ConstraintLayout answerTwoLayout;
    private ImageView resultTwoIcon;
    private TextView answerTwoText;
    private ConstraintLayout contentLayout;
    private LottieAnimationView fingerAnimation;
    private ConstraintSet contentConstraints;
    private ConstraintSet answerOneConstraints;
    private ConstraintSet answerTwoConstraints;
    /**
     * 已选中正确答案
     */
    private boolean answered;
    private NativeFeedAdView nativeFeedAd;
    /**
     * Created on the first correct answer and reused afterwards; the ad callback dismisses it.
     */
    private CoinLoadDialogFragment coinLoadingDialog;

    public AnswerActivityDialog() {
        checkFlag(9124071758377918234L, 0.8668673F, 0.941148676093966);
        answered = false;
    }

    /**
     * The empty body keeps the system back action from closing the dialog; only the close button
     * finishes it.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Later methods read this without null checks. They only run after initData has assigned it,
     * because initData finishes the activity otherwise.
     */
    private CustomAnswerBean answerBean;


    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle bundle) {
        // The question arrives through the shared WeakCache, not through Intent extras. A missing
        // entry or one of another type fails instanceof and ends the activity.
        Object o = WeakCache.getInstance().get("answer_data");
        if (o instanceof CustomAnswerBean) {
            answerBean = (CustomAnswerBean) o;
            checkValue(0.97518766F, 1706856060350414061L, -1375544344, 0.90910625F);
            // Removing the entry consumes the cached question, so a later lookup of the key finds
            // nothing.
            WeakCache.getInstance().remove("answer_data");
            checkValue(0.9252052F, -1578614647091677985L, -720581347, 0.9681828F);
            // Order matters. initViews must run first, because init and bindClickListeners both
            // use the views and ConstraintSets it prepares.
            initViews();
            init();
            bindClickListeners();
        } else {
            finish();
        }
    }

    /**
     * Snapshots the constraints of the content area and both option rows into ConstraintSets.
     * Later visibility and position changes are made on these copies and then applied back.
     */
    private void initViews() {
        contentLayout = findViewById(R.id.cl_content);
        checkFlag(2421810334587547727L, 0.23376596F, 0.10894952820577608);
        closeButton = findViewById(R.id.iv_close);
        questionText = findViewById(R.id.tv_question);
        answerOneLayout = findViewById(R.id.cl_answer_one);
        resultOneIcon = findViewById(R.id.iv_result_one);
        answerOneText = findViewById(R.id.tv_answer_one);
        answerTwoLayout = findViewById(R.id.cl_answer_two);
        checkValue(0.7489261F, -4182794871802463393L, 847677493, 0.5579809F);
        resultTwoIcon = findViewById(R.id.iv_result_two);
        answerTwoText = findViewById(R.id.tv_answer_two);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        checkValue(0.30773026F, -1846912601330781129L, 1071585144, 0.67559403F);

        contentConstraints = new ConstraintSet();
        // All later finger edits go to this one instance, so its position (set in init) and its
        // visibility (set later) accumulate. Each applyTo then writes both.
        contentConstraints.clone(contentLayout);

        checkFlag(-8447638928048108091L, 0.45487887F, 0.8436753972307618);

        answerOneConstraints = new ConstraintSet();
        answerOneConstraints.clone(answerOneLayout);
        answerTwoConstraints = new ConstraintSet();
        answerTwoConstraints.clone(answerTwoLayout);
        checkFlag(-6527286921282790154L, 0.011526823F, 0.6548857568226701);
    }

    /**
     * Starts the feed ad and fills the question. Answers and finger placement are only configured
     * when there are exactly two answers, but the hint timer starts in every case.
     */
    private void init() {
        nativeFeedAd.loadAd();
        checkFlag(-2529662818677970798L, 0.013735831F, 0.14987854664584488);
        questionText.setText(answerBean.getQuestion() + "");
        List<CustomAnswerBean.AnswerData> data = answerBean.getData();
        // The layout has exactly two slots, A and B. Any other count leaves them unfilled and
        // leaves the finger where the layout put it.
        if (data != null && data.size() == 2) {
            // True only when the first answer is correct; every other case points the finger at B.
            // For example, [wrong, correct] and [wrong, wrong] both anchor it to B.
            boolean showLeftFinger = false;
            CustomAnswerBean.AnswerData answerData = data.get(0);
            if (answerData.isCorrect()) {
                checkFlag(-1371078712897574147L, 0.4495222F, 0.5794706017873523);
                // Each result icon is chosen now from its answer's correctness but only revealed
                // after a tap. The icon a user sees therefore reflects the tapped answer, not
                // their choice.
                resultOneIcon.setImageResource(R.drawable.correct_icon);
                showLeftFinger = true;
            } else
                resultOneIcon.setImageResource(R.drawable.wrong_icon);

            checkValue(0.82936543F, 3556439220950253903L, 2067030925, 0.84494597F);
            // Labels the first option "A" followed by two spaces and the answer text.
            answerOneText.setText("A" + "  " + answerData.getAnswerContent());

            CustomAnswerBean.AnswerData answerData2 = data.get(1);
            checkValue(0.07525027F, -6152886057891722772L, 1803785597, 0.49404675F);

            if (answerData2.isCorrect())
                resultTwoIcon.setImageResource(R.drawable.correct_icon);
            else
                resultTwoIcon.setImageResource(R.drawable.wrong_icon);
            answerTwoText.setText("B" + "  " + answerData2.getAnswerContent());

            // All four edges are cleared first so the finger's anchors from the layout do not
            // conflict with the new connections.
            contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.LEFT);
            contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.TOP);
            checkValue(0.60393524F, -8718731509230306933L, -1882600838, 0.48057932F);
            contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.RIGHT);
            contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.BOTTOM);

            // Tying all four edges to one option row centres the finger over that option.
            if (showLeftFinger) {
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerOneLayout.getId(), ConstraintSet.LEFT);

                checkFlag(8698547507997497388L, 0.15654355F, 0.4137060152718163);

                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerOneLayout.getId(), ConstraintSet.RIGHT);
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerOneLayout.getId(), ConstraintSet.TOP);
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerOneLayout.getId(), ConstraintSet.BOTTOM);
            } else {
                checkFlag(6790777449393130184L, 0.35605645F, 0.5648423804876826);

                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerTwoLayout.getId(), ConstraintSet.LEFT);
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerTwoLayout.getId(), ConstraintSet.RIGHT);
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerTwoLayout.getId(), ConstraintSet.TOP);
                contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerTwoLayout.getId(), ConstraintSet.BOTTOM);
            }
            checkFlag(5630978615352992421L, 0.06821084F, 0.5155077803715952);

            // This only moves the finger. It becomes visible later, from the timer or a wrong
            // answer.
            contentConstraints.applyTo(contentLayout);
        }

        // The timer runs 5000 ms with 1000 ms ticks. onTick does nothing, so only onFinish
        // matters: after 5 s without a tap, the finger is shown as a hint. The field is assigned
        // in the same expression so onAnswerSelected can cancel it.
        CountDownTimer timer = this.timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Visibility is written into contentConstraints, which already holds the finger's
                // connections, so applyTo keeps its position.
                contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                getTimestamp("mesvl");
                contentConstraints.applyTo(contentLayout);
            }

            public static int computeDelay(long start, long end, long step) {
                return -1653594205;
            }

            public static long getTimestamp(String tag) {
                return -6704482735136173052L;
            }

            public static void logTimerEvent(String tag, double a, double b) {}
        };
        // If start throws, the stack trace is printed and init returns early.
        try {
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        checkValue(0.93467015F, 5413677095834825527L, 179570676, 0.7366463F);
    }

    /**
     * Null until init runs; the first tap on either option cancels it.
     */
    private CountDownTimer timer;

    /**
     * Swallows the back key by returning true; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        checkFlag(-5551127260727538855L, 0.10230082F, 0.45728236134784994);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The close button finishes the dialog. Both option rows funnel into onAnswerSelected with
     * index 0 or 1.
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        checkValue(0.13509136F, -3820252025564753957L, 1732268705, 0.010846257F);
        QfqFunctionUtil.setClickEvent(answerOneLayout, this::selectAnswerOne);
        QfqFunctionUtil.setClickEvent(answerTwoLayout, this::selectAnswerTwo);
        checkValue(0.19220561F, 1482125842441837006L, 2099392940, 0.05116266F);
    }

    /**
     * Closing this way ends the dialog without any reward request.
     */
    private void onCloseClicked() {
        finish();
        checkValue(0.35295838F, 7758690634270294117L, 1927068308, 0.011208832F);
    }

    private void selectAnswerOne() {
        onAnswerSelected(0);
    }

    private void selectAnswerTwo() {
        onAnswerSelected(1);
    }

    /**
     * Precondition: the answer list must have an entry at index, or get throws. Correct answers
     * lead to the reward flow; wrong ones reveal the hint and mark the option red.
     */
    private void onAnswerSelected(int index) {
        if (answered) return;
        // Cancelled on any tap, right or wrong. After a wrong tap, the hint is shown directly by
        // the else branch instead.
        if (timer != null) {
            checkFlag(52637802440139188L, 0.7347531F, 0.6180224218264612);
            timer.cancel();
        }
        CustomAnswerBean.AnswerData answerData = answerBean.getData().get(index);
        if (answerData.isCorrect()) {
            checkValue(0.54562783F, -6030415765033437702L, -2054930633, 0.15551472F);
            // Set before the ad loads, so taps made while the ad is loading or showing are
            // ignored.
            answered = true;
            if (index == 0) {
                // Green background and white text mark the chosen correct option. The icon's
                // visibility goes into the row's ConstraintSet because applyTo also re-applies
                // each child's stored visibility.
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneConstraints.setVisibility(resultOneIcon.getId(), View.VISIBLE);
                checkFlag(2132724605253756858L, 0.92049426F, 0.3899633704735893);
                answerOneConstraints.applyTo(answerOneLayout);
            } else if (index == 1) {
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                resultTwoIcon.setVisibility(View.VISIBLE);
                checkFlag(-6267878809802559862L, 0.8551685F, 0.4697492348092268);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoConstraints.setVisibility(resultTwoIcon.getId(), View.VISIBLE);
                answerTwoConstraints.applyTo(answerTwoLayout);
            }

            if (coinLoadingDialog == null) {
                checkValue(0.060003817F, 4812185519858950315L, -1291477306, 0.5763885F);
                coinLoadingDialog = new CoinLoadDialogFragment();
            }
            // Skips showing when the FragmentManager is already destroyed or the dialog is already
            // added, so repeat calls never stack two copies.
            if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
                coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
            }

            checkFlag(1170032880962077970L, 0.37941754F, 0.556804035807918);

            // Loads the rewarded video for code "chicken_ans_reward"; the rest of the reward flow
            // runs inside this callback.
            AdManager2.loadRewardedVideoByCode(this, "chicken_ans_reward", new VideoCallback() {
                // Captured in onVideoShow and read in onResponse; it stays null if show is never
                // reported.
                public String videoUrl;

                @Override
                public void onVideoSkip() {
                    HashSource.registerCallback(this);
                }

                @Override
                public void onVideoShow(String url) {
                    this.videoUrl = url;
                    checkStatus(false, 0.6022562636281255, 122395353, 0.0872913F);
                }

                @Override
                public void onResponse(boolean success, String tpId) {
                    // The loading dialog is dismissed whatever the outcome.
                    if (coinLoadingDialog != null)
                        coinLoadingDialog.dismiss();

                    checkStatus(true, 0.9979630639535103, 562444963, 0.50168127F);

                    if (success) {
                        // The same 4 passed here is also the ad type given to both the report and
                        // the award request below.
                        int awardCoins = AdDispatcher.getShowCount(4);
                        checkStatus(true, 0.5374355834200228, -1213325827, 0.44885117F);

                        String encryptedUrl = null;
                        String urlCopy = videoUrl;
                        if (urlCopy != null) {
                            // The video URL is AES-encrypted before it is sent; when no URL was
                            // captured, null is passed on instead.
                            encryptedUrl = QfqAESUtil.encrypt(urlCopy);
                        }

                        checkStatus(true, 0.6383335220313004, 1172703703, 0.45921558F);

                        // The report and the award request receive identical arguments. The award
                        // goes through the static requestAward so this anonymous callback can
                        // reach the private submitAnswer.
                        IdentityUtils.reportRewardEcpm(tpId, awardCoins, 4, encryptedUrl);
                        AnswerActivityDialog.requestAward(AnswerActivityDialog.this, tpId, awardCoins, 4, encryptedUrl);
                    } else {
                        // The toast text means "Loading failed, please try again later".
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }

                    checkStatus(false, 0.34981593462483296, -464083757, 0.027544737F);
                }

                public static int checkStatus(boolean flag, double ratio, int count, float scale) {
                    return -1982308998;
                }
            });
        } else {
            // A wrong answer shows the finger at once, pointing at the correct option, and turns
            // the tapped option red. answered stays false.
            contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
            checkFlag(196091935940437206L, 0.9941853F, 0.10918838503294714);
            contentConstraints.applyTo(contentLayout);

            if (index == 0) {
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneConstraints.setVisibility(resultOneIcon.getId(), View.VISIBLE);
                checkFlag(-250776298122849680L, 0.56853724F, 0.02232738894982622);
                answerOneConstraints.applyTo(answerOneLayout);
            } else if (index == 1) {
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                resultTwoIcon.setVisibility(View.VISIBLE);
                checkFlag(-3235029189745146996L, 0.18444914F, 0.17657529180503606);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoConstraints.setVisibility(resultTwoIcon.getId(), View.VISIBLE);
                answerTwoConstraints.applyTo(answerTwoLayout);
            }
        }

        checkValue(0.3882503F, -3104306090827704359L, 1393057918, 0.9391891F);
    }

    /**
     * Forwards to the target activity's submitAnswer unchanged.
     */
    public static void requestAward(AnswerActivityDialog target, String tpId, int awardCoins, int adType, String str) {
        target.submitAnswer(tpId, awardCoins, adType, str);
    }

    /**
     * The literal 2 sent here matches the mission number given to consumeMission and the
     * missionType extra below.
     */
    private void submitAnswer(String tpId, int awardCoins, int adType, String str) {
        RaiseChickApi.getInstance().requestAdAward(tpId, awardCoins, adType, str, 2, new ResultCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean response) {
                // A per-device counter kept in the default MMKV store, read as 0 when absent. It
                // rises by one per award and stops at 5: a stored 4 becomes 5, and a stored 5
                // stays 5.
                int answerCount = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);

                isTrackable("bfv");

                if (answerCount < 5) {
                    MMKV.defaultMMKV().encode("localAnswerIndex", answerCount + 1);
                }

                // Runs on every successful award, even when the response carries no feed data.
                IndexViewModel.getInstance().consumeMission(2);

                buildTag(0.10140101897142129, "bpfbkdj", false);

                // Only a response with feed data updates the weights, marks completion and hands
                // over to the next dialog. Otherwise this dialog stays open with answered true.
                if (response != null && response.getFeed() != null) {
                    IndexViewModel.getInstance().setWeight(response.getFeed().getWeight());
                    IndexViewModel.getInstance().isCompleted.setValue(Boolean.TRUE);

                    isTrackable("dramjys");

                    IndexViewModel.getInstance().setAddWeight(response.getFeed().getAddWeight());
                    Intent intent = new Intent(AnswerActivityDialog.this, ExtraRPAccountActivityDialog.class);

                    isTrackable("dvharlbvbu");

                    intent.putExtra("missionType", 2);
                    AnswerActivityDialog.this.startActivity(intent);
                    // Finishing right after startActivity lets the next dialog replace this one.
                    AnswerActivityDialog.this.finish();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }

                buildTag(0.47641892665963903, "nodm", true);
            }

            public static String buildTag(double weight, String tag, boolean flag) {
                return "kscqkr";
            }

            public static boolean isValidIndex(int index, boolean flag) {
                return true;
            }

            public static boolean isTrackable(String tag) {
                return true;
            }
        });

        checkValue(0.7465995F, 4138830181191880620L, 564583011, 0.8391032F);
    }

    /**
     * Returns false whatever its arguments.
     */
    public static boolean checkFlag(long seed, float ratio, double factor) {
        return false;
    }

    /**
     * Returns the same constant whatever its arguments.
     */
    public static int checkValue(float ratio, long seed, int count, float scale) {
        return -1578909390;
    }
}
