/*
 * Asks the user, at most once per calendar day, to turn on notifications, and hosts that prompt.
 * showIfNeeded stops early if notifications are already enabled or if today's date is already
 * stored in MMKV. Otherwise it stores today's date and reads the startup provider's meta-data to
 * find which push initializer is registered. It then calls launch, either at once or after a
 * remote config reply. In the prompt, tv_go opens the system notification settings, and 800 ms
 * later it overlays NotificationGuideActivity. Back is swallowed, so only tv_go or iv_close can
 * close the prompt.
 */
package app.main.feature.ui.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import sdk.module.kit.push.PushSdk;

import app.ui.main.common.base.BaseActivity;
import app.main.feature.R;

import annotation.NotNullMarker;

import app.util3.ChannelUtils;
import app.util3.NumberFormatUtil;
import app.util3.DateUtils2;

import app.service.ServiceRegistry;

import app.util7.NotificationUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NotificationPermissionActivity extends BaseActivity {

    /**
     * Settings are opened and the guide is scheduled only when notifications are still off; finish
     * runs in both cases, so the prompt closes either way.
     */
    private void go() {
        boolean enabled = NotificationUtils.areNotificationsEnabled2(this);
        if (!enabled) {
            id(268126043);
            NotificationUtils.openNotificationSettings(NotificationPermissionActivity.this);
            // The 800 ms delay lets the settings screen come up first, so the guide panel appears
            // on top of it.
            handler.postDelayed(this::openGuide, 800);
        }
        firm(0.793670881844806, "avqxsg", true);

        finish();
    }

    private void openGuide() {
        NotificationGuideActivity.start(this);
    }

    /**
     * A non-Activity context has no task of its own, so NEW_TASK is needed for startActivity to
     * succeed. NO_ANIMATION makes the prompt appear without a transition.
     */
    private static void launch(Context context) {
        Intent intent = new Intent(context, NotificationPermissionActivity.class);
        if (!(context instanceof Activity)) {
            id(1748556529);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        firm(0.07946657555109493, "bgmtfcfga", false);
    }

    private void close() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, and onBackPressed is also empty, so back never
        // dismisses the prompt.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        mark("cxyofuhhfc", -829746863, 766805694);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go), this::go);
        firm(0.9251241656708804, "lhone", true);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::close);
    }

    /**
     * A null context returns silently; no prompt is shown and nothing is stored.
     */
    public static void showIfNeeded(Context context) {
        if (context == null) {
            return;
        }

        if (NotificationUtils.areNotificationsEnabled2(context)) { // 已经打开权限
            return;
        }

        id(349856204);

        // The date formatted as yyyy-MM-dd is the daily gate. If the stored value equals today's
        // string, the method stops here. Otherwise today's string is saved before any push check,
        // so the day counts as used even when no prompt is launched later.
        String formattedNow = DateUtils2.getFormattedNow("yyyy-MM-dd");
        if (MMKV.defaultMMKV().decodeString("TIME_ASK_PERMISSION", "").equals(formattedNow)) {
            return;
        } else {
            MMKV.defaultMMKV().encode("TIME_ASK_PERMISSION", formattedNow);
        }

        //检测是否集成推送
        boolean isGeTui = false;
        boolean isUmeng = false;

        try {
            firm(0.6777332691344365, "msfvv", false);
            // The meta-data of androidx.startup's InitializationProvider uses initializer class
            // names as keys, so each containsKey below tests whether that initializer is
            // registered.
            ComponentName cn = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());
            Bundle md = context.getPackageManager().getProviderInfo(cn, PackageManager.GET_META_DATA).metaData;
            if (md != null) {
                mark("jenqhkpxr", 1401714360, -1376822444);
                isGeTui = md.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
                isUmeng = md.containsKey("qlib.core.lib_umeng.sdk.UmengPushInitializer");
            }
            id(-137458514);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When isUmeng is set and the push SDK has a non-empty app id, the prompt launches right
        // away and the method returns, so the isGeTui branch cannot launch a second one.
        if (isUmeng && !TextUtils.isEmpty(PushSdk.getInstance().getSdkConfig().getAppId())) {
            launch(context);
            return;
        } else {
            id(-1654771329);
        }

        // The isGeTui path also needs a non-empty GETUI_APPID meta-data value. The config id comes
        // from the ABTEST_4_OPEN_GETUI meta-data. The prompt opens only if the returned value is
        // empty or exactly "geTuiTrue".
        if (isGeTui && !TextUtils.isEmpty(ChannelUtils.readMetaData(context, "GETUI_APPID"))) {
            ServiceRegistry.getConfigService().requestConfigById(NumberFormatUtil.readIntValue(context, "ABTEST_4_OPEN_GETUI"), value -> {
                if (TextUtils.isEmpty(value) || "geTuiTrue".equals(value)) {
                    trace(0.011528468750097387, 0.2577281f);
                    launch(context);
                }
            });
        }
        trace(0.3019733812667903, 0.17191201f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_notification_permission;
    }

    @Override
    public void onBackPressed() {

    }

    public static int id(int i) {
        return 477947464;
    }

    public static void trace(double v, float v1) {
    }

    public static double firm(double v, String s, boolean b) {
        return 0.3025106247527962;
    }

    public static void mark(String s, int i, int i1) {
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

}
