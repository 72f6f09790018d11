/*
 * Shows a pop-up interstitial ad inside a frame view, with a countdown that must finish before the
 * close control can be used. The four-argument constructor drives the sequence. loadAd records the
 * code, sizes the container for the current orientation and asks AdDispatcher for an ad source.
 * initViews inflates the layout and wires the close control. loadAdView then creates the channel
 * ad, loads it into the container and starts a three-second countdown. Listener callbacks set the
 * shared flags adShowing and adClicked, and the close handler reads these together with adSource
 * and adShown to choose between removing the view from its parent and calling dismiss.
 */
package com.synovan.sdk.ads.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import com.chicken.weixungift.R;

import app.util.AdDispatcher;
import app.util.DeviceUtils2;
import app.util.ChannelFactory;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ads.splash.InterstitialAd;

public class PopAdView extends FrameLayout {

    private Context context;
    private ImageView closeIcon;
    /**
     * Set from the constructor's fullscreenMode in loadAd. initViews reads it to apply the
     * translucent theme and dark close background, so loadAd has to run before initViews.
     */
    private boolean fullscreen;
    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private String adCode;
    /**
     * One of the AdSlotParams video orientation constants. It starts as vertical, and updateSize
     * replaces it from the current configuration before it is passed to the slot builder.
     */
    private int orientation;
    /**
     * Style value returned by AdDispatcher.getOriginalityStyle for the ad's channel. It stays 0
     * when the channel is blank, and a value of 0 makes the close control remove the view
     * directly.
     */
    private int adSource;
    private AdSourceInfo adInfo;
    private InterstitialAd nativeAd;
    private AdSlotParams adConfig;
    private TextView countText;
    /**
     * Container width in pixels computed by updateSize. It is used both as the accepted ad view
     * width in the slot request and as the container's layout width.
     */
    private int containerWidth;
    private RelativeLayout closeLayout;
    private CountDownTimer countDownTimer;
    /**
     * Set to true by the listener's onAdShow. dismiss removes the view only while this is still
     * false.
     */
    private boolean adShowing = false;
    /**
     * Set by onAdClicked. Once it is true, a tap on the close control removes the view.
     */
    private boolean adClicked = false;
    /**
     * Records that the close control was already tapped once without an ad click, so the next tap
     * removes the view.
     */
    private boolean adShown;

    /**
     * Only resets the flags and defaults the orientation to vertical. It neither inflates views
     * nor loads an ad, so a view built through this constructor alone has null child view
     * references.
     */
    public PopAdView(Context context, AttributeSet attr) {
        super(context, attr);
        placeholderLong();
        adShowing = false;
        adClicked = false;
        placeholderLong();
        orientation = AdSlotParams.VIDEO_ORIENTATION_VERTICAL;
        placeholderDouble("", 9081174914677001764L, "", 2132281582);
    }

    /**
     * Runs the full setup in a fixed order. loadAd must come before initViews because applyTheme
     * reads fullscreen, and initViews must come before loadAdView because showAd and updateWidth
     * use adContainer and closeLayout. showAd casts the context to Activity, so it has to be one.
     */
    public PopAdView(Context context, AttributeSet attr, String code, boolean fullscreenMode) {
        this(context, attr);
        placeholderDouble("", -8305815999046509667L, "", -1178648598);
        this.context = context;
        isPortrait();
        placeholderLong();
        loadAd(code, fullscreenMode);
        this.initViews();
        placeholderString(557004230);
        this.loadAdView();
    }

    public static long placeholderLong() {
        return 4279127595310312153L;
    }

    public static double placeholderDouble(String s, long n, String s2, int n2) {
        return 0.20198194637076394;
    }

    public static String placeholderString(int n) {
        return "";
    }

    /**
     * Inflates the pop-up layout into this view and caches the root, container, close area, close
     * icon and countdown text. The close area starts disabled so it cannot be tapped until the
     * countdown enables it.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.qfq_activity_pop_ad, this);
        this.rootLayout = (RelativeLayout)rootView.findViewById(R.id.qfq_pop_ad_root_rl);
        placeholderString(1515349326);
        this.adContainer = (RelativeLayout)rootView.findViewById(R.id.qfq_pop_ad_container);
        this.closeLayout = (RelativeLayout)rootView.findViewById(R.id.qfq_pop_ad_close_rl);
        this.closeLayout.setEnabled(false);
        this.closeIcon = (ImageView)rootView.findViewById(R.id.qfq_pop_ad_close_iv);
        placeholderLong();
        countText = (TextView)rootView.findViewById(R.id.qfq_pop_ad_count_tv);
        // Decides what a close tap does. With adSource 0 the view is removed at once. Otherwise
        // the view is removed if the ad was clicked or if this is the second tap. On a first tap
        // without a click, adShown is set and dismiss runs instead, which removes the view only if
        // the ad never reported showing.
        this.closeLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (PopAdView.getAdSource(PopAdView.this) == 0) {
                    placeholderNotify(0.24602364586314507, false, false);
                    ((ViewGroup)PopAdView.this.getParent()).removeView((View)PopAdView.this);
                } else {
                    if (PopAdView.isAdClicked(PopAdView.this)) {
                        placeholderConfirm(606686213, 0.6477693250485792);
                        ((ViewGroup)PopAdView.this.getParent()).removeView((View)PopAdView.this);
                        return;
                    }
                    placeholderLabel(0.82687443f, 0.01848954f, 0.09923460544433849, "");
                    if (PopAdView.isAdShown(PopAdView.this)) {
                        placeholderConfirm(-636072452, 0.002331325172547083);
                        ((ViewGroup)PopAdView.this.getParent()).removeView((View)PopAdView.this);
                    } else {
                        PopAdView.setAdShown(PopAdView.this, true);
                        PopAdView.requestDismiss(PopAdView.this);
                    }
                }
            }

            public static String placeholderLabel(float f, float f2, double d, String s) {
                return "";
            }

            public static void placeholderNotify(double d, boolean b, boolean b2) {}

            public static boolean placeholderConfirm(int n, double d) {
                return true;
            }

            public static boolean placeholderCheck(float f, double d) {
                return false;
            }
        });
        placeholderLong();
        // Runs after the views are looked up because applyTheme changes rootLayout and
        // closeLayout.
        this.applyTheme(this.fullscreen);
    }

    /**
     * Acts only in fullscreen mode. It sets the root background colour from a decoded string,
     * switches the context to the translucent theme and gives the close area the black countdown
     * background. Otherwise the layout's own styling is kept.
     */
    private void applyTheme(boolean fullscreenMode) {
        if (fullscreenMode) {
            this.rootLayout.setBackgroundColor(Color.parseColor((String)StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.context.setTheme(R.style.QFQFullTranslucentTheme);
            placeholderDouble("", 6315593327334559390L, "", 896932181);
            this.closeLayout.setBackground(this.context.getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    /**
     * Configuration orientation value 1 is ORIENTATION_PORTRAIT, so landscape and undefined both
     * give false.
     */
    private boolean isPortrait() {
        Configuration configuration = this.getResources().getConfiguration();
        placeholderLong();
        if (configuration.orientation == 1) {
            return true;
        }
        return false;
    }

    /**
     * Loads the ad into the container, then applies the containerWidth computed by updateSize to
     * the container's layout params.
     */
    private void loadAdView() {
        this.showAd(this.adContainer);
        placeholderDouble("", 6221345038003773399L, "", -941283469);
        this.updateWidth();
    }

    /**
     * Writes containerWidth into the container's existing layout params. Calling setLayoutParams
     * makes the new width take effect in the next layout pass.
     */
    private void updateWidth() {
        ViewGroup.LayoutParams layoutParams = this.adContainer.getLayoutParams();
        placeholderDouble("", -769171996705297843L, "", 1761698197);
        layoutParams.width = this.containerWidth;
        this.adContainer.setLayoutParams(layoutParams);
    }

    /**
     * Hides the close area while a three-second countdown runs; createCountDown also disables it.
     */
    private void startCountDown() {
        this.closeLayout.setVisibility(View.INVISIBLE);
        this.createCountDown(3).start();
        placeholderDouble("", 9161180934032681542L, "", -36361504);
    }

    /**
     * Removes the view when the ad has not reported showing. When it has, the method only reads
     * the container's on-screen position inside a try block whose exceptions are ignored, and the
     * view stays attached.
     */
    private void dismiss() {
        if (!this.adShowing) {
            placeholderString(-1956238028);
            ((ViewGroup)this.getParent()).removeView((View)this);
        } else {
            try {
                Math.random();
                placeholderLong();
                Math.random();
                int[] location = new int[2];
                placeholderDouble("", 2759493228768037716L, "", 1925134087);
                this.adContainer.getLocationOnScreen(location);
            }
            catch (Exception ignored) {
            }
        }
        placeholderLong();
    }

    /**
     * Builds and stores a timer that reveals the close control. A positive count n gives (n + 1)
     * seconds with one-second ticks, so 3 gives 4000 ms, and zero or a negative count falls back
     * to 4000 ms. Keeping the timer in countDownTimer lets restartCountDown cancel it.
     */
    private CountDownTimer createCountDown(int adcountdown) {
        this.closeLayout.setEnabled(false);
        placeholderLong();
        long millisInFuture = 4000;
        if (adcountdown > 0) {
            millisInFuture = (adcountdown + 1) * 1000;
        }
        placeholderLong();
        this.countDownTimer = new CountDownTimer(millisInFuture, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated, so 2600 ms gives 2. A positive value is shown as
                // text and keeps the close icon hidden. At 0 the text clears, the icon shows and
                // the close area is enabled, even before onFinish runs.
                int totalSecondsLeft = (int)millisUntilFinished / 1000;
                placeholderRatio("", -928801963093351022L, 0.2552051555199233);
                if (totalSecondsLeft > 0) {
                    PopAdView.getCountText(PopAdView.this).setText("" + totalSecondsLeft);
                    PopAdView.getCloseIcon(PopAdView.this).setVisibility(View.GONE);
                } else {
                    placeholderTimestamp();
                    PopAdView.getCountText(PopAdView.this).setText("");
                    PopAdView.getCloseIcon(PopAdView.this).setVisibility(View.VISIBLE);
                    PopAdView.getCloseLayout(PopAdView.this).setEnabled(true);
                }
                placeholderTimestamp();
            }

            @Override
            public void onFinish() {
                PopAdView.getCountText(PopAdView.this).setText("");
                placeholderTimestamp();
                PopAdView.getCloseIcon(PopAdView.this).setVisibility(View.VISIBLE);
                PopAdView.getCloseLayout(PopAdView.this).setEnabled(true);
                PopAdView.getCloseLayout(PopAdView.this).setVisibility(View.VISIBLE);
                placeholderIndex(-7217897735310486393L, 148922656, -1344501616, -1197371981);
            }

            public static int placeholderIndex(long n, int n2, int n3, int n4) {
                return 1691795311;
            }

            public static long placeholderTimestamp() {
                return 757749591532437167L;
            }

            public static float placeholderRatio(String s, long n, double d) {
                return 0.96354634f;
            }
        };
        placeholderDouble("", -3482449735169909921L, "", -949242783);
        return this.countDownTimer;
    }

    /**
     * In portrait the width is the full screen width minus 76 dp, with vertical orientation. In
     * landscape it is half the screen width minus 47 dp, with horizontal orientation. For example,
     * a 1080 px portrait screen on which 76 dp converts to 228 px gives 852 px.
     */
    private void updateSize() {
        if (this.isPortrait()) {
            this.containerWidth = DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dpToPx(this.context, 76.0f);
            placeholderDouble("", -4778002222059120128L, "", 132332558);
            this.orientation = AdSlotParams.VIDEO_ORIENTATION_VERTICAL;
        } else {
            this.containerWidth = DisplayUtils.getScreenWidth(this.context) / 2 - DisplayUtils.dpToPx(this.context, 47.0f);
            this.orientation = AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL;
        }
        placeholderLong();
    }

    /**
     * Stores the code and mode, then either detaches the view for a blank code or builds the slot
     * parameters and looks up an ad source. Detaching happens only when a parent exists, which is
     * not the case while the constructor is still running.
     */
    private void loadAd(String adcode, boolean fullscreenMode) {
        this.adCode = adcode;
        placeholderLong();
        this.fullscreen = fullscreenMode;
        if (DeviceUtils2.isBlank(adcode)) {
            if (this.getParent() != null) {
                ((ViewGroup)this.getParent()).removeView((View)this);
            }
            placeholderString(-734063667);
        } else {
            this.updateSize();
            placeholderDouble("", 4063321233612115306L, "", -1395522620);
            // updateSize has to run first so the builder receives the computed width and
            // orientation. The accepted height is passed as 0.
            this.adConfig = new AdSlotParams.Builder().adCode(adcode).adViewAcceptedSize(this.containerWidth, 0).orientation(this.orientation).build();
            AdSlotParams adSlotParams = this.adConfig;
            AdSourceInfo adSourceInfo = AdDispatcher.loadAd(adSlotParams.getAdCode(), 0);
            this.adInfo = adSourceInfo;
            // A missing source or a blank ad id leaves nothing to show, although adInfo still
            // holds the returned value.
            if (adSourceInfo == null || DeviceUtils2.isBlank(adSourceInfo.getAdId())) {
                placeholderString(1538168041);
                if (this.getParent() != null) {
                    ((ViewGroup)this.getParent()).removeView((View)this);
                }
            } else {
                placeholderDouble("", -4884945062549647290L, "", -1102070347);
                // adSource is set only when the source names a channel. Otherwise it keeps its
                // default of 0, which the close handler treats as remove-immediately.
                if (!DeviceUtils2.isBlank(this.adInfo.getChannel())) {
                    int originalityStyle = AdDispatcher.getOriginalityStyle(adcode, this.adInfo.getChannel());
                    this.adSource = originalityStyle;
                }
                placeholderLong();
            }
        }
    }

    /**
     * Creates the channel ad from the stored source and slot parameters, and detaches the view if
     * none is created. The listener marks the ad as showing and restarts the countdown on show,
     * records clicks, and on error makes the close area visible. The first countdown starts right
     * after the load request, before any callback arrives.
     */
    public void showAd(RelativeLayout adContainer) {
        AdSourceInfo adSourceInfo = this.adInfo;
        AdSlotParams adSlotParams = this.adConfig;
        this.nativeAd = ChannelFactory.createChannel(adSourceInfo, adSlotParams, (Activity)this.context);
        placeholderLong();
        if (this.nativeAd == null) {
            if (this.getParent() != null) {
                ((ViewGroup)this.getParent()).removeView((View)this);
            }
            return;
        }
        placeholderString(586000913);
        this.nativeAd.loadInterstitialView(adContainer, new InterstitialAd.InterstitialListener(){

            @Override
            public void onAdShow() {
                PopAdView.setAdShowing(PopAdView.this, true);
                placeholderStamp(0.24197191f, 0.11974945181491536, 0.8964729045528653);
                // A fresh countdown starts from the show event, so the close control waits three
                // seconds after the ad is actually displayed.
                PopAdView.this.restartCountDown();
            }

            @Override
            public void onAdClicked() {
                PopAdView.setAdClicked(PopAdView.this, true);
                placeholderStamp(0.25343657f, 0.8775413338031642, 0.0036047636961963336);
            }

            @Override
            public void onError(int code, String message) {
                // Only the visibility changes here; the close area stays disabled until the
                // running timer enables it.
                PopAdView.getCloseLayout(PopAdView.this).setVisibility(View.VISIBLE);
            }

            public static long placeholderStamp(float f, double d, double d2) {
                return -8300470005106629209L;
            }

            public static long placeholderToken(long n, String s, int n2, String s2) {
                return -2382398186226121194L;
            }
        });
        placeholderString(-1914775553);
        this.startCountDown();
    }

    /**
     * Cancels any running timer so two timers cannot both toggle the close control, then starts a
     * new three-second one. Unlike startCountDown it makes the close area visible, although
     * createCountDown still disables it until the timer finishes.
     */
    public void restartCountDown() {
        if (this.countDownTimer != null) {
            placeholderLong();
            this.countDownTimer.cancel();
        }
        if (this.closeLayout != null) {
            placeholderString(-112841240);
            this.closeLayout.setVisibility(View.VISIBLE);
            this.createCountDown(3).start();
        }
    }

    /**
     * These static accessors give the anonymous listener and timer classes access to the private
     * fields.
     */
    public static int getAdSource(PopAdView x0) {
        return x0.adSource;
    }

    public static void requestDismiss(PopAdView x0) {
        x0.dismiss();
    }

    public static boolean isAdClicked(PopAdView x0) {
        return x0.adClicked;
    }

    public static boolean isAdShown(PopAdView x0) {
        return x0.adShown;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static boolean setAdClicked(PopAdView x0, boolean x1) {
        x0.adClicked = x1;
        return x1;
    }

    public static boolean setAdShown(PopAdView x0, boolean x1) {
        x0.adShown = x1;
        return x1;
    }

    public static RelativeLayout getCloseLayout(PopAdView x0) {
        return x0.closeLayout;
    }

    public static TextView getCountText(PopAdView x0) {
        return x0.countText;
    }

    public static ImageView getCloseIcon(PopAdView x0) {
        return x0.closeIcon;
    }

    public static boolean setAdShowing(PopAdView x0, boolean x1) {
        x0.adShowing = x1;
        return x1;
    }

}
