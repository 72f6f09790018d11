/*
 * Opens each check-in and newcomer screen over the screen that AppStart leaves in front, by
 * running the caller's own start call and then building whatever activity that call queued. Most
 * tests first save a CheckinConfig parsed from a fixed JSON base plus their own extra fields. They
 * then read texts by view id and click buttons, idling the main looper so that posted work runs.
 * Every controller that open builds is kept in opened, and closeScreens takes each one through
 * pause, stop and destroy after the test. startApp must run before any open call, because it
 * pauses the choreographer and supplies front, the activity that each caller starts from.
 */
package screens.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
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

import app.ads.ButtonInfoBuilder;
import app.reward.sdk.dialog.RewardResultActivity;
import app.sdk.newcomer.ui.dialog.CheckInDialog;
import app.sdk.newcomer.ui.dialog.CheckinResultActivity;
import app.sdk.reward.activity.CheckinWindowActivity;
import app.sdk.reward.activity.NewcomerRewardActivity;
import app.ui.newcomer.activity.CheckInDialogActivity;
import app.ui.newcomer.activity.NewcomerRewardDialog;
import com.chicken.weixungift.R;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import model.NewComerInfo;
import start.AppStart;

/**
 * The check-in and newcomer screens, each opened as its caller opens it after the app's start
 * (privacy gate passed, SDK started, sign-in failed for want of the backend).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckinScreensTest {
    /**
     * Filled only by open, in the order the screens were built; closeScreens walks the list in
     * that same order.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Every screen a test opens is started from this activity.
     */
    private Activity front;

    @Before
    public void startApp() throws Exception {
        // The pulsing buttons animate forever; frames then come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // With seconds at 1, run makes two passes (second 0 and second 1), each ending with one
        // second of looper time, before it returns the activity in front.
        front = AppStart.run(System.out, 1);
    }

    /**
     * The 7-day window as the presenter opens it once the newcomer settings are saved: day 1
     * claimed, day 2 claimable, the rest still to come; a normal check-in goes to the backend,
     * and its failure, once it comes back, closes the window.
     */
    @Test
    public void checkinWindowShowsTheWeekAndSendsANormalCheckin() throws Exception {
        // Saved before the window opens, so the window finds these settings when it is created.
        NewComerInfo.saveCheckinConfig(config("isDisplayRPBtn:false"));
        // 20001 is only the request code for startForResult; no test reads a result back from the
        // window.
        Activity window = open(() -> CheckinWindowActivity.startForResult(front, 20001));
        assertEquals("已领取", text(window, R.id.tv_day1_state));
        assertEquals("可领1次", text(window, R.id.tv_day2_state));
        assertEquals("第3天", text(window, R.id.tv_day3_state));
        // Day 4's coins come from the fourth entry of checkinCoinList [10,20,30,40,50,60,70],
        // which is 40.
        assertEquals("40", text(window, R.id.tv_day4_coin));

        window.findViewById(R.id.btn_normal).performClick();
        // Right after the click the window is still open; it closes only once the request's
        // failure has been delivered.
        assertFalse(window.isFinishing());
        // the request fails on a worker thread; its answer comes back through the main looper
        for (int i = 0; i < 100 && !window.isFinishing(); i++) {
            // The sleep gives the worker thread time to finish; the idle then runs whatever it
            // posted to the main thread.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(window.isFinishing());
    }

    /** A red-packet check-in hides the window's content and shows the tip of the best reward. */
    @Test
    public void redPacketCheckinShowsItsTip() throws Exception {
        NewComerInfo.saveCheckinConfig(config("isDisplayRPBtn:true"));
        Activity window = open(() -> CheckinWindowActivity.startForResult(front, 20001));
        // The click is the caller here: it starts the tip screen, which open then builds.
        Activity tip = open(() -> window.findViewById(R.id.btn_red_packet).performClick());
        assertEquals("最高30金币", text(tip, R.id.tv_content));
        // INVISIBLE rather than GONE, so the hidden content keeps its place in the layout.
        assertEquals(View.INVISIBLE, window.findViewById(R.id.ll_parent).getVisibility());
    }

    /**
     * With today's check-ins used up, the window's auto check-in leaves the window as it is: no
     * red-packet tip, no video, no check-in request.
     */
    @Test
    public void autoCheckinWithNoneLeftKeepsTheWindow() throws Exception {
        // the later checkinRemain replaces the default 1
        NewComerInfo.saveCheckinConfig(config("isautocheckin:true,isDisplayRPBtn:true,checkinRemain:0"));
        Activity window = open(() -> CheckinWindowActivity.startForResult(front, 20001));
        assertEquals("明日再来吧", text(window, R.id.tv_check_in_info));
        // Six seconds of looper time let any delayed work the window posted run before the checks
        // below.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, window.findViewById(R.id.ll_parent).getVisibility());
        // open already took the window's own intent, so null means nothing at all was started
        // after it: no tip, no video screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The newcomer reward, as the feed check-in opens it: claiming returns the reward to the caller. */
    @Test
    public void newcomerRewardIsClaimed() throws Exception {
        // The reward screen shows this firstReward value as "500金币".
        NewComerInfo.saveCheckinConfig(config("firstReward:500"));
        // Started for a result with request code 1, as a caller that waits for the reward to come
        // back.
        Activity reward = open(() -> front.startActivityForResult(new Intent(front, NewcomerRewardActivity.class), 1));
        assertEquals("500金币", text(reward, R.id.tv_content));
        reward.findViewById(R.id.ll_action).performClick();
        assertTrue(reward.isFinishing());
        // The result intent is the one the screen set before finishing; its "unit" extra holds the
        // unit that was shown with the amount.
        assertEquals("金币", shadowOf(reward).getResultIntent().getStringExtra("unit"));
    }

    /**
     * The results of a check-in: the reward popup counts down, then its button closes it and hands
     * its close data back to the caller; the doubling popup hands back its "double" at once.
     */
    @Test
    public void checkinResultsHandTheirChoiceBack() throws Exception {
        // Each string the two popups pass to their callback, in the order it arrives.
        List<String> results = new ArrayList<>();
        // setTime(1) gives a one-second countdown, which shows as "(1s)" after the rewarding text
        // until the clock moves.
        Activity result = open(() -> CheckinResultActivity.startWithFrom(front, new ButtonInfoBuilder().setTitle("获得奖励")
                .setRewardCountValue(30).setRewardingText("奖励到账中").setCloseText2("收下奖励").setTime(1).setVisible(true),
                "CheckInDialog", results::add));
        assertEquals("+30金币", text(result, R.id.tv_reward));
        assertEquals("奖励到账中 (1s)", text(result, R.id.tv_positive_text));
        // One second of looper time ends the countdown, and the button switches to its close text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("收下奖励", text(result, R.id.tv_positive_text));
        result.findViewById(R.id.btn_positive).performClick();
        assertTrue(result.isFinishing());
        assertEquals("inherit", results.get(0));

        // The doubling popup adds to the same list, so its value lands after the first popup's
        // "inherit".
        Activity doubling = open(() -> RewardResultActivity.start(front, new ButtonInfoBuilder().setTitle("获得奖励")
                .setRewardCountValue(30).setTopButtonText("奖励翻倍").setMultipleCount(1).setClickType("double")
                .setTopCloseButton(true).setNoCache(true), "CheckinWindowActivity", results::add));
        assertEquals("X2倍", text(doubling, R.id.tv_multi));
        assertEquals("奖励翻倍", text(doubling, R.id.tv_positive_text));
        doubling.findViewById(R.id.btn_positive).performClick();
        // Read from the end of the list, because the first popup's value is still at index 0.
        assertEquals("double", results.get(results.size() - 1));
    }

    /** Without check-in settings (they come from the backend) the newcomer dialogs close as they open. */
    @Test
    public void newcomerDialogsWithoutSettingsClose() throws Exception {
        // This test saves no config before opening the three dialogs.
        Activity checkin = open(() -> CheckInDialog.launch(front, false));
        Activity checkin4 = open(() -> CheckInDialogActivity.launch(front, false));
        Activity reward = open(() -> front.startActivity(new Intent(front, NewcomerRewardDialog.class)));
        // Each dialog has already finished during its own setup, yet open still recorded it for
        // closeScreens.
        assertTrue(checkin.isFinishing() && checkin4.isFinishing() && reward.isFinishing());
    }

    /** Screens that stay open keep static "showing" flags set; close them as the system would. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Screens that already finished go through the same pause, stop and destroy steps.
            screen.pause().stop().destroy();
        }
    }

    /**
     * The JSON has unquoted keys, which Gson's lenient parsing of fromJson accepts; extra is
     * spliced in after the base fields, so config("firstReward:500") ends with
     * "...,70],firstReward:500}".
     */
    private static CheckinConfig config(String extra) {
        return new Gson().fromJson("{checkinIsOpen:true,ischeckin:true,checkinKeepDays:2,checkinRemain:1,checkinCloseAble:1,"
                + "checkinCoinList:[10,20,30,40,50,60,70]," + extra + "}", CheckinConfig.class);
    }

    /** Runs the caller's call and opens the screen it starts. */
    private Activity open(Runnable caller) throws ClassNotFoundException {
        // The call only queues an intent on the application; nothing is built yet.
        caller.run();
        // Runs anything the call posted first, in case the start itself happens in posted work.
        ShadowLooper.idleMainLooper();
        // Takes and removes the oldest queued intent; if the call started nothing, this is null
        // and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded by the intent's class name and built with that intent, so the screen
        // sees the caller's extras; setup brings it to resumed and visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(screen);
        // the first frame lays the screen out and attaches its views
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the screen or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
