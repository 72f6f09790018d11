/*
 * Sets up the app at startup by filling in hooks that its base class calls. onCreate registers
 * lifecycle callbacks only when the ad SDK's app id equals "0". createAppConfig builds a session
 * config from fixed builder values, adding the TD_APP_KEY manifest metadata when it is present.
 * initAdSdk opens the greenDAO database and then loads the reward, login and ad-switch settings.
 * getCrashHandler points splash handling at CustomSplashActivity, and getMainActivityClass2 names
 * MyWebViewActivity as the main page.
 */
package cn.evrizo.raise_chickens;

import android.content.Context;
import android.util.Log;

import app.analytics.AdSdk;
import app.splash.BaseSplashActivity;
import app.chicken.ChickenDatabase;
import app.chicken.ChickenOpenHelper;
import lifecycle.AppLifecycleCallbacks;
import app.reward.AdSwitchConfig;
import app.reward.LoginWayConfig;
import app.reward.RewardConfig;
import app.config3.SessionConfig;
import app.util3.ChannelUtils;
import app.util3.NumberFormatUtil;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

import com.blankj.utilcode.util.StringUtils;

import app.sdk.ad.splash.SplashConfig;

import org.greenrobot.greendao.database.Database;

/**
 * 应用入口 Application
 * <p>
 * 继承自 {@link BaseSplashActivity}，负责应用启动时的各模块初始化，
 * 包括会话配置、广告 SDK、数据库等。
 */
public class RaiseChickenApplication extends BaseSplashActivity {

    public static final String TAG = RaiseChickenApplication.class.getSimpleName();

    @Override
    public void initBaseConfig() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String appid = AdSdk.getAppId();
        // A null or empty id skips the whole check, so no lifecycle callbacks are registered in
        // that case.
        if (!StringUtils.isEmpty(appid)) {
            String FALAG_APPONLINE = "0";
            boolean isOnline = false;
            // Only an id of exactly "0" sets isOnline, so any other non-empty id also leaves the
            // callbacks unregistered.
            if (appid.equals(FALAG_APPONLINE)) {
                isOnline = true;
            }
            if (isOnline) {
                registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
            }
        }
    }

    @Override
    public void prepareSplash() {

    }

    @Override
    public SessionConfig createAppConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        SessionConfig.Builder builder1 = builder.withFallbackVersion("YOUR_APP_ID")
                .withAppVersion("YOUR_APP_SECRET")
                .withAutoRefresh(false)
                .withPendingFlag(false);
        SessionConfig.Builder builder2 = builder1.withInitialized(false)
                .withSource("C3:9D:F2:17:90:3D:B8:6D:C8:94:73:80:F1:07:A7:C0")
                .withAutoRefresh(false)
                .withPinned(true);
        // The value comes from the manifest metadata, and the extra is added only when it is
        // non-empty, so a missing key leaves it out of the built config entirely.
        String tdKey = ChannelUtils.readMetaData(this, "TD_APP_KEY");
        if (!StringUtils.isEmpty(tdKey)) {
            builder2.withExtra("TD_APP_KEY", tdKey);
        }
        builder2.withExtra("flavor", "weixungift");
        SessionConfig build = builder2.build();
        return build;
    }

    @Override
    public void initAdSdk() {
        super.initAdSdk();
        // The steps run in a fixed order: base SDK setup, then the database, then the reward,
        // login and ad-switch config loads.
        initDatabase();

        // 从配置中读取AB测试任务类型个性化配置
        int missionType = NumberFormatUtil.readIntValue("ABTEST_MISSION_TYPE_3");
        // 加载奖励配置
        RewardConfig.getInstance().loadConfig(missionType);

        // 加载登录配置
        LoginWayConfig.getInstance().loadLoginConfig();

        // 加载广告开关配置
        AdSwitchConfig.get().loadAdConfig();

    }

    @Override
    public SplashConfig getCrashHandler() {
        // The base handler is reused when it exists, and a new SplashConfig is created only when
        // the base returns null; either way the splash activity is overridden below.
        SplashConfig handler = super.getCrashHandler();
        if (handler == null) {
            handler = new SplashConfig();
        }

        handler.setSplashActivity(CustomSplashActivity.class);
        handler.setOriginalLogicLoadSplash(true);

        return handler;
    }

    /**
     * 获取主入口页面
     */
    @Override
    public Class getMainActivityClass2() {
        return MyWebViewActivity.class;
    }

    public void initDatabase() {
        try {
            // The database is opened only when no session is set yet, so repeated calls reuse the
            // existing session instead of opening another helper on the same file.
            if (ChickenDatabase.getInstance().getDaoSession() == null) {
                ChickenOpenHelper helper = new ChickenOpenHelper(this, "chicken-db.db");
                Database sqLiteDatabase = helper.getWritableDb();
                DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);
                ChickenDatabase.getInstance().setDaoSession(daoMaster.newSession());
            }
        } catch (Exception e) {
            // Any failure while opening is logged and swallowed rather than rethrown, so startup
            // continues even when no session could be set here.
            e.printStackTrace();
            Log.e(TAG, "e--->" + e.getMessage());
        }
    }
}
