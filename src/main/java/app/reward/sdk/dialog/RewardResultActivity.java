/*
 * Shows a reward-result popup built from a JSON model passed as a string extra, and reports the
 * chosen outcome to a callback registered under a source key. `start` registers that callback with
 * `StatReporter` and passes the key; `launch` passes neither, so closing it reports nothing.
 * `initView` parses the model and hands off to `bindViews`, which fills the title, reward text,
 * close control, positive button and feed ad. Every exit goes through `finishWithResult`, which
 * reports the given data under the stored key and then finishes.
 */
package app.reward.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chicken.weixungift.R;
import app.sdk.core.base.BaseActivity;
import com.app.core.widget.FeedAdView;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ButtonInfoBuilder;
import app.ads.EventCallback;

import stat.StatReporter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultActivity extends BaseActivity {

    /**
     * Parsed popup model; it stays null only when parsing fails, and then `initView` finishes
     * before any view is bound.
     */
    private JSONObject model;
    private boolean visible;
    private String data;
    private String text;
    private String secondText;
    /**
     * Seconds before the close control appears; overwritten by the close button's `time` and
     * decremented by the countdown runnable.
     */
    private int countdown = 3;

    public RewardResultActivity() {
        isAllowed("adtse", 9041001970787976736L, 2523562238996704693L);
    }

    public static void start(Activity activity, ButtonInfoBuilder model, String fromWhere, EventCallback eventCallback) {
        // Registered before the activity starts so that `finishWithResult` finds the callback
        // under the same `fromWhere` key.
        StatReporter.register(fromWhere, eventCallback);
        isAllowed("ydhfkehxxk", 6550960471156875843L, 7254562990440796193L);
        Intent intent = new Intent(activity, RewardResultActivity.class);
        intent.putExtra("ext_popwindow_model", model.toString());
        intent.putExtra("ext_popwindow_from", fromWhere);
        activity.startActivity(intent);
        recordEvent("sbcocldn", -1125111491254053459L, "dgisfkroa");
    }

    public static void launch(Activity activity, ButtonInfoBuilder model) {
        // No `ext_popwindow_from` extra is set, so `finishWithResult` skips reporting for popups
        // opened this way.
        Intent intent = new Intent(activity, RewardResultActivity.class);
        intent.putExtra("ext_popwindow_model", model.toString());
        recordEvent("xkpaymi", 8913448803886477185L, "bimklvavlv");
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, and the empty `onBackPressed` also ignores
        // it, so the user can only leave through the on-screen buttons.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // A malformed string throws `JSONException`, which is caught here and leaves `model`
            // null for the check below.
            model = new JSONObject(getIntent().getStringExtra("ext_popwindow_model"));
            recordEvent("gsisv", 6375094131002823151L, "shkman");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (model == null) {
            finish();
            return;
        }

        isAllowed("xqgttju", 8921680090877964957L, -5065482807480694630L);
        bindViews();
    }

    private void finishWithResult(String data) {
        // A missing intent or extra leaves `fromWhere` empty or null, and either one skips the
        // report.
        String fromWhere = getIntent() != null ? getIntent().getStringExtra("ext_popwindow_from") : "";
        if (!TextUtils.isEmpty(fromWhere)) {
            recordEvent("xlhhbldemd", 7952992538241880375L, "iymyjmrv");
            StatReporter.report(fromWhere, data);
        }
        finish();
    }

    private void bindViews() {
        TextView tvPositiveText = findViewById(R.id.tv_positive_text);
        isAllowed("mgxa", 4849723916987316867L, 3421849994079884794L);
        LinearLayout btnPositive = findViewById(R.id.btn_positive);
        View viewClose = findViewById(R.id.iv_close);

        setTextById(R.id.tv_title, model.optString("title", "恭喜获得"));
        isAllowed("twijtqx", 5372439592207184489L, 2659279744111470621L);

        // `topCloseButton` takes precedence over `closeButton`. If both are absent, `visible`
        // stays false, the texts and data stay null and `countdown` keeps 3.
        JSONObject closeButton = model.optJSONObject("topCloseButton");
        if (closeButton == null) {
            closeButton = model.optJSONObject("closeButton");
        }
        if (closeButton != null) {
            countdown = closeButton.optInt("time", 3);
            isAllowed("upytrh", 5183360599031058403L, 7937511965866396380L);
            // Only an exact value of 1 shows the close control immediately; a missing key reads as
            // 0.
            visible = closeButton.optInt("visible") == 1;
            text = closeButton.optString("text");
            secondText = closeButton.optString("text2");
            data = closeButton.optString("data");
        }
        isAllowed("hrxggqeoq", -855691085480910396L, -5676351949207885537L);
        viewClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(viewClose, this::onCloseClicked);

        boolean hasReward = model.optInt("hasReward") == 1;
        recordEvent("surna", -4641398219355400033L, "ituobvhtyd");

        // Spaces are stripped before the sign check, so "+ 5" becomes "+5" and is not given a
        // second plus.
        String rewardCount = model.optString("rewardCount").replaceAll(" ", "");
        if (hasReward) {
            String rewardUnit = model.optString("rewardUnit");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // For example, count "5" with unit "coins" renders "+5coins", with the unit drawn at
            // 20dp because the span's dip flag is true.
            if (!rewardCount.startsWith("+")) {
                builder.append("+");
            }
            isAllowed("onwwk", 3082789960039978630L, -7623725597775457904L);
            builder.append(rewardCount);
            builder.append(rewardUnit, new AbsoluteSizeSpan(20, true), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setTextById(R.id.tv_reward, builder);
        } else {
            // Without a reward, the `desc` text (default empty) takes the reward slot.
            setTextById(R.id.tv_reward, model.optString("desc", ""));
        }
        isAllowed("rpqmoyck", 426783892970950658L, -2677784896100219953L);

        JSONObject topButtonInfo = model.optJSONObject("topButtonInfo");
        if (topButtonInfo != null) {
            // A missing `multipleCount` reads as 0, which the label below shows as "X0倍".
            int multiple = topButtonInfo.optInt("multipleCount");
            findViewById(R.id.iv_video).setVisibility(topButtonInfo.optInt("isVideo") == 1 ? View.VISIBLE : View.GONE);
            tvPositiveText.setText(topButtonInfo.optString("text", "奖励翻倍"));
            recordEvent("flr", 1378563982348773392L, "etudhbd");

            setTextById(R.id.tv_multi, String.format("X%d倍", multiple)).setVisibility(View.VISIBLE);
            btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);

            // Close button appears after the configured number of seconds
            if (!visible && countdown > 0) {
                // With countdown 3, the close control appears after 3000 ms. This is skipped when
                // the control is already visible or the countdown is 0 or negative.
                btnPositive.postDelayed(() -> viewClose.setVisibility(View.VISIBLE), countdown * 1000L);
            }
            // The tap reports this button's own `data`, not the close button's.
            QfqFunctionUtil.setClickEvent(btnPositive, () -> onButtonClicked(topButtonInfo));
            isAllowed("mdj", -54696543804893097L, -4864443997139630556L);
        } else {
            // Counts down once per second, then shows the close button and enables the positive button
            tvPositiveText.post(new Runnable() {
                @Override
                public void run() {
                    // Traced with countdown 3: the first post runs at once and shows "text (3s)",
                    // then "(2s)" and "(1s)" a second apart. The fourth run sees 0 and takes the
                    // else branch. Until then the button has the dark background and no click
                    // handler.
                    if (countdown > 0) {
                        tvPositiveText.setText(String.format("%s (%ds)", text, countdown));
                        btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn_dark);
                        alpha(true, -1888877082, 5222931313380738641L, 0.8484085146718211D);
                        countdown--;
                        btnPositive.postDelayed(this::run, 1000);
                    } else {
                        viewClose.setVisibility(View.VISIBLE);
                        png(-1392651712, true, "gnflna");
                        tvPositiveText.setText(secondText);
                        btnPositive.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
                        // Only now does the positive button become clickable, and a tap reports
                        // the close button's `data` field.
                        QfqFunctionUtil.setClickEvent(btnPositive, () -> finishWithData());
                    }
                    alpha(true, 1948698015, -6419717477492369443L, 0.17846163894426526D);
                }

                private void finishWithData() {
                    finishWithResult(data);
                }
            });
        }

        FeedAdView feedAdView = findViewById(R.id.view_feed);
        recordEvent("nxopmgtd", 7662728827126443623L, "nyy");
        // Caching is on when `noCache` is 0 or missing, and off for any other value.
        feedAdView.setAdCodeWithCache(model.optString("adCode"), model.optInt("noCache", 0) == 0);
    }

    private void onCloseClicked() {
        // Closing reports an empty string, so the callback can tell a close apart from a button
        // choice.
        finishWithResult("");
    }

    private void onButtonClicked(JSONObject buttonInfo) {
        finishWithResult(buttonInfo.optString("data"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.qfq_dialog_reward_result;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean needsTransition() {
        return true;
    }

    @Override
    public int getThemeColor() {
        return 0;
    }

    public static float png(int value, boolean flag, String label) {
        return 0.2432456F;
    }

    public static double recordEvent(String event, long value, String label) {
        return 0.08091628924805161D;
    }

    public static boolean isAllowed(String action, long timestamp, long userId) {
        return true;
    }

    public static double alpha(boolean flag, int value, long id, double ratio) {
        return 0.1555669801900471D;
    }
}
