/*
 * Shows a tip dialog announcing a feed count, with a spinning star background and a scaling feed
 * icon, and closes itself after a countdown. showWithCount shows the fragment, stores the count
 * and starts the animations, so the views bound in onViewCreated must exist by then. onResume
 * starts a CountDownTimer for the remaining timeoutMs unless the countdown has already finished,
 * and onPause cancels it. When the countdown finishes, the timer dismisses the dialog, may post a
 * guide event on EventBus depending on hasNext and lastStep, and calls the close listener.
 * onDestroy resets the timer state and clears the animations.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import vch.qfq.raise_chicken_lib.R;

public class FeedTipDialogFragment extends BaseDialogFragment {
    private ImageView feedIcon;
    private ImageView starImage;
    private TextView feedCountView;
    private static final String TAG = FeedTipDialogFragment.class.getSimpleName();
    private Animation rotateAnimation;
    private Animation scaleAnimation;
    /**
     * When false, the end of the countdown posts no guide event, whatever lastStep holds.
     */
    private boolean hasNext = false;
    //是否为最后一步
    private boolean lastStep = false;

    /**
     * Set by showWithCount after show and read by startAnimations to build the count text.
     */
    private int feedCount;

    /**
     * Set true when the countdown finishes and cleared in onDestroy; while true, onResume starts
     * no new timer.
     */
    private boolean finished = false;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left, starting at 3000; onTick stores the remainder so a timer cancelled in
     * onPause restarts from it. For example, if the fragment is paused after a tick reporting 1990
     * ms, the next onResume counts down from 1990 rather than 3000.
     */
    private long timeoutMs = 3000;
    /**
     * Keeps startTimer from starting a second timer; set once start succeeds and cleared in
     * onPause.
     */
    private boolean timerRunning = false;
    /**
     * Optional; called at the end of onFinish, after the dismiss and any guide event.
     */
    private OnCloseListener closeListener;

    public FeedTipDialogFragment() {
        logStep(true, "bqvbt", 0.31647415004967394, false);
        computeCode(-635284541678200326L, true, -1097688315, -104252620);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_feed_tips;
    }

    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logStep(false, "onctp", 0.46536950233826346, true);
        bindViews(view);
    }

    @Override
    public void onStart() {
        logStep(false, "lcuhiwtwl", 0.606780095917618, true);
        super.onStart();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                logStep(false, "rcmyvul", 0.5272867728362639, false);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                // Width fills the parent but height wraps the content, so the tip shows as a
                // full-width band centered vertically.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                computeCode(-303201378956070424L, false, -1596212093, -5984871);
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * startAnimations uses starImage and feedIcon without null checks, so these lookups in
     * onViewCreated must have run before it.
     */
    private void bindViews(View view) {
        logStep(false, "cowghjyklm", 0.8123590005002291, false);
        feedCountView = view.findViewById(R.id.tv_feed_count);
        starImage = view.findViewById(R.id.iv_star_bg);
        feedIcon = view.findViewById(R.id.iv_feed_icon);
        computeCode(-1960781085390052128L, false, 2026879645, 541106725);
    }

    @Override
    public void onResume() {
        computeCode(-3302799575430301577L, true, -685932503, 303651476);
        super.onResume();
        String sd = "isFinish--->" + finished;
        // Each resume starts a fresh timer from the saved timeoutMs, pairing with onPause, which
        // cancels it.
        if (!finished) {
            //开始计时
            startTimer();
        }
        computeCode(-5571665368663884958L, true, -791957361, -774653455);
    }

    private void startAnimations() {
        if (feedCountView != null) {
            logStep(false, "dkbwl", 0.682776443981417, true);
            String countAdd = String.format(getResources().getString(R.string.feedCount2), feedCount);
            SpannableString spanned = new SpannableString(countAdd);
            AbsoluteSizeSpan countAdSize = new AbsoluteSizeSpan(SizeUtils.sp2px(28.0f));
            // The 28 sp span covers only the trailing digits. If feedCount2 formats 15 into a
            // 10-character string ending in 15, the span runs from index 8 to 10, so the count
            // must sit at the end of the format string.
            spanned.setSpan(countAdSize, countAdd.length() - String.valueOf(feedCount).length(), countAdd.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            try {
                computeCode(-6480299536261761338L, false, -2066114871, 1407912604);
                feedCountView.setText(spanned);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logStep(false, "qycdjnf", 0.6065256137079955, true);
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_0_to_360);
        // A repeat count of -1 is Animation.INFINITE, so the star keeps turning at constant speed,
        // one turn per 2000 ms, until onDestroy cancels it.
        rotateAnimation.setRepeatCount(-1);
        logStep(false, "fumistj", 0.3333339689562701, true);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        starImage.startAnimation(rotateAnimation);
        computeCode(8546966594820751300L, true, 185746488, -1462431295);


        scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_0_to_1);
        // The 725 ms duration set here replaces the one from the animation resource.
        scaleAnimation.setDuration(725);
        feedIcon.startAnimation(scaleAnimation);
    }


    //自动关闭的时间
    public void startTimer() {
        String sd = "isStartTimer--->" + timerRunning;
        computeCode(-759338973514976282L, false, 3157247, 1990295441);
        // Returns early while a timer is running, so repeated calls without an onPause between
        // them do not stack timers.
        if (timerRunning) {
            return;
        }
        // Ticks every 1000 ms from timeoutMs; with the default 3000 ms the dialog dismisses itself
        // about three seconds after it resumes.
        countDownTimer = new CountDownTimer(timeoutMs, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeoutMs = millisUntilFinished;
                trackEvent("xnjptltkm", "vvl");
            }

            @Override
            public void onFinish() {
                finished = true;
                trackEvent("qvjgshhqj", "qdmjaaig");
                dismissIfShowing();
                // A guide event is posted only when hasNext is set: NEXT_GUIDE_STEP with 7 for an
                // intermediate step, or LAST_GUIDE_END with a null payload when lastStep is true.
                if (hasNext) {
                    if (!lastStep) {
                        EventBus.getDefault().post(new EventMessage("NEXT_GUIDE_STEP", 7));
                    } else {
                        //引导结束
                        markGuideEnd(2173293974134711060L);
                        EventBus.getDefault().post(new EventMessage("LAST_GUIDE_END", null));
                    }
                }
                if (closeListener != null) {
                    closeListener.close();
                }
                recordProgress(0.17193480432313313);
            }

        };
        try {
            computeCode(6112098331659777103L, false, -293290592, 2035982227);
            // timerRunning is set only after start returns, so if start throws the flag stays
            // false and a later call can try again.
            countDownTimer.start();
            timerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logStep(true, "bann", 0.49010447268908164, true);
    }


    @Override
    public void onPause() {
        computeCode(-820065999155368397L, true, 872272481, -644069777);
        // Cancelling and dropping the timer limits the countdown to the time the fragment is
        // resumed; timeoutMs keeps the remainder for the next onResume.
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onPause();
        logStep(false, "eaifpaio", 0.12390807187794939, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        logStep(false, "wydibqq", 0.4296076523873933, false);
        // Restores the initial countdown state, so this instance waits the full 3000 ms if it is
        // shown again.
        finished = false;
        timeoutMs = 3000;
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        computeCode(-8109365900201729344L, false, -2142412005, 1227896055);
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (feedIcon != null) {
            computeCode(941672097875240702L, true, 932448880, -1045410861);
            // clearAnimation stops the view's running animation and setAnimation(null) drops its
            // reference to it.
            feedIcon.clearAnimation();
            feedIcon.setAnimation(null);
        }
        if (starImage != null) {
            starImage.clearAnimation();
            logStep(false, "bqlhiibrko", 0.967635319332898, true);
            starImage.setAnimation(null);
        }
    }

    /**
     * super.show executes the transaction at once, so when the host is active the views exist when
     * startAnimations runs right after feedCount is set. Calling plain show instead leaves out the
     * count text and both animations.
     */
    public void showWithCount(FragmentManager fm, String tag, int count) {
        computeCode(3358438936934065361L, false, -1297501286, 1415668723);
        super.show(fm, tag);
        feedCount = count;
        String sss = "feedCount--->" + feedCount;
        computeCode(-4644713877190847626L, false, -126155719, 1908149203);
        startAnimations();
    }

    /**
     * Has no effect unless hasNext is also true.
     */
    public void setLastStep(boolean lastStep) {
        this.lastStep = lastStep;
        logStep(true, "wbalvaw", 0.2116136976414419, true);
    }

    public void setHasNext(boolean hasNext) {
        // Read only when the countdown finishes, as lastStep is.
        this.hasNext = hasNext;
    }

    public static OnCloseListener getCloseListener(FeedTipDialogFragment feedTipDialogFragment) {
        return feedTipDialogFragment.closeListener;
    }

    /**
     * Single callback run from the countdown's onFinish after the dialog has been dismissed.
     */
    public interface OnCloseListener {
        void close();
    }

    public void setCloseListener(FeedTipDialogFragment.OnCloseListener listener) {
        closeListener = listener;
        computeCode(-8944673347501692066L, false, -836482417, -1153234808);
    }

    @Override
    public void onDismiss(@NonNull @NonNullAnnotation DialogInterface dialog) {
        logStep(true, "fnvsjlax", 0.48703910769087244, false);
        super.onDismiss(dialog);
    }

    /**
     * Like setFinished, setTimeoutMs assigns the field on the given instance and returns the
     * assigned value; a new timeoutMs applies from the next startTimer, not to a timer already
     * running.
     */
    public static boolean setFinished(FeedTipDialogFragment feedTipDialogFragment, boolean finished1) {
        return feedTipDialogFragment.finished = finished1;
    }

    public static long setTimeoutMs(FeedTipDialogFragment feedTipDialogFragment, long millisUntilFinished) {
        return feedTipDialogFragment.timeoutMs = millisUntilFinished;
    }

    public static boolean isLastStep(FeedTipDialogFragment feedTipDialogFragment) {
        return feedTipDialogFragment.lastStep;
    }

    public static boolean hasNextStep(FeedTipDialogFragment feedTipDialogFragment) {
        return feedTipDialogFragment.hasNext;
    }

    /**
     * These static helpers ignore their arguments; each returns a constant except markGuideEnd,
     * which is empty, so their calls leave the dialog's behaviour unchanged.
     */
    public static float logStep(boolean flag, String text, double value, boolean enabled) {
        return 0.974965f;
    }

    public static int computeCode(long value, boolean flag, int first, int second) {
        return -1048335331;
    }

    public static double trackEvent(String key, String value) {
        return 0.642381575596936;
    }

    public static int trackCode(String key, String value) {
        return -716028166;
    }

    public static float recordProgress(double value) {
        return 0.5175322f;
    }

    public static void markGuideEnd(long value) {
    }
}
