/*
 * Extends the main activity base with anti-addiction checks, an A/B-tested bottom tab layout and
 * extra web page routes. Each resume after home is shown reads usage time, the teenager password
 * and the ID number from MMKV. It then shows at most one of two tip dialogs, and the teenager one
 * wins when both apply. When the ad service is enabled, showMainContent fetches an A/B result,
 * saves the first non-default group under abtest_tab and keeps using that saved group afterwards,
 * loading the matching asset tab file before handing over to the base. After onFinish, a tab
 * listener sends a statistics event when the red packet tab is selected.
 */
package cn.evrizo.raise_chickens;

import android.content.Intent;
import android.content.res.Configuration;

import annotation.NonNullAnnotation;

import androidx.annotation.NonNull;

import ad.config.AppConfig;

import app.config6.AbTestLoader;
import app.analytics.AdSdk;
import app.analytics.Services;
import app.coin.ApiUrls;
import app.ui.lib.page.main.MainActivityBase;
import app.support.IdentityUtils;
import app.module.ModuleRegistry;
import app.service.ServiceRegistry;
import app.util3.FileUtil;
import app.util3.NumberFormatUtil;
import app.webview.TitleBarConfig;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import com.app.core.widget.TabBarView;

import org.json.JSONObject;

import app.callback.LoadingStateManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqStringUtil;

public class RaiseChickenMainActivity extends MainActivityBase {

    /**
     * This flag is checked before logging a red packet tab selection and is reset to true after
     * every selection.
     */
    private boolean canSelectTab = true;

    /**
     * Both dialog fragments are created lazily and kept, so the show methods reuse the same
     * instance and can check isAdded on it.
     */
    private AntiAddictionTipsDialogFragment antiAddictionTipsFragment;
    private TeenagerModeTipsDialogFragment teenagerModeTipsFragment;

    /**
     * 青少年模式使用时长是否已达 40 分钟
     */
    private boolean isTeenagerTimeExceeded() {
        String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        String password1 = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        // This check is true only when the ad service is enabled and the app id is exactly "0";
        // without that, the method returns false whatever the stored time.
        boolean isOnline = Services.getAdService().isEnabled() && !StringUtils.isEmpty(AdSdk.getAppId()) && AdSdk.getAppId().equals("0");
        if (isOnline && !StringUtils.isEmpty(password)) {
            long useTime = MMKV.defaultMMKV().decodeLong("TEENAGER_MODE_USE_TIME");
            // 2,400,000 ms / 60,000 = 40 minutes, and reaching the limit exactly counts as
            // exceeded.
            return useTime >= 2400000L;
        }
        return false;
    }

    private void showAntiAddictionTips() {
        if (antiAddictionTipsFragment == null) {
            antiAddictionTipsFragment = new AntiAddictionTipsDialogFragment();
        }
        // Showing is skipped when the fragment manager is destroyed or the dialog is already
        // added, so repeated resumes do not stack the same dialog.
        if (!getSupportFragmentManager().isDestroyed() && !antiAddictionTipsFragment.isAdded()) {
            antiAddictionTipsFragment.show(getSupportFragmentManager(), "antiAddictionTips");
        }

    }

    /**
     * 判断未成年时长是否超总
     */
    private boolean isUnderageUsageExceeded() {
        boolean isOnline = Services.getAdService().isEnabled() && !StringUtils.isEmpty(AdSdk.getAppId()) && AdSdk.getAppId().equals("0");
        if (isOnline){
            long totalUsageTime = MMKV.defaultMMKV().decodeLong("APP_USE_TIME"); // 获取累计使用时长
            String idNumber = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");
            int age = 0;
            // When no ID number is stored, age stays 0 and so counts as under 18; usage alone then
            // decides the result.
            if (!StringUtils.isEmpty(idNumber)) {
                age = IdentityUtils.getAgeFromIdCard(idNumber);
            }
            // 10,800,000 ms is 3 hours, and the comparison is strict, so exactly 3 hours does not
            // trigger.
            if (totalUsageTime > 10800000L && age < 18) {
                return true;
            }
        }
        return false;
    }

    private void showTeenagerModeTips() {
        if (teenagerModeTipsFragment == null) {
            teenagerModeTipsFragment = new TeenagerModeTipsDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !teenagerModeTipsFragment.isAdded()) {
            teenagerModeTipsFragment.show(getSupportFragmentManager(), "teenagerModeTips");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull @NonNullAnnotation Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean exit = intent.getBooleanExtra("TAG_EXIT", false);
            if (exit) {
                // An intent carrying TAG_EXIT=true ends the whole process here instead of
                // finishing just this activity.
                System.exit(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run only once the base reports home as shown. Both limits are evaluated, but the
        // else-if shows only one dialog, with teenager mode first.
        if (homeShown) {
            boolean isTeenagerTimeExceeded = isTeenagerTimeExceeded();
            boolean isUnderageUsageExceeded = isUnderageUsageExceeded();

            if (isTeenagerTimeExceeded) {
                showTeenagerModeTips();
            } else if (isUnderageUsageExceeded) {
                showAntiAddictionTips();
            }
        }
    }

    public void setupTabSelectionListener() {
        if (tabPager != null) {
            // The red packet position is looked up once, when the listener is attached, and is
            // compared on every later selection.
            final int redPacketPosition = tabPager.getModuleTmpPos("RED_PACKET_GROUP");
            tabPager.setOnTabSelectedListener(new TabBarView.OnTabSelectedListener() {

                @Override
                public void onTabSelected(int position) {
                    if (canSelectTab && position == redPacketPosition) {
                        QfqStatistics.create("redPacketGroupPv").params("redpacketgroup_Pv_source", "底部tab").send();
                    }
                    canSelectTab = true;
                }
            });
        }
    }

    @Override
    public void onStartupFinished() {

    }

    @Override
    public boolean shouldLogin() {
        return true;
    }

    @Override
    public void initUi() {
    }

    @Override
    public void showMainContent() {
        // With the ad service on, the base content is shown from the async A/B callback, and the
        // return stops it from also being shown directly below.
        if (Services.getAdService().isEnabled()) {
            AbTestLoader abTestLoader = new AbTestLoader();
            abTestLoader.loadAbTest(NumberFormatUtil.readIntValue("ABTEST_TAB"), new LoadingStateManager() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        String parameters = jsonObject.optString("parameters");
                        // An empty or "default" parameter stores nothing and leaves the base tab
                        // layout unchanged.
                        if (!StringUtils.isEmpty(parameters) && !("default".equals(parameters))) {
                            try {
                                String abtestTab = MMKV.defaultMMKV().decodeString("abtest_tab", "");
                                // The first non-default group received is persisted, and later
                                // responses are ignored in favour of the stored group, so a device
                                // stays in one group across launches.
                                if (StringUtils.isEmpty(abtestTab)) {
                                    MMKV.defaultMMKV().encode("abtest_tab", parameters);
                                    loadLocalTabs(parameters);
                                } else {
                                    loadLocalTabs(abtestTab);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // This runs on every callback, including a null response or a parse failure,
                    // so the main content appears whatever the A/B outcome.
                    RaiseChickenMainActivity.super.showMainContent();
                }
            });
            return;
        }
        super.showMainContent();
    }

    @Override
    public void onFinish(int from) {
        super.onFinish(from);
        // The listener is attached after the base finishes; when tabPager is still null at that
        // point, no red packet events are recorded.
        setupTabSelectionListener();
    }

    @Override
    public boolean openWebPage(String str) {
        boolean isOpen = super.openWebPage(str);

        // The custom keys are tried only when the base declines the page, and the method still
        // returns the base's false even when a key below handled it.
        if (!isOpen) {
            switch (str) {
                case "QFQ_SETTING":
                    startActivity(new Intent(this, UserSettingActivity.class));
                    break;
                case "qfq_video_withdraw":
                    if (ServiceRegistry.getShareService() != null) {
                        // The withdraw page URL is the web host followed directly by the account
                        // path, and it is passed to the share service as the title bar subtitle.
                        String strUrl = String.format("%sluckybrush/account/withdraw", ApiUrls.getWeb3Host());
                        TitleBarConfig titleBarConfig = new TitleBarConfig();
                        ServiceRegistry.getShareService().openWebPage(this, titleBarConfig.setSubtitle(strUrl));
                    }
                    break;
            }
        }

        return isOpen;
    }

    @Override
    public void prepareStartup() {
    }

    @Override
    public Runnable createStartupTask() {
        return null;
    }

    public void loadLocalTabs(String abtestTab) {
        String json = null;
        String group = null;
        // Only "tab1" and "tab2" map to asset files; any other value leaves json null, so nothing
        // is changed and no event is sent.
        if (abtestTab.equals("tab1")) {
            json = FileUtil.readAssetText(this, "local_tab/tab1.json");
            group = "养鸡";
        } else if (abtestTab.equals("tab2")) {
            json = FileUtil.readAssetText(this, "local_tab/tab2.json");
            group = "红包";
        }
        if (!QfqStringUtil.isStringEmpty(json)) {
            // Every space is stripped from the asset text before parsing, including spaces inside
            // string values.
            json = json.replaceAll(" ", "");

            AppConfig.BottomNavigationList updateConfig = QfqStringUtil.fromJson(json, AppConfig.BottomNavigationList.class);
            if (updateConfig != null) {

                // The parsed list replaces the registry's bottom navigation, and the statistics
                // event is sent only after a successful parse.
                ModuleRegistry.getInstance().setBottomNavigation(updateConfig);
                if (!QfqStringUtil.isStringEmpty(group)) {
                    QfqStatistics.create("chickenTabABTest").params("chicken_ab_group", group).send();
                }
            }
        }
    }
}
