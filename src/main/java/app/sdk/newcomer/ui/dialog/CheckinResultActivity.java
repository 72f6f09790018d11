/*
 * Shows the check-in result popup described by a JSON model passed as an intent extra: title,
 * reward text, a top close button, either a reward-multiplier button or a countdown button, and a
 * feed ad. initData parses the model, then setupViews wires the views. Every close path goes
 * through closeWithData, which may first load a fullscreen close ad and otherwise calls
 * finishWithData. When the popup is opened with startWithFrom, a callback is registered under the
 * from key, and finishWithData reports the close data to that key. Back presses are swallowed, so
 * the popup only closes through its buttons.
 */
package app.sdk.newcomer.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import app.ads.view.FeedAdView;
import app.checkin.CheckInManager;
import com.chicken.weixungift.R;

import org.json.JSONException;
import org.json.JSONObject;

import listener.JsonUtils;

import app.service.AdApi;
import app.service.ServiceRegistry;

import stat.StatReporter;

import app.request.AccountRequest;
import app.ads.ButtonInfoBuilder;

import annotation.NotNullMarker;

import app.ads.EventCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckinResultActivity extends BaseActivity {

    /**
     * Parsed popup model. It stays null when the extra is not valid JSON, and initData then
     * finishes the activity.
     */
    private JSONObject mModel;
    private boolean closeVisible;
    private String closeText;
    private String closeText2;
    private String closeData;
    /**
     * Seconds before the close control appears. It is overwritten from the close-button JSON
     * (default 3) and decremented by the countdown runnable.
     */
    private int closeCount = 3;
    /**
     * Read from the check-in settings in setupViews. When false, closeWithData finishes directly
     * without loading the fullscreen ad.
     */
    private boolean enableFullscreenVideo;
    /**
     * Zero when topButtonInfo is absent or has no positive multipleCount, which selects the
     * countdown branch.
     */
    private int multipleCount;

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Opens the popup without a from key, so finishWithData reports nothing on close.
     */
    public static void start(Activity context, ButtonInfoBuilder adRequest) {
        Intent intent = new Intent(context, CheckinResultActivity.class);
        intent.putExtra("ext_popwindow_model", adRequest.toString());
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result_v1;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        try {
            // A parse error is only logged. The null check below then closes the activity before
            // any view is touched.
            mModel = new JSONObject(getIntent().getStringExtra("ext_popwindow_model"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mModel == null) {
            finish();
            return;
        }
        setupViews();
    }

    public void setupViews() {
        if (CheckInManager.getInstance() != null && CheckInManager.getInstance().getSetting() != null) {
            enableFullscreenVideo = CheckInManager.getInstance().getSetting().enableFullscreenVideo;
        }

        TextView positiveText = findViewById(R.id.tv_positive_text);
        LinearLayout positiveBtn = findViewById(R.id.btn_positive);
        // 关闭按钮
        View closeButton = findViewById(R.id.iv_close);

        setTextView(R.id.tv_title, mModel.optString("title", "恭喜获得"));

        // 顶部关闭按钮
        JSONObject topCloseButton = mModel.optJSONObject("topCloseButton");
        if (topCloseButton == null) {
            // 无顶部关闭按钮字段时使用closeButton
            topCloseButton = mModel.optJSONObject("closeButton");
        }
        if (topCloseButton != null) {
            closeCount = topCloseButton.optInt("time", 3);
            // The button is visible only when the field is exactly 1. Any other value hides it
            // until a timer shows it.
            closeVisible = 1 == topCloseButton.optInt("visible");
            closeText = topCloseButton.optString("text");
            closeText2 = topCloseButton.optString("text2");
            closeData = topCloseButton.optString("data");
        }
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        // 点击关闭
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);

        // 是否有奖励金额
        boolean hasReward = 1 == mModel.optInt("hasReward");
        // 展示奖励
        String rewardCount = mModel.optString("rewardCount").replaceAll(" ", "");
        if (hasReward) {
            String rewardUnit = mModel.optString("rewardUnit");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Example: rewardCount "1 00" becomes "100" and is shown as "+100" followed by the
            // unit at 20dp. A value that already starts with + gets no second prefix.
            if (!rewardCount.startsWith("+")) {
                builder.append("+");
            }
            builder.append(rewardCount);
            builder.append(rewardUnit, new AbsoluteSizeSpan(20, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setTextView(R.id.tv_reward, builder);
        } else {
            setTextView(R.id.tv_reward, mModel.optString("desc", ""));
        }

        // 顶部按钮
        JSONObject topBtnInfo = mModel.optJSONObject("topButtonInfo");
        multipleCount = topBtnInfo != null ? topBtnInfo.optInt("multipleCount") : 0;
        if (multipleCount > 0) {
            findViewById(R.id.iv_video).setVisibility(1 == topBtnInfo.optInt("isVideo") ? View.VISIBLE : View.GONE);
            positiveText.setText(topBtnInfo.optString("text", "奖励翻倍"));
            setTextView(R.id.tv_multiple, String.format("X%d倍", multipleCount)).setVisibility(View.VISIBLE);
            positiveBtn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
            // When the close button starts hidden, it is revealed after closeCount seconds, e.g. 3
            // gives a 3000 ms delay.
            if (!closeVisible && closeCount > 0) {
                handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), closeCount * 1000L);
            }
            QfqFunctionUtil.setClickEvent(positiveBtn, () -> onTopButtonClick(topBtnInfo));
        } else {
            // Countdown on the positive button: with closeCount 3 it shows "text (3s)", "(2s)" and
            // "(1s)" one second apart. It then reveals the close button, switches to text2, and
            // only then makes the button close the popup.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (closeCount > 0) {
                        positiveText.setText(String.format("%s (%ds)", closeText, closeCount));
                        positiveBtn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
                        closeCount--;
                        handler.postDelayed(this::run, 1000);
                    } else {
                        closeButton.setVisibility(View.VISIBLE);
                        positiveText.setText(closeText2);
                        positiveBtn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
                        // 点击关闭
                        QfqFunctionUtil.setClickEvent(positiveBtn, () -> closeWithData(closeData));
                    }
                }
            };
            positiveText.post(runnable);
        }

        String adCode = mModel.optString("adCode");
        boolean isMultipleAdCodeFeed = "checkin_multiple_feed".equals(adCode);
        // Traced through, the feed is skipped only when adCode is checkin_multiple_feed and
        // multipleFeedOff is set. Every other code, including an empty one, is passed to the feed
        // view.
        if ((CheckInManager.getInstance().getRule().multipleFeedOff || !isMultipleAdCodeFeed) && isMultipleAdCodeFeed) {
            // 倍数feed不展示
        } else {
            // 设置广告代码位参数
            FeedAdView feedAdView = findViewById(R.id.qfq_feed);
            feedAdView.setAdCode(adCode);
        }

        if (enableFullscreenVideo) {
            // Uses the same ad code that closeWithData loads when the popup is dismissed.
            ServiceRegistry.getVideoService().preloadFullscreenVideo(weakActivity.get(), "checkin_close_fullscreen");
        }
    }

    /**
     * 顶部按钮点击
     */
    private void onTopButtonClick(JSONObject jsonObject) {
        // The button's data string is what finishWithData reports. A non-empty one combined with a
        // multiplier skips the close ad.
        String data = jsonObject.optString("data");
        closeWithData(data);
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick() {
        // Empty data means the fullscreen ad is loaded whenever it is enabled.
        closeWithData("");
    }

    private void closeWithData(String data) {
        // 已经获取倍数奖励，或不展示广告，直接关闭
        if (!TextUtils.isEmpty(data) && multipleCount > 0 || !enableFullscreenVideo) {
            finishWithData(data);
            return;
        }
        // 先展示全屏视频，再关闭
        AdApi adApi = ServiceRegistry.getAdService();
        AccountRequest accountRequest = new AccountRequest(weakActivity.get());
        // Loads the close ad without preloading and hands this activity and the pending data to
        // the listener instead of finishing here.
        adApi.loadExpress(accountRequest.setAdCode("checkin_close_fullscreen").setPreload(false), new JsonUtils(this, data));
    }

    /**
     * 关闭当前窗口，并把关闭信息回传给打开方。
     */
    private void finishWithData(String closeData) {
        // Empty when the popup was started via start(), so nothing is reported.
        String from = getIntent() != null ? getIntent().getStringExtra("ext_popwindow_from") : "";
        if (!TextUtils.isEmpty(from)) {
            // 回传关闭信息
            StatReporter.report(from, closeData);
        }
        finish();
    }

    /**
     * 只使用关闭数据关闭窗口
     */
    private void finishWithResult(String data, boolean visible, String extra) {
        // visible and extra are ignored; only data reaches the close report.
        finishWithData(data);
    }

    public static void startWithFrom(Activity context, ButtonInfoBuilder adRequest, String from, EventCallback callback) {
        // 注册窗口关闭后的回调
        StatReporter.register(from, callback);

        Intent intent = new Intent(context, CheckinResultActivity.class);
        intent.putExtra("ext_popwindow_model", adRequest.toString());
        intent.putExtra("ext_popwindow_from", from);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Consumes the back key. Together with the empty onBackPressed, this means back cannot
        // dismiss the popup.
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Public entry that finishes with the given data, passing it to the close report.
     */
    public void onFullscreenVideoResult(String data, boolean visible, String extra) {
        finishWithResult(data, visible, extra);
    }
}
