/*
 * Holds back the base splash ad until an anti-addiction check and a teenager-mode choice have been
 * made. loadSplashAdNow reads an ID card number from MMKV. If there is none, it shows the age
 * hint, the health advice and the anti-addiction dialog. Once an ID is present or verified, a
 * stored teenager password leads straight to the base class's loadSplashAdNow; otherwise the
 * teenager-mode entry dialog opens. Closing that dialog, or an "OPEN_TEENAGERS_MODE" EventBus
 * message, then starts the base ad load. The activity registers on the default EventBus in
 * onCreate and unregisters in onDestroy.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.analytics.AdSdk;
import app.analytics.Services;
import event.EventMessage;
import app.sdk.core.splash.ui.SplashActivity;
import app.support.ApiUrls;

import annotation.NotNullMarker;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;

/**
 * 自定义闪屏Activity
 */
public class CustomSplashActivity extends SplashActivity {

    /**
     * Set in bindViews and stays null until then, which is why loadSplashAdNow null-checks both
     * views before changing their visibility.
     */
    private ImageView appropriateAgeIcon;// 适龄提示icon
    private LinearLayout healthAdviceLayout;// 健康忠告
    // 弹框
    private AntiAddictionDialogFragment antiAddictionFragment;
    /**
     * Created lazily and reused; messageEvent dismisses it when teenager mode is switched on from
     * the password screen.
     */
    private TeenagersModeEntryDialogFragment teenagersModeEntryFragment;

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 防沉迷
     */
    private void showAntiAddictionDialog() {
        // The dialog and its listener are built once, so later calls show the same instance again.
        if (antiAddictionFragment == null) {
            antiAddictionFragment = new AntiAddictionDialogFragment();
            antiAddictionFragment.setOnVerifiedListener(new AntiAddictionDialogFragment.OnVerifiedListener() {
                @Override
                public void onVerified() {
                    // This calls the base class's version directly, which skips this class's
                    // override and so does not repeat the ID and password checks.
                    if (hasTeenagersPasswordSet()) {
                        CustomSplashActivity.super.loadSplashAdNow();
                    } else {
                        // 2.青少年模式入口
                        showTeenagersModeEntry();
                    }
                }
            });
        }
        // A destroyed fragment manager is skipped, and isAdded prevents showing a dialog that is
        // already attached.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!antiAddictionFragment.isAdded()) {
                antiAddictionFragment.show(getSupportFragmentManager(), "anti-addiction");
            }
        }
    }

    /**
     * 是否设置过青少年模式密码
     */
    private boolean hasTeenagersPasswordSet() {
        // The empty default makes a missing key count as no password, as does a password cleared
        // to "" by TeenagersOpenStatusActivity.
        String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD", "");
        if (!StringUtils.isEmpty(password)) {
            return true;
        }
        return false;
    }

    /**
     * 展示青少年模式入口
     */
    private void showTeenagersModeEntry() {
        if (teenagersModeEntryFragment == null) {
            teenagersModeEntryFragment = new TeenagersModeEntryDialogFragment();
            teenagersModeEntryFragment.setOnCloseListener(new TeenagersModeEntryDialogFragment.OnCloseListener() {
                @Override
                public void close() {
                    // Closing the entry dialog without setting a password still moves on to the
                    // base splash ad.
                    CustomSplashActivity.super.loadSplashAdNow();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!teenagersModeEntryFragment.isAdded()) {
                teenagersModeEntryFragment.show(getSupportFragmentManager(), "teenager_entry");
            }
        }
    }


    /**
     * TeenagersSetPassWordActivity posts this once a password is confirmed. Delivery is on the
     * main thread, where dismiss and the ad load run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage event) {

        if (event != null && !StringUtils.isEmpty(event.type)) {
            if (event.type.equals("OPEN_TEENAGERS_MODE")) {
                if (teenagersModeEntryFragment != null) {
                    teenagersModeEntryFragment.dismiss();
                }

                CustomSplashActivity.super.loadSplashAdNow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getRequestedOrientation() {
        // Fixes the splash screen to portrait.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isCustomSplash() {
        // Returns true only when the app id is "0", the ad service is ready and ApiUrls.enabled is
        // still false. It then sets that flag, so a second call with the same conditions returns
        // false.
        String appId = AdSdk.getAppId();
        if (StringUtils.isEmpty(appId)) {
            return false;
        }
        // 仅首次返回 true
        if (appId.equals("0") && Services.getAdService().isReady() && !ApiUrls.enabled) {
            ApiUrls.enabled = true;
            return true;
        }
        return false;
    }

    @Override
    public void notifySplashResult(boolean isExpired) {
        String result = "onSdkInitResult--->" + isExpired;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        appropriateAgeIcon = findViewById(R.id.iv_appropriate_age_icon);
        healthAdviceLayout = findViewById(R.id.ll_health_advice);
    }


    @Override
    public void onLoadFinished() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_splash;
    }

    /**
     * 加载闪屏
     */
    @Override
    public void loadSplashAdNow() {
        // 1. 防沉迷
        String id = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");
        // With no stored ID number, the age and health notices are made visible and the
        // anti-addiction dialog carries the flow on.
        if (StringUtils.isEmpty(id)) {
            if (appropriateAgeIcon != null) {
                appropriateAgeIcon.setVisibility(View.VISIBLE);
            }
            if (healthAdviceLayout != null) {
                healthAdviceLayout.setVisibility(View.VISIBLE);
            }
            showAntiAddictionDialog();
        } else {
            // 2.青少年模式相关
            if (hasTeenagersPasswordSet()) {
                // An ID is stored and a teenager password exists, so the base ad loads with no
                // dialog.
                super.loadSplashAdNow();
            } else {
                // 3.青少年模式入口
                showTeenagersModeEntry();
            }
        }
    }


    @Override
    public void onLoginSuccess() {
        startSplash(true);
    }
}
