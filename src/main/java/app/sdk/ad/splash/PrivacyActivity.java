/*
 * Shows a privacy consent screen and reports the user's choice to the calling activity through
 * setResult. ensurePrivacyShown reads a stored flag and starts this activity for REQUEST_CODE only
 * while that flag is false, while launchWithDisagree opens it straight onto the second, must-agree
 * page. onCreate builds the first page with clickable links unless the SHOW_DISAGREE extra is set;
 * rejecting there either counts as agreement or switches to the second page, depending on
 * SplashConfig. Every exit goes through finishWithResult, which stores the flag and notifies the
 * initializer only on RESULT_OK, and the back key is swallowed so one of the buttons must be used.
 */
package app.sdk.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chicken.weixungift.R;
import com.app.main.login.LoginManager;

import app.util7.ActivityUtils2;
import app.util7.StatusBarHelper;
import app.util7.ToastUtils2;
import app.util7.WebPageLauncher;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.utils.QfqPreferencesUtil;

public class PrivacyActivity extends FragmentActivity {

    /**
     * Request code that both launch helpers pass, so callers can match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 70;

    /**
     * Preferences key for the stored agreement flag; it is set true only in finishWithResult on
     * RESULT_OK and reset by clearPrivacyShown.
     */
    private static final String KEY_HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY";
    /**
     * Intent extra key; when true, onCreate skips the first page and calls showAgreementPage
     * directly.
     */
    private static final String KEY_SHOW_DISAGREE = "SHOW_DISAGREE";
    private ImageView headerImage;
    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;
    private CheckBox privacyCheckBox;

    /**
     * Read once in onCreate from the SDK config's isTokenWhitelisted; both agree handlers and the
     * visibility of both checkboxes depend on it.
     */
    private boolean disagreeAllowed;// 是否显示并要求勾选隐私协议

    /**
     * 检查是否已同意隐私协议，未同意时打开隐私协议界面
     */
    public static boolean ensurePrivacyShown(Activity activity) {
        // Returns true when consent is already stored, so the caller can go on; false means either
        // a null activity or that this screen was just started and the caller must wait for its
        // result.
        if (activity == null) {
            return false;
        }
        final Context context = activity.getApplicationContext();
        boolean hasAgree = hasShownPrivacy(context);

        if(!hasAgree) {
            ActivityUtils2.startActivityForResult(activity, PrivacyActivity.class, REQUEST_CODE);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        return hasAgree;
    }

    /**
     * Starts the screen whatever the stored flag says; the extra makes onCreate open the second
     * page.
     */
    public static void launchWithDisagree(Activity activity) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_DISAGREE, true);   // 直接显示二次确认页
        ActivityUtils2.startActivityForResult(activity, PrivacyActivity.class, args, REQUEST_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static boolean hasShownPrivacy(Context context) {

        return QfqPreferencesUtil.getBoolean(context, KEY_HAS_SHOW_PRIVACY);
    }
    /**
     * Resets consent so the next ensurePrivacyShown call opens this screen again.
     */
    public static void clearPrivacyShown(Context context) {
        QfqPreferencesUtil.putBoolean(context, KEY_HAS_SHOW_PRIVACY, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_privacy);

        headerImage = findViewById(R.id.iv_header);
        headerImage.setVisibility(View.GONE);
        titleView = findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);

        contentView = findViewById(R.id.tv_content);
        positiveButton = findViewById(R.id.tv_positive);
        negativeButton = findViewById(R.id.tv_negative);
        privacyCheckBox = findViewById(R.id.cb_privacy);
        // Starts unchecked, so agreement needs a fresh tap each time the screen opens.
        privacyCheckBox.setChecked(false);

        disagreeAllowed = LoginManager.getInstance().getSdkConfig().isTokenWhitelisted();


        // When the extra is set the first page is never built, so its buttons get no listeners and
        // only the second page's buttons act.
        if (getIntent() != null && getIntent().getBooleanExtra(KEY_SHOW_DISAGREE, false)) {
            showAgreementPage();
        } else {
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append("本隐私政策将向您说明:\n");
            appendNewline(str);

            str.append("1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n");
            appendNewline(str);

            str.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n");
            appendNewline(str);

            str.append("3、我们会采取安全防护措施来保护您的隐私。\n");
            appendNewline(str);

            str.append("您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。");
            // 标题样式
            str.setSpan(new AbsoluteSizeSpan(16, true), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Range 0..12 covers the heading line, ten characters plus the colon and its newline,
            // so only the heading gets the 16sp bold dark style.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 《隐私政策》
            str.setSpan(new PrivacyLinkSpan() {

                // Link offsets are counted back from the end of the last sentence: its tail after
                // 《用户服务协议》 is 23 characters, so that link spans length-31..length-23 and 《隐私政策》
                // spans length-38..length-32; rewording that sentence shifts both ranges.
                @Override
                public void onClick(@NonNull View widget) {
                    openPrivacyPolicy();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, str.length() - 38, str.length() - 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 《用户服务协议》
            str.setSpan(new PrivacyLinkSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openUserAgreement();
                }
            }, str.length() - 31, str.length() - 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            str.setSpan(new AbsoluteSizeSpan(15, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            contentView.setText(str);
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

            // 同意并继续
            str = new SpannableStringBuilder("同意并继续");
            str.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            positiveButton.setText(str);

            // 拒绝
            str = new SpannableStringBuilder("拒绝");
            str.setSpan(new AbsoluteSizeSpan(15, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            negativeButton.setText(str);

            positiveButton.setOnClickListener(this::onPositiveClick);
            negativeButton.setOnClickListener(this::onNegativeClick);
            if (disagreeAllowed) {
                privacyCheckBox.setVisibility(View.VISIBLE);
            } else {
                privacyCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With disagreeAllowed the checkbox must be ticked, otherwise a toast asks for it and the
     * screen stays open; without it, agreement is accepted at once.
     */
    private void onPositiveClick(View view) {
        if (disagreeAllowed) { // 需勾选协议才能继续
            if (privacyCheckBox.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            }
        } else {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    private void onNegativeClick(View V) {
        checkMustAgree();
    }

    /**
     * Both link handlers set the same clickedPrivacyPolicy preference before opening the web page,
     * so it does not record which document was opened.
     */
    private void openPrivacyPolicy() {
        QfqPreferencesUtil.putBoolean(this, "clickedPrivacyPolicy", true);
        WebPageLauncher.openPrivacyProtocol(this);
    }
    private void openUserAgreement() {
        QfqPreferencesUtil.putBoolean(this, "clickedPrivacyPolicy", true);
        WebPageLauncher.openUserProtocol(this);
    }

    /**
     * Switches the layout from the first content block to the second. Offsets 3..7 and 8..12 pick
     * the two four-character terms in the first sentence, so the links move if that sentence
     * changes.
     */
    private void showAgreementPage() {
        findViewById(R.id.ll_content_1).setVisibility(View.GONE);
        findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE);

        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("需同意隐私政策、服务条款才能继续享受我们的服务");
        str.append("\n\n");
        str.append("您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～");
        // 隐私政策
        str.setSpan(new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }
        }, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 服务条款
        str.setSpan(new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(15, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView tv_content_2 = findViewById(R.id.tv_content_2);
        tv_content_2.setText(str);
        tv_content_2.setMovementMethod(LinkMovementMethod.getInstance());

        str = new SpannableStringBuilder("隐私政策及权限说明");
        str.setSpan(new AbsoluteSizeSpan(16, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(str);

        TextView tv_exit = findViewById(R.id.tv_exit_app);
        TextView tv_ok = findViewById(R.id.tv_ok);

        // A separate checkbox from the first page, reset unchecked each time this page is built
        // and handed to onAgreeClick through the lambda.
        CheckBox cb_privacy2 = findViewById(R.id.cb_privacy2);
        cb_privacy2.setChecked(false);
        if(disagreeAllowed) {
            cb_privacy2.setVisibility(View.VISIBLE);
        } else {
            cb_privacy2.setVisibility(View.GONE);
        }

        // 拒绝
        str = new SpannableStringBuilder("拒绝，退出APP");
        str.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_exit.setText(str);

        // 同意并继续
        str = new SpannableStringBuilder("同意并继续");
        str.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_ok.setText(str);

        tv_exit.setOnClickListener(this::onExitClick);
        tv_ok.setOnClickListener(v -> onAgreeClick(cb_privacy2, v));

    }
    /**
     * Only path that returns RESULT_CANCELED; the stored flag stays unset, so ensurePrivacyShown
     * will open the screen again next time.
     */
    private void onExitClick(View view) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Same rule as onPositiveClick, but checks the second page's checkbox.
     */
    private void onAgreeClick(CheckBox cb_checkbox_privacy, View view) {
        if (disagreeAllowed) { // 需勾选协议才能继续
            if (cb_checkbox_privacy.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            }
        } else {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    private void checkMustAgree() {
        // The config is read at tap time, not when the screen was created.
        final SplashConfig config = SplashManager.getInstance().getConfig();
        if (!config.isMustAgreeProtocol()) {
            // 不要求必须同意时，拒绝也按确认处理并关闭界面
            finishWithResult(Activity.RESULT_OK);
        } else {
            // 要求必须同意，显示提示页说明需同意才能继续使用
            showAgreementPage();
        }
    }

    /**
     * On RESULT_OK the agreement flag is stored and notifyPrivacyConfirm is called before
     * finishing; overridePendingTransition(0, 0) removes the closing animation.
     */
    private void finishWithResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            QfqPreferencesUtil.putBoolean(getApplicationContext(), KEY_HAS_SHOW_PRIVACY, true);
            QfqBaseInitializer.notifyPrivacyConfirm();  // 用户同意后通知初始化
        }
        setResult(resultCode);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键，需通过按钮同意或拒绝隐私协议
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Appends a newline sized 4dp so the gap between paragraphs is much shorter than a 15sp text
     * line.
     */
    private void appendNewline(SpannableStringBuilder str) {
        str.append("\n", new AbsoluteSizeSpan(4, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Base for every link on both pages: light blue text without underline. The private
     * constructor still allows the anonymous subclasses here, since they sit inside the same outer
     * class.
     */
    public abstract static class PrivacyLinkSpan extends ClickableSpan {

        private PrivacyLinkSpan() {}

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

            ds.setColor(Color.rgb(99,169,248));//浅蓝
            ds.setUnderlineText(false);
        }
    }
}
