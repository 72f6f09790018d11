/*
 * Shows a reward popup over an ad. onCreate reads an AdInfo from the launching intent into the
 * inherited adConfig, binds the views, then renderPopup fills the title, reward amount and
 * optional buttons and hands the ad container to showAd. The close controls are either a bottom
 * layout or a top-right icon, chosen by whether adConfig.topCloseButton is set; onAdFinished and
 * hideLoading reveal them directly or through startCountdown. Clicks go through onClick, which
 * turns the configured button data into a handleUrl call. adConfig must be loaded before bindViews
 * and renderPopup run, because nearly every method dereferences it.
 */
package app.browser;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.reward.sdk.R;
import ad.config.AdSlotParams;
import ad.info.AdInfo;
import app.ad.base.AdBaseActivity;
import app.reward.sdk.core.widget.NumberRollTextView;

import app.util.AdDispatcher;
import app.util.DeviceUtils2;
import app.util.ImageLoadHelper;
import app.util.ParamSigner;
import app.util7.DisplayUtils;

import ui.AdLifecycle;

import codec.StringDecoder;

import ads.splash.AdsFacade;

/**
 * A single onClick serves the top layout, the bottom close layout, the top-right close icon and
 * the extra button, dispatching on the view id.
 */
public class RewardPopupActivity extends AdBaseActivity implements View.OnClickListener {

    /** 标题文本 */
    private TextView titleView;
    /** 描述 */
    private NumberRollTextView descView;
    /** 奖励文本 */
    private TextView rewardView;

    /** 广告容器 */
    private RelativeLayout adContainer3;
    /**
     * Set to this activity in onCreate and used for the dp-to-pixel margin conversion in
     * renderPopup.
     */
    private Context context;
    /**
     * Rotates lightIcon endlessly once refreshUi starts it. showCloseButton cancels it and sets it
     * to null, so any later refreshUi call skips it.
     */
    private ObjectAnimator lightAnimator;

    /** 顶部按钮容器 */
    private RelativeLayout topLayout;
    /** 顶部的文本 */
    private TextView topTextView;
    /** 顶部奖励倍数 */
    private TextView multipleView;
    /** 额外的按钮 */
    private TextView extraTextView;
    /** 顶部视频的item */
    private ImageView topVideoIcon;
    /** 顶部图标 */
    private ImageView topIcon;
    /** 旋转的光 */
    private ImageView lightIcon;
    /** 右上关闭按钮 */
    private ImageView topCloseIcon;
    /** 底部关闭按钮容器 */
    private RelativeLayout closeLayout;
    /**
     * Bottom close image: hidden while the countdown shows remaining seconds, shown again when the
     * count reaches zero.
     */
    private ImageView closeIcon;
    /** 关闭倒计时 */
    private TextView countView;

    /**
     * Static wrapper so the delayed Runnable in startFlyAnimation can reach the outer instance's
     * handleUrl.
     */
    public static void jumpTo(RewardPopupActivity rewardActivity, String url) {
        rewardActivity.handleUrl(url);
    }

    /**
     * Requires bindViews and loadIntentData to have run. The reward line prefers
     * adConfig.coinDesc, falls back to the current user's coin count, and is hidden when neither
     * exists.
     */
    private void renderPopup() {
        loadIcon();
        trackProgress("", 0.24388618476957669);
        if (!DeviceUtils2.isBlank(adConfig.coinDesc)) {
            AdLifecycle scoin = new AdLifecycle(this, R.mipmap.qfq_pop_scoin);
            // The span covers index 4 only (the fifth character of the combined text), so the
            // decoded prefix plus coinDesc must be at least five characters long or setSpan
            // throws.
            SpannableString s = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.coinDesc);
            trackProgress("", 0.8195694412748342);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the coin image replaces the single
            // spanned character.
            s.setSpan(scoin, 4, 5, 17);
            rewardView.setText(s);
        } else {
            logEvent(330825041, "", "", 0.47040575927728556);
            // Both the banner ads object and its current user are null-checked before the coin is
            // read; if either is missing the reward line is hidden.
            if (null != (AdsFacade.getBannerAds()) && AdsFacade.getBannerAds().getCurrentUser() != null) {
                trackProgress("", 0.18856043555641488);
                AdLifecycle scoin = new AdLifecycle(this, R.mipmap.qfq_pop_scoin);
                SpannableString s = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdsFacade.getBannerAds().getCurrentUser().getCoin());
                s.setSpan(scoin, 4, 5, 17);
                rewardView.setText(s);
            } else {
                rewardView.setVisibility(View.GONE);
            }
        }

        logEvent(-1331630321, "", "", 0.43769892876084626);
        //额外按钮
        if(adConfig.extraButton != null && !DeviceUtils2.isBlank(adConfig.extraButton.text)){
            rewardView.setVisibility(View.GONE);
            extraTextView.setVisibility(View.VISIBLE);
            extraTextView.setText(adConfig.extraButton.text);
            trackEvent(2007864360, 8813501754303224607L, 2107486872, "");
            extraTextView.setOnClickListener(this);
        } else {
            extraTextView.setVisibility(View.GONE);
        }

        trackProgress("", 0.5954246324114105);
        // The presence of topCloseButton picks the close mode: top-right icon with the bottom
        // layout hidden, or bottom layout with the top icon hidden. onAdFinished and the countdown
        // callbacks branch on the same test.
        if(adConfig.topCloseButton != null){ //右上关闭按钮
            closeLayout.setVisibility(View.GONE);
            topCloseIcon.setOnClickListener(this);
        } else {
            topCloseIcon.setVisibility(View.GONE);
            trackEvent(416975601, -6174766301661630679L, -664395631, "");
            closeLayout.setOnClickListener(this);
        }

        titleView.setText(adConfig.title);
        trackProgress("", 0.6164206352923849);

        // hasReward == 1 shows an animated number; any other value shows adConfig.desc as plain
        // text.
        if (adConfig.hasReward == 1) {
            descView.setDuration(1000L);
            // Spaces are stripped and written back into adConfig. A null rewardCount would throw
            // here.
            adConfig.rewardCount = adConfig.rewardCount.replaceAll(" ", "");
            if (DeviceUtils2.isBlank(adConfig.rewardCount)) {
            } else {
                // Example: rewardCount "100" and rewardUnit "coin" give str "100 coin". The
                // postfix length is " coin".length() = 5, so the postfix is " coin" and the number
                // string is "100". If the text starts with the decoded marker, one leading
                // character becomes the prefix instead.
                String str = adConfig.rewardCount + " " + adConfig.rewardUnit;
                trackEvent(-2110872476, 4514185461324273268L, -1158308021, "");
                if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    descView.setPrefixString(str.subSequence(0, 1).toString());
                }
                // The leading space is counted so the postfix carries the separator between the
                // number and the unit.
                int length = (" " + adConfig.rewardUnit).length();
                descView.setPostfixString(str.subSequence(str.length() - length, str.length()).toString());
                String str2 = adConfig.rewardCount;
                trackProgress("", 0.6356868102685236);
                if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Drops exactly one character, matching the one-character prefix taken above,
                    // so the rolling number holds digits only.
                    str2 = str2.substring(1, str2.length());
                }
                descView.setNumberString(str2);
                logEvent(-1719439426, "", "", 0.9608895190322534);
            }
        } else {
            // Non-reward mode uses a fixed 30sp size and a colour parsed from a decoded string.
            descView.setTextSize(30.0F);
            trackProgress("", 0.8277929355686996);
            descView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            descView.setText(adConfig.desc);
        }

        trackEvent(-1214461865, -4827777281608208706L, -1778302753, "");
        // With a top button, the multiplier label shows when multipleCount > 0, and the video icon
        // shows either then or when isVideo > 0.
        if(adConfig.topButtonInfo != null){
            topLayout.setVisibility(View.VISIBLE);
            topTextView.setText(adConfig.topButtonInfo.text);
            trackProgress("", 0.334854946319901);
            if (adConfig.topButtonInfo.multipleCount > 0){
                multipleView.setVisibility(View.VISIBLE);
                multipleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.topButtonInfo.multipleCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                topVideoIcon.setVisibility(View.VISIBLE);
            } else {
                logEvent(1750346894, "", "", 0.8731162692624023);
                multipleView.setVisibility(View.GONE);
                if (adConfig.topButtonInfo.isVideo > 0){
                    topVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    trackProgress("", 0.5690371114924206);
                    topVideoIcon.setVisibility(View.GONE);
                }
            }
            // Forces the top layout to 38dp; for example, at density 3 this is 114 px.
            int heightpx = DisplayUtils.dpToPx(this, 38.0F);
            ViewGroup.LayoutParams layoutParams = topLayout.getLayoutParams();
            layoutParams.height = heightpx;
            trackEvent(-1745201359, -4449878144055948355L, 1363519773, "");
            topLayout.setLayoutParams(layoutParams);
        } else {
            // Without a top button, descView gets a 15dp top margin in its place. The cast assumes
            // descView's parent is a RelativeLayout.
            RelativeLayout.LayoutParams Bparams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
            Bparams.setMargins(0, DisplayUtils.dpToPx(context, 15.0F), 0, 0);
            logEvent(1782747522, "", "", 0.8817341928279766);
            descView.setLayoutParams(Bparams);
            topLayout.setVisibility(View.GONE);
        }

        logEvent(-200097901, "", "", 0.03144956267466692);
        // The ad is placed only after every popup view has been filled in.
        showAd(adContainer3);
    }

    /**
     * The static accessors give the anonymous CountDownTimer access to private views and config.
     * The Copy and Alt variants return the same fields as the plain ones.
     */
    public static ImageView getCloseIcon(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeIcon;
    }

    public static TextView getCountView(RewardPopupActivity rewardActivity) {
        return rewardActivity.countView;
    }

    public static AdInfo getRewardInfo(RewardPopupActivity rewardActivity) {
        return rewardActivity.adConfig;
    }

    /**
     * Back closes the popup only when noIntercept == 1. Otherwise the press is ignored, because
     * super is never called.
     */
    @Override
    public void onBackPressed() {
        if (adConfig.noIntercept == 1) {
            trackProgress("", 0.7826758222133254);
            closeAd();
        }
    }

    /**
     * If the serializable extra is missing, the activity finishes and adConfig stays null;
     * onCreate checks for that and stops before any view work.
     */
    private void loadIntentData(){
        Intent intent = getIntent();
        trackProgress("", 0.12815100288805026);
        adConfig = (AdInfo) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adConfig == null) {
            finish();
            trackEvent(1003450703, 4561967183407039971L, 948917412, "");
            return;
        }
        String fromUrl = adConfig.fromUrl;
        if ((fromUrl != null) && !fromUrl.equals("")) {
            logEvent(-709586880, "", "", 0.49847528746966463);
            // With a non-empty fromUrl, adUnitId becomes the MD5 hex digest of it; otherwise the
            // inherited value is left unchanged.
            adUnitId = ParamSigner.md5Hex(adConfig.fromUrl);
        }
        // The accepted ad width is the screen width minus 76dp. For example, 1080 px at density 3
        // gives 1080 − 228 = 852 px; a height of 0 is passed.
        int x = DisplayUtils.getScreenWidth(this);
        int y = DisplayUtils.dpToPx(this, 76.0f);
        int paddingW = x - y;
        trackEvent(591761499, 4708566822140236273L, -905553651, "");
        adRequest = new AdSlotParams.Builder().adCode(adConfig.adCode).adViewAcceptedSize(paddingW, 0).build();
        trackEvent(-1774089700, -4525210346893778233L, -1870823770, "");
        adSlot = AdDispatcher.loadAd(adRequest.getAdCode(), 0);
        trackEvent(650282983, -5518535643421264014L, 1013596582, "");
        // When no slot exists or its id is blank, handleUrl is called at once with a decoded
        // target, and the channel style below is skipped.
        if (adSlot == null || DeviceUtils2.isBlank(adSlot.getAdId())) {
            handleUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            trackProgress("", 0.09475948499731057);
            if (!DeviceUtils2.isBlank(adSlot.getChannel())) {
                // The channel-specific style is stored in retryCount; onClick treats the value 0
                // separately.
                retryCount = AdDispatcher.getOriginalityStyle(adConfig.adCode, adSlot.getChannel());
            }
            logEvent(-276695149, "", "", 0.6977059374786742);
        }
    }

    public static RelativeLayout getCloseLayout(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeLayout;
    }
    /**
     * Disables the bottom close layout and builds a timer lasting (i + 1) seconds, or 4 s when i
     * <= 0. For example, i = 5 gives 6000 ms. The timer is stored in countDownTimer so callers can
     * cancel it; callers must still call start().
     */
    private CountDownTimer startCountdown(int i) {
        closeLayout.setEnabled(false);
        logEvent(-1765167029, "", "", 0.8065016829900375);
        long duration = i > 0 ? (i + 1) * 1000L : 4000L;
        logEvent(-1323269210, "", "", 0.9151698866368766);
        countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onFinish() {
                // In bottom-close mode, finishing clears the count, shows and enables the close
                // controls and makes the layout visible. In top-close mode, it only reveals the
                // top-right icon.
                if (RewardPopupActivity.getRewardInfo(RewardPopupActivity.this).topCloseButton == null) {
                    RewardPopupActivity.getCountView(RewardPopupActivity.this).setText("");
                    traceTick("", false, -5759654116630728410L, -466592564);
                    RewardPopupActivity.getCloseIconAlt(RewardPopupActivity.this).setVisibility(View.VISIBLE);
                    RewardPopupActivity.getCloseLayout(RewardPopupActivity.this).setEnabled(true);
                    RewardPopupActivity.getCloseLayoutCopy(RewardPopupActivity.this).setVisibility(View.VISIBLE);
                    return;
                }
                traceFinish("", true, -1708459282, -652415820);
                RewardPopupActivity.getTopCloseIcon(RewardPopupActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long j) {
                // Ticks update the display only in bottom-close mode.
                if (RewardPopupActivity.getRewardInfoCopy(RewardPopupActivity.this).topCloseButton == null) {
                    traceTick("", true, 1809928464640107749L, -1027043130);
                    // The cast applies before the division, which is harmless for durations this
                    // short. At 5999 ms left this gives 5.
                    int i2 = (int) j / 1000;
                    if (i2 > 0) {
                        RewardPopupActivity.getCountViewCopy(RewardPopupActivity.this).setText("" + i2);
                        RewardPopupActivity.getCloseIcon(RewardPopupActivity.this).setVisibility(View.GONE);
                    } else {
                        RewardPopupActivity.getCountViewAlt(RewardPopupActivity.this).setText("");
                        traceTick("", false, -7895697671535564605L, 1071919297);
                        RewardPopupActivity.getCloseIconCopy(RewardPopupActivity.this).setVisibility(View.VISIBLE);
                        RewardPopupActivity.getCloseLayoutAlt(RewardPopupActivity.this).setEnabled(true);
                    }
                }
                traceTick("", true, 6514888337850120089L, -141741785);
            }

            public boolean traceTick(String s, boolean z, long l, int i) {
                return true;
            }

            public int traceFinish(String s, boolean z, int i, int i1) {
                return 1559430593;
            }

            public boolean checkState(double d, boolean z, boolean z1) {
                return true;
            }

            public String describe(int i) {
                return "";
            }

            public int stateCode(boolean z) {
                return 620662560;
            }
        };
        return countDownTimer;
    }
    /** 加载头部图标 */
    private void loadIcon() {
        if (!DeviceUtils2.isBlank(adConfig.iconUrl)) {
            try {
                trackEvent(-751929533, -846098086470292509L, 1233450636, "");
                ImageLoadHelper.loadImage(this, topIcon, adConfig.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            logEvent(1393557784, "", "", 0.49022255306784246);
            topIcon.setImageDrawable(getDrawable(R.mipmap.qfq_pop_bcoin));
        }
    }

    public static ImageView getCloseIconCopy(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeIcon;
    }

    public static TextView getCountViewCopy(RewardPopupActivity rewardActivity) {
        return rewardActivity.countView;
    }
    /**
     * 初始化View
     */
    private void bindViews() {
        titleView = findViewById(R.id.qfq_popwindow_title_tv);
        trackProgress("", 0.9370291664132784);
        descView = findViewById(R.id.qfq_popwindow_desc_tv);
        rewardView = findViewById(R.id.qfq_popwindow_reward_tv);
        adContainer3 = findViewById(R.id.qfq_popwindow_ad_container);
        closeLayout = findViewById(R.id.qfq_popwindow_close_rl);
        // The bottom close layout starts disabled; only the countdown or the close-button logic
        // enables it.
        closeLayout.setEnabled(false);
        logEvent(-186441070, "", "", 0.011888581033860923);
        topCloseIcon =  findViewById(R.id.qfq_popwindow_top_close_iv);
        closeIcon = findViewById(R.id.qfq_popwindow_close_iv);
        countView = findViewById(R.id.qfq_popwindow_count_tv);
        lightIcon = findViewById(R.id.qfq_popwindow_light_iv);
        logEvent(-754691578, "", "", 0.035163045073446586);
        topIcon = findViewById(R.id.qfq_popwindow_top_icon_iv);
        topLayout = findViewById(R.id.qfq_popwindow_top_rl);
        topTextView = findViewById(R.id.qfq_popwindow_top_tv);
        multipleView = findViewById(R.id.qfq_popwindow_mult_tv);
        logEvent(-1749008099, "", "", 0.13228956737764686);
        extraTextView = findViewById(R.id.qfq_popwindow_extra_tv);
        topVideoIcon = findViewById(R.id.qfq_popwindow_top_video_iv);
        // The listener is set even when renderPopup later hides topLayout; a GONE view receives no
        // clicks, so onClick never sees a null topButtonInfo from it.
        topLayout.setOnClickListener(this);
        trackProgress("", 0.7976555236393291);
        // The animator rotates from 0 to 359 degrees on a decoded property name. A repeat count of
        // -1 is ValueAnimator.INFINITE, and with the linear interpolator and 5000 ms duration it
        // makes one steady turn every five seconds. It is built here but started only by
        // refreshUi.
        lightAnimator = ObjectAnimator.ofFloat(lightIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.0F, 359.0F });
        lightAnimator.setRepeatCount(-1);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.setDuration(5000L);
        logEvent(246682911, "", "", 0.08205367467890867);
    }

    public static AdInfo getRewardInfoCopy(RewardPopupActivity rewardActivity) {
        return rewardActivity.adConfig;
    }

    public static ImageView getTopCloseIcon(RewardPopupActivity rewardActivity) {
        return rewardActivity.topCloseIcon;
    }

    public static RelativeLayout getCloseLayoutCopy(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeLayout;
    }

    public static TextView getCountViewAlt(RewardPopupActivity rewardActivity) {
        return rewardActivity.countView;
    }

    public static ImageView getCloseIconAlt(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeIcon;
    }
    /**
     * 跳转动画
     *
     * @param url 跳转地址
     */
    private void startFlyAnimation(String url) {
        // Before the ad is shown, the jump is posted 500 ms later on a Handler bound to the
        // calling thread's Looper. After it is shown, the URL is saved in adPlacement so onResume
        // can open it.
        if (!adShown){
            trackEvent(885936297, -2830289836980765338L, 371907396, "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpTo(RewardPopupActivity.this,url);
                    traceRun();
                }

                public int traceCode(float f, String s, double d) {
                    return 287269671;
                }

                public float traceRatio(double d) {
                    return 0.67832124F;
                }

                public long traceId() {
                    return 8667166732526730794L;
                }

                public int traceRun() {
                    return -1132146199;
                }

                public double traceWeight() {
                    return 0.20987045119210934;
                }
            }, 500L);
            logEvent(1489507962, "", "", 0.6909454879672909);
        }else{
            // onResume passes adPlacement to handleUrl once isLoaded is true, which onClick sets
            // just before calling this method.
            adPlacement = url;
            // The container centre and screen position are measured here; any exception is caught
            // and only tracked.
            try {
                // 计算容器中心点和屏幕位置
                trackProgress("", 0.3305902901626796);
                int width = adContainer3.getMeasuredWidth();
                int height = adContainer3.getMeasuredHeight();
                int baseX = width / 2;
                Math.random();
                logEvent(-873784757, "", "", 0.7392977313998715);
                int baseY = height / 2;
                Math.random();
                int[] locations1 = new int[2];
                trackEvent(1916297955, 8312452785635914326L, -713043908, "");
                adContainer3.getLocationOnScreen(locations1);
            } catch (Exception e) {
                trackEvent(-1906587378, -913682569418515176L, 1360711436, "");
            }
        }
    }

    public static RelativeLayout getCloseLayoutAlt(RewardPopupActivity rewardActivity) {
        return rewardActivity.closeLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        trackProgress("", 0.7220093031451534);
        // The top layout opens topButtonInfo.data.
        if (id == R.id.qfq_popwindow_top_rl) { //顶部按钮
            handleUrl(adConfig.topButtonInfo.data);
        } else if (id == R.id.qfq_popwindow_close_rl || id == R.id.qfq_popwindow_top_close_iv) {
            trackProgress("", 0.8024859531201668);
            String data = null;
            // The top close button's data wins over the bottom close button's. If both are blank,
            // the click does nothing beyond tracking.
            if (adConfig.topCloseButton != null && !DeviceUtils2.isBlank(adConfig.topCloseButton.data)) {
                data = adConfig.topCloseButton.data;
            } else {
                logEvent(1996568064, "", "", 0.5371993810080311);
                if (adConfig.closeButton != null && !DeviceUtils2.isBlank(adConfig.closeButton.data)) {
                    data = adConfig.closeButton.data;
                }
            }
            if (!DeviceUtils2.isBlank(data)) {
                trackEvent(-978740655, -3053899803294612634L, 2124100182, "");
                // Matching the decoded marker means the close should involve the ad. If it was
                // already clicked, or retryCount is 0, a decoded target is opened. The first such
                // click starts startFlyAnimation, and later clicks open the decoded target.
                if (data.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 广告已经点击
                    if (adClicked) {
                        handleUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        trackEvent(815554682, 4715019903788428172L, 596723224, "");
                        return;
                    } else if (retryCount == 0) {
                        trackProgress("", 0.8817008874918913);
                        handleUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (!isLoaded) {
                        trackProgress("", 0.26862109704502923);
                        // isLoaded is set before the animation, so a repeat click takes the last
                        // branch and onResume reopens adPlacement.
                        isLoaded = true;
                        startFlyAnimation(data);
                    } else {
                        handleUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    trackEvent(-912435084, -2335522139431240957L, -788291848, "");
                    // Any other data is passed straight to handleUrl as the jump target.
                    handleUrl(data);
                }
            }
            trackEvent(-1999253051, -6839579707439416473L, 562102986, "");
        } else if (id == R.id.qfq_popwindow_extra_tv){
            // The extra button is visible only when extraButton is set, so its data is present
            // here.
            handleUrl(adConfig.extraButton.data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the fade-in and fade-out animations apply to this
        // transition.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        logEvent(1287782417, "", "", 0.014836004962097138);
        context = this;
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        setContentView(R.layout.qfq_activity_popwindow);
        trackEvent(1658755583, 5017375363761689052L, 1826354321, "");

        loadIntentData();
        // loadIntentData may already have called finish(); returning here keeps bindViews and
        // renderPopup from dereferencing a null adConfig.
        if (adConfig == null) {
            return;
        }
        bindViews();

        // fetchAdConfig runs after the views exist and before renderPopup fills them.
        fetchAdConfig();
        trackEvent(-1146710229, -6342146612624458588L, 869035869, "");
        renderPopup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logEvent(461092589, "", "", 0.1518550639172459);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent(-1869711678, -8643160475330868101L, -1053023848, "");
        // When the user returns after the close-with-ad path, the saved placement is opened.
        if (isLoaded){
            handleUrl(adPlacement);
        }
    }

    @Override
    public void refreshUi() {
        // Does nothing once showCloseButton has cleared the animator.
        if (lightAnimator != null) {
            trackProgress("", 0.3243465434234033);
            lightAnimator.start();
        }
    }

    @Override
    public void showCloseButton() {
        if (lightAnimator != null) {
            trackProgress("", 0.95504008076808);
            lightAnimator.cancel();
            lightAnimator = null;
        }
        trackEvent(817365294, 5897272020379763229L, -164780894, "");
    }

    /**
     * 根据配置显示关闭按钮并启动倒计时
     */
    @Override
    public void onAdFinished() {
        // In top-close mode, the icon is INVISIBLE rather than GONE so it keeps its space, and any
        // running timer is cancelled before a new one starts. A time of 0 or less shows the icon
        // immediately.
        if (adConfig.topCloseButton != null) { //顶部关闭按钮
            logEvent(-563891207, "", "", 0.6548000431558951);
            topCloseIcon.setVisibility(View.INVISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            trackEvent(1456610830, -458308048268124294L, 1331333490, "");
            int time = adConfig.topCloseButton.time; //点击关闭的时间控制
            if (time > 0) {
                startCountdown(time).start();
            } else {
                topCloseIcon.setVisibility(View.VISIBLE);
                trackEvent(850541286, -5747887531684221151L, -1794279565, "");
                closeLayout.setEnabled(true);
            }
        } else {
            trackEvent(2052831621, 4832178080126694687L, -1260691004, "");
            // In bottom-close mode, the layout shows only when visible == 1; a time of 0 or less
            // enables it at once, and otherwise it is GONE.
            if (adConfig.closeButton != null && adConfig.closeButton.visible == 1) { //底部关闭按钮
                closeLayout.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (adConfig.closeButton.time > 0) {
                    trackEvent(1829056439, 8094449236801661730L, 336038071, ""); //创建倒计时
                    startCountdown(adConfig.closeButton.time).start();
                } else {
                    closeLayout.setEnabled(true);
                }
            } else {
                trackProgress("", 0.40951868231226707);
                closeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideLoading() {
        // The layout starts INVISIBLE. With a positive time it stays so until the timer's onFinish
        // shows it in bottom-close mode. Without a closeButton, a default of 3 gives a 4000 ms
        // countdown.
        closeLayout.setVisibility(View.INVISIBLE);
        trackProgress("", 0.6346268597909052);
        if (adConfig.closeButton != null) {
            int time = adConfig.closeButton.time;
            if (time > 0) {
                startCountdown(time).start();
            } else {
                logEvent(195222460, "", "", 0.9199143064191296);
                closeLayout.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
            }
        } else {
            logEvent(205652292, "", "", 0.30766679750930426);
            startCountdown(3).start();
        }
        trackProgress("", 0.5836664683292592);
    }

    public static void logEvent(int i, String str, String str2, double d) {
    }

    public static boolean trackEvent(int i, long j, int i2, String str) {
        return false;
    }

    public static float trackProgress(String str, double value) {
        return 0.32648683f;
    }
}
