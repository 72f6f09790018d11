/*
 * Opens the game's dialog activities, the chicken tab fragment and the newcomer screens after
 * AppStart.run, then checks their shown text, view visibility and the intents they start. The
 * helpers at the bottom do the shared work. open builds an activity, sets it up and drains the
 * main looper. idle moves the paused main looper forward by whole seconds so delayed posts fire.
 * assertShows gathers every text under the window through AppStart.collect. Some state lives
 * outside the test object: the answer cache, IndexViewModel's index data and Glide's tag. The test
 * that sets the index data clears it afterwards.
 */
package screens.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.support.WeakCache;
import chicken.presenter.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;

/**
 * The game's dialog screens, its chicken tab and the newcomer screens, each opened as its caller
 * opens it after the app's start has passed the privacy gate: what they show, and where their jobs
 * go (the backend can't be reached, so a request ends in its failure handling).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDialogsTest {

    @Before
    public void startApp() throws Exception {
        // Throws away the start's log output.
        AppStart.run(new PrintStream(OutputStream.nullOutputStream()), 1);
    }

    /** The Application sets Glide's view tag once per process; each test here makes a new one. */
    @After
    public void letTheNextApplicationSetGlidesTag() throws Exception {
        AppStart.letTheNextApplicationSetGlidesTag();
    }

    /** The quiz: a wrong pick shows the hint finger, the right one asks for the reward video. */
    @Test
    public void quizShowsItsQuestionAndJudgesPicks() {
        CustomAnswerBean question = new CustomAnswerBean();
        question.setQuestion("小鸡吃什么？");
        question.setData(Arrays.asList(answer("石头", false), answer("饲料", true)));
        // The quiz reads its question from this cache key, so the key must be filled before the
        // activity is created.
        WeakCache.getInstance().put("answer_data", question);
        Activity quiz = open(AnswerActivityDialog.class, new Intent());
        // Each option is shown with its letter and two spaces in front, so the raw answer contents
        // alone would not match.
        assertShows(quiz, "小鸡吃什么？", "A  石头", "B  饲料");

        quiz.findViewById(R.id.cl_answer_one).performClick();
        // idle(0) runs only the tasks already due, without moving the clock, so the effects the
        // click posted become visible.
        idle(0);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.lottie_finger).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.iv_result_one).getVisibility());

        quiz.findViewById(R.id.cl_answer_two).performClick();
        idle(0);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.iv_result_two).getVisibility());
        // no ad source is configured, so the reward video fails and its loading dialog goes
        assertNull(((FragmentActivity) quiz).getSupportFragmentManager().findFragmentByTag("coinLoading"));
        // The toast's text is read from the message view inside the latest toast's view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("加载失败，请稍后重试", toast.getText().toString());
    }

    /** Withdraw asks the backend for its list; its rule dialog and words show meanwhile. */
    @Test
    public void withdrawShowsItsButtonsAndRules() {
        Activity withdraw = open(WithDrawActivityDialog.class,
                new Intent().putExtra("isUpdateExtraDrawMissionTimer", true));
        assertShows(withdraw, "提现规则", "元", "微信提现");
        withdraw.findViewById(R.id.tv_withdraw_rule).performClick();
        // The rule dialog is a fragment found by its tag; its view exists only after the
        // transaction has run, which is why the looper is idled first.
        idle(0);
        View rule = ((FragmentActivity) withdraw).getSupportFragmentManager()
                .findFragmentByTag("withdraw_rule").getView();
        assertTrue(((TextView) rule.findViewById(R.id.tv_content)).getText().toString().startsWith("1.同一设备"));

        Activity success = open(WithDrawSuccessActivityDialog.class, new Intent().putExtra("money", "0.30"));
        assertShows(success, "提现成功，已到账微信", "0.30");
        // Three seconds let the delayed hide of the notification strip run; the screen sets it to
        // INVISIBLE, not GONE.
        idle(3);
        assertEquals(View.INVISIBLE, success.findViewById(R.id.cl_notification).getVisibility());
    }

    /** The extra red packet and the feed success both hand their reward on to the reward screen. */
    @Test
    public void rewardDialogsLeadToTheRewardScreen() {
        Activity account = open(ExtraRPAccountActivityDialog.class, new Intent().putExtra("missionType", 1));
        assertShows(account, "恭喜获得额外红包", "0", "金币");
        // The close button appears only after a delay, so the clock moves three seconds before the
        // test looks for it.
        idle(3);
        View close = account.findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // getNextStartedActivity takes the intent that the click recorded; the test then opens it
        // as the reward screen.
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(RedPacketRewardActivityDialog.class.getName(), next.getComponent().getClassName());
        assertShows(open(RedPacketRewardActivityDialog.class, next), "+0金币");

        Activity fed = open(FeedSuccessActivityDialog.class, new Intent());
        assertShows(fed, "体重+0.0");
        assertEquals(View.VISIBLE, fed.findViewById(R.id.iv_ok).getVisibility());
        // with no index data the withdraw goal counts as reached, so OK just closes
        fed.findViewById(R.id.iv_ok).performClick();
        assertTrue(fed.isFinishing());
    }

    /** The newcomer's double button leads to the remit screen with twice the money. */
    @Test
    public void newcomerDoublesIntoTheRemitScreen() {
        Activity newcomer = open(NewComerActivity.class, new Intent().putExtra("chick_np_money", 1.5));
        assertShows(newcomer, "1.5", "翻倍领取");
        newcomer.findViewById(R.id.ll_double).performClick();
        Intent next = shadowOf(newcomer).getNextStartedActivity();
        // 1.5 doubled is 3, which reaches the remit screen as the two-decimal string "3.00".
        assertEquals("3.00", next.getStringExtra("money"));
        Activity remit = open(RemitActivity.class, next);
        assertShows(remit, "3.00", "申请成功，打款处理中", "视频过后即可到账");
    }

    /**
     * The user takes the plain reward with close, and the screen goes behind another and comes back
     * before it closes: its countdown does not start again and take the doubled reward as well.
     */
    @Test
    public void closedNewcomerDoesNotAlsoTakeTheDoubledReward() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class)
                .putExtra("chick_np_money", 1.5);
        // Uses a controller instead of open so that the same instance can be paused and resumed
        // later.
        ActivityController<NewComerActivity> screen = Robolectric.buildActivity(NewComerActivity.class, intent).setup();
        Activity newcomer = screen.get();
        // After three seconds the close button is shown; clicking it takes the plain reward.
        idle(3);
        assertEquals(View.VISIBLE, newcomer.findViewById(R.id.iv_close).getVisibility());
        newcomer.findViewById(R.id.iv_close).performClick();
        // The pause and resume is the path that could start the countdown again; the eight seconds
        // that follow give a restarted countdown time to fire.
        screen.pause().resume();
        idle(8);
        // Takes every recorded start in turn; none may be the remit screen, which the doubled
        // reward leads to. An empty queue also passes.
        for (Intent next; (next = shadowOf(newcomer).getNextStartedActivity()) != null; ) {
            assertNotEquals(RemitActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The mission dialogs ask the backend for their missions and drop their loading dialog. */
    @Test
    public void missionDialogsRequestTheirMissions() {
        Activity feed = open(RedPacketFeedActivityDialog.class, new Intent());
        // Two seconds let the delayed showing of the close button run.
        idle(2);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.iv_close).getVisibility());
        // isShown needs the list and all its ancestors to be visible.
        assertTrue(open(GetFeedActivityDialog.class, new Intent()).findViewById(R.id.rv_task).isShown());
    }

    /** The chicken tab and the money box show their words and buttons. */
    @Test
    public void chickenTabAndMoneyBoxShowTheirButtons() {
        // the tab's floating red packet flies forever: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true);
        // A bare FragmentActivity hosts the tab, so the tab is checked without the app's own
        // screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RaiseChickFragment.newInstance()).commitNow();
        idle(0);
        assertShows(host, "提现", "去提现", "微信红包群", "支付宝红包群");

        Activity box = open(MoneyBoxActivity.class, new Intent());
        assertShows(box, "领红包");
        idle(2);
        // The background animation view becomes visible only after a delay, hence the two seconds
        // above.
        assertEquals(View.VISIBLE, box.findViewById(R.id.bg_anim).getVisibility());
    }

    /**
     * A feed adds 0.15 to a chick of 12.35: the feed success shows the withdraw progress and its
     * OK leads to the reward screen, both rounding the money half-up from the amounts as given.
     */
    @Test
    public void feedSuccessAndItsRewardShowTheDueMoney() {
        IndexData stored = new IndexData();
        stored.setWeight(12.35);
        stored.setAwardweight(200);
        stored.setAddWeight(0.15);
        // The feed success dialog reads its data from this singleton, so it is set before the
        // dialog opens and cleared in finally.
        IndexViewModel.getInstance().setIndexData(stored);
        try {
            Activity fed = open(FeedSuccessActivityDialog.class, new Intent());
            // The figures match a tenth of each amount: 12.35 gives 1.235, which rounds half-up to
            // 1.24, and the award weight of 200 gives the goal of 20.
            assertEquals("提现进度1.24/20元",
                    ((TextView) fed.findViewById(R.id.tv_withdraw_progress)).getText().toString());
            fed.findViewById(R.id.iv_ok).performClick();
            Intent next = shadowOf(fed).getNextStartedActivity();
            assertEquals(RedPacketRewardActivityDialog.class.getName(), next.getComponent().getClassName());
            // The added weight of 0.15 gives 0.015, which rounds half-up to 0.02 yuan.
            assertShows(open(RedPacketRewardActivityDialog.class, next), "+0.02元");
        } finally {
            // Runs even when an assertion throws, because the singleton outlives this test.
            IndexViewModel.getInstance().setIndexData(null);
        }
    }

    /** The chicken tab's WeChat group opens the group list page with its type and title. */
    @Test
    public void chickenTabOpensTheWechatGroupWithItsTitle() {
        // Paused for the same reason as in the money box test: the tab's red packet animates
        // without end.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RaiseChickFragment.newInstance()).commitNow();
        idle(0);
        host.findViewById(R.id.cl_wechat_rp).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        // The group page's address comes as a string extra; only its path and query are checked,
        // not its host.
        Uri url = Uri.parse(page.getStringExtra("ext_webView_from_url"));
        assertEquals("/luckygroup/chat/list", url.getPath());
        assertEquals("4", url.getQueryParameter("type"));
        assertEquals("本地红包群", url.getQueryParameter("title"));
    }

    /**
     * Builds one quiz option; correct marks the option that leads to the reward video.
     */
    private static CustomAnswerBean.AnswerData answer(String content, boolean correct) {
        CustomAnswerBean.AnswerData data = new CustomAnswerBean.AnswerData();
        data.setAnswerContent(content);
        data.setCorrect(correct);
        return data;
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // Sets the component, so callers can pass a plain new Intent().
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // setup takes the activity through create, start, resume and visible, as a real launch
        // does.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(int seconds) {
        // Moves the paused main looper's clock forward and runs every task due by then; 0 runs
        // only what is already due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void assertShows(Activity activity, String... expected) {
        List<String> shown = texts(activity);
        // The list of shown texts is the failure message, so a missing text shows what was on
        // screen instead.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // AppStart.collect fills the list starting from the window's decor view.
        AppStart.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
