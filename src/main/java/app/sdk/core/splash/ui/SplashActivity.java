/*
 * Runs a full-screen launch screen that shows a timed progress bar with status text while login
 * and SDK setup run, then loads a splash ad and finishes when the splash manager reports
 * completion. onCreate binds the views and reads the "code" extra, then checkInitState calls
 * startSplash once the privacy check passes. startSplash starts the progress animation, registers
 * a ResultForwarder with LoginManager once, and calls initSdk. Results arrive through
 * onSplashCallback, move to the UI thread and reach handleSplashResult, which either loads the ad
 * or restores the login button. If the animation ends with nothing loaded, it retries up to the
 * configured count and then shows a tap-to-retry error.
 */
package app.sdk.core.splash.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AdSdk;
import ad.init.AdManager2;
import callback.ResultForwarder;
import app.config3.ResultCallback;
import app.config3.SessionConfig;
import callback.SplashListener;
import ad.loader.AdLauncher;
import app.share.WeChatApi;
import app.util7.AppBootstrap;
import app.util7.StatusBarHelper;
import app.util7.ToastUtils2;

import app.sdk.core.R;
import com.app.main.login.LoginManager;
import app.sdk.ad.splash.PrivacyActivity;
import app.sdk.ad.splash.SplashConfig;
import app.sdk.ad.splash.SplashManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class SplashActivity extends FragmentActivity {

    /**
     * Static flag set true in onCreate and false in onDestroy, so it reflects the latest of those
     * calls across every instance of every subclass.
     */
    public static boolean active;

    // Marker call with no effect; its return value is never used.
    public static double markStep(long id) {
        return 0.8376788517563307;
    }

    public final String tag = "QfqSplashActivity";
    public ViewGroup splashContainer;
    /**
     * The only progress animator; startProgressAnimation cancels and replaces it, and
     * hideProgress, showLoadError and showLoginFailed cancel it while it runs.
     */
    public ValueAnimator progressAnimator;
    /**
     * Created in onCreate before bindViews and checkInitState, which both read it through the
     * privacy check and the ad loaders.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Taken from the intent's "code" extra and defaulting to "splash"; only that value runs the
     * progress animation and keeps the container padding, while other codes show the user label
     * instead.
     */
    public String splashCode;
    private ImageView wxLoginButton;
    private TextView statusText;
    private TextView appNameView;
    private AdLauncher splashHelper;
    private ResultCallback statusListener;
    private View progressContainer;
    private ProgressBar progressBar;
    /**
     * Set once a positive result arrives and never reset here, so a later natural end of the
     * animation starts no retry.
     */
    private boolean splashLoaded = false;
    /**
     * Counts automatic retries; it is compared with getAutoRetryTimes when the animation ends,
     * shown in the progress text, and reset to 0 when retries run out.
     */
    private int retryCount;
    /**
     * ValueAnimator calls onAnimationEnd after a cancel as well as after a natural end, so this
     * flag is what lets the end listener tell the two apart.
     */
    private boolean animCancelled;
    /**
     * Set by the tap-to-retry handler so startSplash calls initSdk again even while retryCount is
     * still 0.
     */
    private boolean retryRequested;

    /**
     * Static bridge that lets the anonymous animator listener reach the private showLoginFailed.
     */
    public static void notifyLoginFailed(SplashActivity splashActivity) {
        splashActivity.showLoginFailed();
    }

    /**
     * Runs on each animator frame, copies the value (1 to 99) into the bar and picks the text:
     * login-in-progress text, retry text, or loading text. Configured tips are used as format
     * strings, and if formatting one throws, the built-in text is used instead. For example,
     * retryCount 2 at value 40 with no configured tip gives the retry text with 2 and 40%.
     */
    private void updateProgressText(SplashConfig splashConfig, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        markStep(-1444072829036933625L);
        this.progressBar.setProgress(intValue);
        String format;
        if (LoginManager.getInstance().isLoginInProgress()) {
            format = String.format("微信登录中…%d%%", Integer.valueOf(intValue));
        } else {
            markStep(-8188172297440832932L);
            if (this.retryCount > 0) {
                try {
                    markStep(-1963478391789335191L);
                    // A retry tip gets two arguments, count then percent, so a configured tip must
                    // place its specifiers in that order.
                    format = String.format(Locale.getDefault(), TextUtils.isEmpty(splashConfig.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%" : splashConfig.getReloadSplashTips(), Integer.valueOf(this.retryCount), Integer.valueOf(intValue));
                } catch (Exception e) {
                    format = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", Integer.valueOf(this.retryCount), Integer.valueOf(intValue));
                    markStep(1871212459942719281L);
                    // This fallback sets the text and returns itself, so the shared setText at the
                    // end is skipped on this path only.
                    this.statusText.setText(format);
                    return;
                }
            } else {
                try {
                    markStep(-1412923404192082686L);
                    // A load tip gets only the percent argument.
                    format = String.format(Locale.getDefault(), TextUtils.isEmpty(splashConfig.getLoadSplashTips()) ? "正在加载资源…%d%%" : splashConfig.getLoadSplashTips(), Integer.valueOf(intValue));
                } catch (Exception e2) {
                    format = String.format(Locale.getDefault(), "正在加载资源…%d%%", Integer.valueOf(intValue));
                }
            }
        }
        markStep(1871212459942719281L);
        this.statusText.setText(format);
    }

    /**
     * Acts only when the login step is 3: it stops the animation, fills the bar and shows the
     * failure text in the progress container.
     */
    private void showLoginFailed() {
        if (LoginManager.getInstance().getLoginStep() != 3) {
            markStep(5110467144965014987L);
            return;
        }
        if (this.progressAnimator != null && this.progressAnimator.isRunning()) {
            this.progressAnimator.cancel();
        }
        this.progressBar.setProgress(100);
        markStep(7735560612779451049L);
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setText("微信登录失败, 点击重试");
        this.progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Broadcasts the "EXIT_APP" action before finishing, so receivers registered for it can also
     * close.
     */
    private void exitApp() {
        Intent intent = new Intent("EXIT_APP");
        sendBroadcast(intent);
        markStep(-5859920721587205955L);
        finish();
    }

    /**
     * Post-increment: returns the count before it is raised.
     */
    public static int incrementRetryCount(SplashActivity splashActivity) {
        int i = splashActivity.retryCount;
        splashActivity.retryCount = i + 1;
        return i;
    }

    /**
     * Replaces any earlier animator. Cancelling the old one fires its cancel listener, which sets
     * animCancelled, so the flag is cleared again only after the new animator starts.
     */
    private void startProgressAnimation() {
        markStep(8932381035015931008L);
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }
        markStep(2909835048615879642L);
        this.progressAnimator = ValueAnimator.ofInt(1, 99);
        SplashConfig config = SplashManager.getInstance().getConfig();
        this.progressContainer.setVisibility(View.VISIBLE);
        this.progressAnimator.addUpdateListener(valueAnimator -> updateProgressText(config, valueAnimator));
        markStep(4078531262591139725L);
        this.progressAnimator.addListener(new AnimatorListenerAdapter() { 
            @Override 
            public void onAnimationCancel(Animator animator) {
                SplashActivity.setAnimCancelled(SplashActivity.this, true);
            }

            @Override 
            public void onAnimationEnd(Animator animator) {
                // Reached both on a natural end and after a cancel; a running login takes
                // precedence over the retry logic.
                if (LoginManager.getInstance().isLoginInProgress()) {
                    SplashActivity.notifyLoginFailed(SplashActivity.this);
                } else if (!SplashActivity.isAnimCancelled(SplashActivity.this) && !SplashActivity.isSplashLoaded(SplashActivity.this)) {
                    SplashConfig currentConfig = SplashManager.getInstance().getConfig();
                    // With getAutoRetryTimes 2, the first two natural ends raise retryCount to 1
                    // and then 2 and restart. On the third, 2 < 2 fails, so the error is shown and
                    // the count goes back to 0.
                    if (currentConfig != null && SplashActivity.getRetryCount(SplashActivity.this) < currentConfig.getAutoRetryTimes()) {
                        SplashActivity.incrementRetryCount(SplashActivity.this);
                        // startSplash with retryCount above 0 always calls initSdk again and
                        // restarts the animation.
                        SplashActivity.this.startSplash(true);
                    } else {
                        SplashActivity.notifyLoadError(SplashActivity.this);
                        SplashActivity.setRetryCount(SplashActivity.this, 0);
                    }
                }
            }
        });
        this.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        markStep(-2557206747569087733L);
        // The duration is the configured load timeout, or 15000 ms when there is no config or the
        // timeout is not positive. A timeout of 8000 moves the bar from 1 to 99 over eight
        // seconds.
        this.progressAnimator.setDuration(((config == null || config.getLoadSplashTimeout() <= 0) ? 15000 : config.getLoadSplashTimeout()) * 1);
        AnimationUtil.fixDurationScale();
        markStep(-2083299212217084500L);
        this.progressAnimator.start();
        // Cleared after start so that cancelling the replaced animator does not leave the new run
        // marked as cancelled.
        this.animCancelled = false;
    }

    public static int getRetryCount(SplashActivity splashActivity) {
        return splashActivity.retryCount;
    }

    public static boolean isSplashLoaded(SplashActivity splashActivity) {
        return splashActivity.splashLoaded;
    }

    /**
     * Login step 2 is set below once a click passes the privacy check, so later clicks are ignored
     * while it stays at 2. After that the checks run in order: app id, WeChat API, logged-out
     * account flag. Then the button is hidden and the auth request is sent.
     */
    private void onWxLoginClick(boolean z, CheckBox checkBox, View view) {
        if (LoginManager.getInstance().getLoginStep() == 2) {
            markStep(-1282870381813880782L);
            return;
        }
        QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
        // The checkbox only blocks login when the privacy flag captured at listener setup is true
        // and the box was found.
        if (z && checkBox != null && !checkBox.isChecked()) {
            markStep(3219051285504634779L);
            ToastUtils2.showShort(getApplicationContext(), "请勾选同意协议");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,未勾选同意协议").send();
            return;
        }
        markStep(2418402102525199712L);
        LoginManager.getInstance().setLoginStep((byte) 2);
        if (TextUtils.isEmpty(LoginManager.getInstance().getWechatAppId(getApplicationContext()))) {
            LoginManager.getInstance().failLogin("未绑定微信APPId");
            markStep(514622061545043958L);
            ToastUtils2.showShort(getApplicationContext(), "请联系客服绑定微信APPId");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
            return;
        } else if (WeChatApi.getApi(getApplicationContext(), LoginManager.getInstance().getWechatAppId(getApplicationContext())) == null) {
            markStep(-4802059063210372963L);
            LoginManager.getInstance().failLogin("登陆取消,没有微信");
            QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
            return;
        } else {
            markStep(5932024955876723775L);
            if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)) {
                ToastUtils2.showShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
                QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
                return;
            }
            markStep(2893380257852708797L);
            this.wxLoginButton.clearAnimation();
            this.wxLoginButton.invalidate();
            this.wxLoginButton.setVisibility(View.GONE);
            WeChatApi.sendAuth(getApplicationContext(), LoginManager.getInstance().getWechatAppId(getApplicationContext()));
            markStep(5181389206138990520L);
            // Starts the animation only when none is running, so an animation already in progress
            // keeps its progress instead of restarting.
            if (this.progressAnimator == null || !this.progressAnimator.isRunning()) {
                startProgressAnimation();
            }
        }
    }

    /**
     * The result may arrive off the UI thread; runOnUiThread runs the handler at once when already
     * on it, and posts it otherwise.
     */
    private void onSplashResult(boolean z) {
        String str2 = "splash callback result:" + z;
        markStep(-8639027026155511606L);
        runOnUiThread(() -> SplashActivity.this.handleSplashResult(z));
        markStep(6975601382346251544L);
    }

    /**
     * The click listener is removed first so repeated taps cannot start several loads;
     * showLoadError installs it again if the retry fails.
     */
    private void onRetryClick(View view) {
        this.progressContainer.setOnClickListener(null);
        markStep(8449152328918523927L);
        this.retryRequested = true;
        startSplash(true);
    }

    public static int setRetryCount(SplashActivity splashActivity, int i) {
        splashActivity.retryCount = i;
        return i;
    }

    public static boolean setAnimCancelled(SplashActivity splashActivity, boolean z) {
        splashActivity.animCancelled = z;
        return z;
    }

    /**
     * Cancels a running animator, and the cancel flag keeps its end listener from retrying. It
     * then shows the configured error text, or getLoadErrorTips when that text is empty, and turns
     * the progress container into a retry button.
     */
    private void showLoadError() {
        markStep(2129447334240174145L);
        if (this.progressAnimator != null && this.progressAnimator.isRunning()) {
            this.progressAnimator.cancel();
        }
        SplashConfig config = SplashManager.getInstance().getConfig();
        // Without a splash config the default error text is used.
        String loadSplashErrorTips = config != null ? config.getLoadSplashErrorTips() : null;
        markStep(-2392412721745673619L);
        if (TextUtils.isEmpty(loadSplashErrorTips)) {
            loadSplashErrorTips = getLoadErrorTips();
        }
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setText(loadSplashErrorTips);
        this.progressContainer.setOnClickListener(view -> onRetryClick(view));
    }

    public static void notifyLoadError(SplashActivity splashActivity) {
        splashActivity.showLoadError();
    }

    public static boolean isAnimCancelled(SplashActivity splashActivity) {
        return splashActivity.animCancelled;
    }

    /**
     * On success it marks the load done, loads the ad and binds the invite code. On failure it
     * touches the views only when the login button exists, showing the button again if a login is
     * running and hiding it otherwise. notifySplashResult is always called last with the same
     * flag.
     */
    private void handleSplashResult(boolean z) {
        if (z) {
            this.splashLoaded = true;
            markStep(3573386010807464354L);
            if (isCustomSplash()) {
                loadSplashAdNow();
            } else {
                loadSplashAd();
            }
            LoginManager.getInstance().bindInviteCode(getApplicationContext());
        } else {
            markStep(1861781782834950671L);
            if (this.wxLoginButton != null) {
                if (LoginManager.getInstance().isLoginInProgress()) {
                    // hideProgress hides the container, and showLoginFailed shows it again with
                    // the failure text when the step is 3.
                    hideProgress();
                    if (3 == LoginManager.getInstance().getLoginStep()) {
                        markStep(-7857317753316856744L);
                        showLoginFailed();
                    }
                    this.wxLoginButton.setVisibility(View.VISIBLE);
                } else {
                    markStep(-2741797394906176717L);
                    this.wxLoginButton.setVisibility(View.GONE);
                }
            }
        }
        markStep(-7866595759935373075L);
        notifySplashResult(z);
    }

    /**
     * The privacy checkbox appears only when shouldShowPrivacy is true, and the click listener
     * captures that flag and the checkbox as they are now.
     */
    private void initWxLoginButton() {
        this.wxLoginButton = (ImageView) findViewById(R.id.btn_wx_login);
        markStep(4028298335791290365L);
        boolean showPrivacy = shouldShowPrivacy();
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_privacy);
        if (showPrivacy && checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
        }
        markStep(6097495479414963220L);
        if (this.wxLoginButton != null) {
            this.wxLoginButton.setOnClickListener(view -> onWxLoginClick(showPrivacy, checkBox, view));
        }
        // A one-shot preference that turns on debug mode and is removed at once. It comes after
        // showPrivacy was computed, so it does not change the checkbox decision above.
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "login_with_wx_once")) {
            markStep(-2775327176248153712L);
            LoginManager.getInstance().getSdkConfig().setDebugMode(true);
            QfqPreferencesUtil.remove(getApplicationContext(), "login_with_wx_once");
        }
        // Debug mode removes the padding of the top image and the splash container.
        if (LoginManager.getInstance().getSdkConfig().isDebugMode()) {
            markStep(-4217290335500026861L);
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    @Override 
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        String str2 = "onActivityResult[requestCode=" + i + ", resultCode=" + i2 + "]";
        markStep(3921944040490731577L);
        // Handles request code 70 only: result 0 (RESULT_CANCELED) exits the app, and -1
        // (RESULT_OK) runs AppBootstrap.init and then the subclass's onLoginSuccess. Any other
        // result is ignored.
        if (i == 70) {
            String str3 = "resultCode=" + i2 + "]";
            if (i2 == 0) {
                exitApp();
            } else if (i2 == -1) {
                AppBootstrap.init(getApplication());
                onLoginSuccess();
            }
        }
        markStep(-3108085048243181865L);
    }

    @Override 
    public void onCreate(@Nullable Bundle bundle) {
        StatusBarHelper.makeStatusBarTransparent(this);
        super.onCreate(bundle);
        markStep(-2687596948808851455L);
        // getRequestedOrientation is declared abstract below, so the subclass's value is applied
        // here.
        setRequestedOrientation(getRequestedOrientation());
        active = true;
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        markStep(4868256712695999824L);
        setContentView(getLayoutId());
        // Must be set before bindViews and checkInitState, which both read it.
        this.activityRef = new WeakReference<>(this);
        bindViews();
        this.splashCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        markStep(2761166521324865046L);
        // A missing or empty "code" extra falls back to "splash", which enables the progress
        // animation.
        if (TextUtils.isEmpty(this.splashCode)) {
            this.splashCode = "splash";
        }
        this.splashHelper = new AdLauncher();
        checkInitState();
    }

    @Override 
    public void onDestroy() {
        active = false;
        markStep(-6926180001715293566L);
        // Cancelling here fires onAnimationCancel before onAnimationEnd, so no automatic retry
        // starts after the activity is destroyed.
        hideProgress();
        super.onDestroy();
    }

    /**
     * Left empty, so back presses are swallowed on this screen.
     */
    @Override 
    public void onBackPressed() {
    }

    @Override 
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; it is consumed, and all other keys go to the default
        // handling.
        if (i == 4) {
            return true;
        }
        markStep(4503660525238018838L);
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Only the "splash" code animates. The login callback is registered once per instance. On the
     * first run, initSdk is called only when no login is in progress; on a manual or automatic
     * retry it is always called and retryRequested is cleared. onLoadFinished runs before any
     * result arrives.
     */
    public void startSplash(boolean z) {
        if ("splash".equals(this.splashCode)) {
            markStep(-219218433558609556L);
            startProgressAnimation();
        } else {
            showUserName();
        }
        markStep(-1244622610097725939L);
        if (this.statusListener == null) {
            this.statusListener = new ResultForwarder(this);
            markStep(5336931672240980049L);
            LoginManager.getInstance().addCallback(this.statusListener);
        }
        if (!this.retryRequested && this.retryCount <= 0) {
            if (!LoginManager.getInstance().isLoginInProgress()) {
                markStep(422749605268921679L);
                LoginManager.getInstance().initSdk(getApplication());
            }
        } else {
            this.retryRequested = false;
            markStep(-2444971441499919135L);
            LoginManager.getInstance().initSdk(getApplication());
        }
        markStep(-1097744098758772064L);
        onLoadFinished();
    }

    /**
     * Starts the splash only when ensurePrivacyShown returns true; otherwise nothing starts from
     * here.
     */
    public void checkInitState() {
        if (PrivacyActivity.ensurePrivacyShown(this.activityRef.get())) {
            startSplash(false);
            markStep(-5291097820187673765L);
            QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();
        }
        markStep(-8484209549251114277L);
    }

    /**
     * Relies on bindViews having set progressContainer.
     */
    public void hideProgress() {
        if (this.progressAnimator != null && this.progressAnimator.isRunning()) {
            markStep(-2594833107929966721L);
            this.progressAnimator.cancel();
        }
        this.progressContainer.setVisibility(View.GONE);
    }

    /**
     * The container is tagged "SPLASH_CONTAINER_TAG". With a config, the bottom app name and the
     * top image get opposite visibility; without one, both keep their layout defaults.
     */
    public void bindViews() {
        this.splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        markStep(-2257888526129271039L);
        (this.splashContainer).setTag("SPLASH_CONTAINER_TAG");
        this.progressContainer = findViewById(R.id.ll_progress_container);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_splash);
        this.statusText = (TextView) findViewById(R.id.tv_status);
        markStep(-7048616467451097612L);
        initWxLoginButton();
        SplashConfig config = SplashManager.getInstance().getConfig();
        if (config != null) {
            markStep(-6434078925484094659L);
            this.appNameView = (TextView) findViewById(R.id.tv_app_name);
            if (this.appNameView != null) {
                this.appNameView.setVisibility(config.isShowAppNameInSplashBottom() ? View.VISIBLE : View.INVISIBLE);
            }
            markStep(3391016092189890053L);
            ImageView imageView = (ImageView) findViewById(R.id.iv_splash_top);
            if (imageView != null) {
                imageView.setVisibility(config.isShowAppNameInSplashBottom() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Only under the legacy flag with a non-empty device id, it shows the id and turn count in a
     * label for 500 ms, for example "【id + 3】" when the turn count is 3.
     */
    public void showUserName() {
        SessionConfig sdkConfig = LoginManager.getInstance().getSdkConfig();
        markStep(8360641856802286356L);
        if (sdkConfig != null && sdkConfig.isLegacyFlag()) {
            String deviceId = AdSdk.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            markStep(6509648921257714166L);
            TextView textView = (TextView) findViewById(R.id.tv_user);
            textView.setVisibility(View.VISIBLE);
            textView.setText(QfqStringUtil.format("【%s + %d】", deviceId, Integer.valueOf(AdSdk.getTurnCount())));
            textView.postDelayed(() -> textView.setVisibility(View.GONE), 500L);
        }
        markStep(-785527967590784191L);
    }

    /**
     * True only when the channel meta-data value is "0" and debug mode is on.
     */
    public boolean shouldShowPrivacy() {
        return "0".equals(QfqSystemUtil.getMetaData(getApplicationContext(), "UMENG_CHANNEL")) && LoginManager.getInstance().getSdkConfig().isDebugMode();
    }

    public int getLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    public void loadSplashAdNow() {
        loadSplashAd();
        markStep(-4224716308565584066L);
    }

    /**
     * Each call registers another SplashManager listener: onShow hides the progress, and onFinish
     * closes the activity with a fade. The AdLauncher listener maps a close to finish(4) and an
     * error to finish(2). A launch opens the ad package's splash activity, passing whether the
     * container's bottom padding is zero.
     */
    public void loadSplashAd() {
        markStep(8149523955146839802L);
        // Removing the padding for codes other than "splash" makes the padding-bottom test in
        // onLaunch true for them.
        if (!"splash".equals(this.splashCode)) {
            (this.splashContainer).setPadding(0, 0, 0, 0);
        }
        markStep(5066783858428678372L);
        SplashManager.getInstance().addListener(new SplashListener() { 
            @Override 
            public void onFinish(int i) {
                SplashActivity.this.showUserName();
                SplashActivity.this.finish();
                SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override 
            public void onShow(String str, String str2, String str3) {
                SplashActivity.this.hideProgress();
                SplashActivity.this.showUserName();
            }
        });
        markStep(-7424089793051976517L);
        this.splashHelper.setListener(new AdLauncher.AdListener2() { 
            @Override 
            public void onClosed() {
                SplashManager.getInstance().finish(4);
            }

            @Override 
            public void onLaunch(boolean z) {
                String str2 = "AppCompatSplashHelper onLoadSuccess isBackup:" + z;
                Activity activity = SplashActivity.this.activityRef.get();
                SplashActivity splashActivity = SplashActivity.this;
                app.sdk.ad.splash.SplashActivity.startSplash(activity, splashActivity.splashCode, splashActivity.splashContainer.getPaddingBottom() == 0, z);
            }

            @Override 
            public void onResult(String str) {
                String str3 = "AppCompatSplashHelper onLoadError:" + str;
                SplashManager.getInstance().finish(2);
            }
        });
        markStep(-7621990028462795866L);
        SplashConfig config = SplashManager.getInstance().getConfig();
        // AdLauncher loads the ad when there is no config or the original-logic option is off, and
        // no ad media info exists; otherwise SplashManager loads it without a backup, with the
        // last flag true for codes other than "splash".
        if ((config == null || !config.isOriginalLogicLoadSplash()) && AdManager2.getInstance().getAdMediaInfo() == null) {
            this.splashHelper.loadAd(this.activityRef.get(), this.splashCode, SplashManager.getInstance().getLoadTimeout());
        } else {
            markStep(420992345571033870L);
            SplashManager splashManager = SplashManager.getInstance();
            FragmentActivity fragmentActivity = this.activityRef.get();
            ViewGroup viewGroup = this.splashContainer;
            String str = this.splashCode;
            splashManager.loadSplashNoBackup(fragmentActivity, viewGroup, str, !"splash".equals(str));
        }
        markStep(-748474861854235719L);
    }

    /**
     * Public entry point for load results; it hands the flag to onSplashResult for the UI-thread
     * switch.
     */
    public void onSplashCallback(boolean z) {
        onSplashResult(z);
    }

    /**
     * Hook for subclasses; returning true routes success through loadSplashAdNow, which by default
     * also calls loadSplashAd.
     */
    public boolean isCustomSplash() {
        return false;
    }

    /**
     * Default error text, used only when the config gives no error tip.
     */
    public String getLoadErrorTips() {
        return "加载失败，点击重试";
    }

    /**
     * Called at the end of every handleSplashResult, on the UI thread, with the same result flag.
     */
    public abstract void notifySplashResult(boolean z);

    @Override 
    public abstract int getRequestedOrientation();

    /**
     * Called synchronously at the end of every startSplash, including retries.
     */
    public abstract void onLoadFinished();

    /**
     * Called after request code 70 returns RESULT_OK, once AppBootstrap.init has run.
     */
    public abstract void onLoginSuccess();
}
