/*
 * Coordinates startup login for the main process through a single shared instance. init stores and
 * fills in a SessionConfig (campaign id, channel, ids read from manifest meta-data), registers a
 * foreground/background observer and builds the InitCallback. initSdk or startSdk then starts the
 * ad SDK; that callback runs an injected Task, a silent auto-login or a direct login, and then
 * sets up mini-program launching. login authenticates through the ad service, stores the user
 * profile, reports SDK info and calls notifyLoginResult, which records the outcome and passes it
 * to the registered callbacks. init must run before initSdk, startSdk or setAuthListener, because
 * it resets that state.
 */
package com.app.main.login;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ad.config.AppConfig;
import ad.config.MemberInfo;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import com.app.main.R;
import app.sdk.core.net.HttpRequest;
import app.sdk.ad.splash.PrivacyActivity;
import app.sdk.ad.splash.SplashManager;
import app.core.ads.loader.AdLoaderImpl;
import app.core.ads.loader.ConfigLoaderImpl;
import app.core.ads.loader.DataLoaderImpl;
import app.core.ads.loader.NetworkLoaderImpl;
import app.core.ads.loader.ReportEventLoaderImpl;
import app.core.ads.loader.StatisticsLoaderImpl;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.config3.DefaultResultCallback;
import app.config3.ResultCallback;
import app.config3.SessionConfig;
import app.config3.Task;

import thirdparty.ThirdPartyInfo;

import app.util7.AppUtils2;
import app.util7.ToastUtils2;

import session.AdSessionManager;

import ads.splash.AdServiceHolder;
import ads.splash.AdsFacade;
import ads.splash.InitCallback;
import ads.splash.SdkInitParams;

import app.coin.ApiUrls;
import app.coin.CoinCenter;
import app.coin.UserProfile;

import app.share.LoginState;

import app.analytics.AdSdk;
import app.analytics.SensorsTracker;
import app.analytics.Services;

import app.module.ModuleRegistry;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class LoginManager {

    private static final String TAG = "mdog4";

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance
     * getInstance can return.
     */
    private static final LoginManager INSTANCE = new LoginManager();
    // 应用是否处于前台
    private static final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    /**
     * Listeners waiting for a login outcome. addCallback keeps duplicates out, a success empties
     * the list, and a failure leaves it intact so the same listeners hear the next attempt.
     */
    private final List<ResultCallback> callbacks = new ArrayList<>();
    // 是否登录成功
    private Boolean loginResult = null;
    /**
     * Set to 0 on reset, init failure and logout, 1 when no stored openid exists, 3 by failLogin
     * and 4 when login starts; isLoginInProgress reads it.
     */
    private byte loginStep = 0;
    /**
     * Caps bindWechatInfo at one automatic retry. Only resetState and logout zero it, so once a
     * retry has happened, later bind failures in the same session go straight to the toast.
     */
    private int retryCount = 0;
    /**
     * True once privacy has been accepted or startSdk has begun; startSdk returns early while it
     * is true.
     */
    private boolean sdkStarted;
    // 启动器配置
    private SessionConfig sdkConfig;
    /**
     * Plain holder set by callers; resetState clears it.
     */
    private ThirdPartyInfo thirdPartyInfo;
    // SDK 初始化回调
    private InitCallback initCallback;
    /**
     * When set, replaces the whole login decision in the SDK success callback. resetState nulls
     * it, so it must be set after init.
     */
    private Task authListener;

    private boolean autoLoginPending = false;

    // 命中白名单的应用不走自动登录，直接登录
    private Set<String> whitelist = new HashSet<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the statistics and event loaders in every process, but the rest runs only in the
     * main process. resetState runs before the config is stored, so callbacks added before init
     * are dropped.
     */
    public void init(Application application, SessionConfig sessionConfig) {
        QfqStatistics.init(new StatisticsLoaderImpl());//统计
        QfqReportEvent.init(new ReportEventLoaderImpl());//业务事件

        // 其他进程直接阻止app的后续加载
        if (!AppUtils2.isMainProcess(application)) {
            // Returning here, before the null check, means secondary processes never throw even
            // when sessionConfig is null.
            return;
        }
        if (sessionConfig == null) {
            throw new IllegalArgumentException();
        }

        // 重置内部变量
        resetState();
        //注册前后台监听
        registerLifecycleObserver();
         // 获取到配置
        this.sdkConfig = sessionConfig;
        // Falls back to the app_name string resource when the caller gave no campaign id.
        if (TextUtils.isEmpty(sessionConfig.getCampaignId())) {
            //未设置时使用应用名
            sessionConfig.setCampaignId(application.getString(R.string.app_name));
        }
        //设置渠道
        sessionConfig.setToken(getChannel(application));
        //从 meta-data 读取 appId
        String appId = AppUtils2.getMetaDataValue(application, "QFQ_APP_ID");
        // Meta-data only overrides the config when present; otherwise the caller's value stays.
        if (!TextUtils.isEmpty(appId)) {
            sessionConfig.setFallbackVersion(appId);
        }
        //从 meta-data 读取 appMd5
        String appMd5 = AppUtils2.getMetaDataValue(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(appMd5)) {
            sessionConfig.setAppVersion(appMd5);
        }

        // 注册监听
        initCallback = new InitCallback() {
            // A failed SDK init resets the step to 0 and reports failure, so every listener
            // receives onFailure and then onResult(false).
            @Override
            public void onFailure(String errorMsg) {
                loginStep = 0;
                Log.e(TAG, "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                notifyLoginResult(false, "SDK初始化失败：" + errorMsg);
            }

            @Override
            public void onSuccess() {
                // The first matching branch wins: an injected authListener, then tryAutoLogin when
                // in debug mode and either the ad service is enabled or the user has not opted
                // out, otherwise a direct login with no openid. Example: debug true, ad service
                // disabled, opted out true leads to login(application, null). WeChat mini-program
                // setup runs after whichever branch ran.
                if (null != authListener) {
                    authListener.execute();
                }
                // 首先进行 自动登录
                else if (sdkConfig.isDebugMode() && (Services.getAdService().isEnabled() || !sdkConfig.isOptedOut())) {
                    tryAutoLogin(application);
                } else {
                    Log.e(TAG, "开始登录 ");
                    login(application, null);
                }
                //初始化微信小程序跳转
                initWeChat(application);
            }
        };
        // Records whether privacy was already accepted. When it was, startSdk will later return
        // early, so initSdk is the path that starts the SDK.
        sdkStarted = hasPrivacyPermission(application);
        String msg = "init:[permissionFlag=" + sdkStarted + "]";
    }


    /**
     * Starts full SDK initialization once privacy is accepted. It returns quietly in other
     * processes, after a successful login, or when privacy is still pending, and throws when init
     * has not supplied the config and callback.
     */
    public void initSdk(Application application) {
        // 其他进程直接阻止app的后续加载
        if (!AppUtils2.isMainProcess(application)) {
            return;
        }
        // 已经登录就不拉起sdk 初始化
        if (getLoginResult()) {
            // Only a stored true result stops re-initialization; null or false lets it run again.
            return;
        }
        // Re-reads the privacy flag, so calling this again after the user accepts privacy proceeds
        // to init.
        sdkStarted = hasPrivacyPermission(application);
        String msg = "initSdk permissionFlag:" + (sdkStarted ? "开始sdk初始化" : "隐私协议");
        if (!sdkStarted) {
            return;
        }
        if (sdkConfig == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        Map<String, Object> extras = null;
        // The extras map is sent only when the user clicked the privacy policy; otherwise extras
        // stays null.
        if (QfqPreferencesUtil.getBoolean(application, "clickedPrivacyPolicy")) {
            extras = new HashMap<>();
            extras.put("pa", 1);
        }
        // Stays empty when the config has no extras or no TD_APP_KEY entry, since optString
        // returns an empty string for a missing key.
        String key = "";
        if (sdkConfig.getExtras() != null) {
            key = sdkConfig.getExtras().optString("TD_APP_KEY");
        }
        // 组装初始化参数
        SdkInitParams sdkInitParams = new SdkInitParams
                .SdkInitParamsBuilder()
                .appId(sdkConfig.resolveVersion())
                .appName(sdkConfig.getCampaignId())
                .appChannel(sdkConfig.resolveToken())
                // 当前sdk的版本号
                .sdkVersion("5.7.9")
                .packageName(application.getPackageName())
                .versionName(sdkConfig.getAppVersion())
                .autoRefresh(sdkConfig.isAutoRefresh())
                .pendingFlag(sdkConfig.isPendingFlag())
                .adConfig(sdkConfig.getAdConfig())
                // 附加数据
                .extras(extras)
                .whitelist(
                        new HashSet<String>() {
                            {
                                add("20002");
                            }
                        })
                .appKey(key)
                .build();
        //重置信息
        loginResult = null;
        //初始化sdk
        AdsFacade.initWithConfig(application, sdkInitParams, initCallback);
    }


    /**
     * 友盟渠道为 "0" 时改用巨量渠道
     */
    private static String getChannel(Context context) {
        // Example: an Umeng channel of "0" with a HumeSDK channel of "abc" returns "abc". "0" with
        // an empty HumeSDK channel returns "0". Any other value, including null, is returned
        // unchanged.
        String umengChannel = getUmengChannel(context);
        if ("0".equals(umengChannel)) {
            String humeChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(humeChannel)) {
                return humeChannel;
            }

        }
        return umengChannel;
    }

    /**
     * 获取友盟渠道
     */
    private static String getUmengChannel(Context context) {
        try {
            // A missing UMENG_CHANNEL key gives the string "null" through String.valueOf(Object).
            // A missing metaData bundle throws, is caught, and leads to a null return.
            String channel = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL"));
            return channel;
        } catch (Exception e) {
            String msg = "获取友盟渠道失败:" + e.getMessage();
        }
        return null;
    }

    /**
     * An unknown result (null) counts as not logged in.
     */
    public boolean getLoginResult() {
        return loginResult != null && loginResult;
    }

    public static LiveData<Boolean> getLoginState() {
        return loginState;
    }

    public byte getLoginStep() {
        return loginStep;
    }

    public void setLoginStep(byte loginStep) {
        this.loginStep = loginStep;
    }

    public ThirdPartyInfo getThirdPartyInfo() {
        return thirdPartyInfo;
    }

    public void setThirdPartyInfo(ThirdPartyInfo thirdPartyInfo) {
        this.thirdPartyInfo = thirdPartyInfo;
    }

    /**
     * If a result already exists the callback gets onResult right away, without onFailure. After a
     * success it is not stored; after a failure it is also stored so it hears the next attempt.
     */
    public void addCallback(ResultCallback loginCallback) {
        if (loginResult != null) {
            loginCallback.onResult(getLoginResult());
            if (getLoginResult()) {
                // 已经登录的话 不再加入callback
                return;
            }
        }
        // Duplicate registration is checked with equals, so the same listener is notified once per
        // result.
        if (!callbacks.contains(loginCallback)) {
            String msg = "addCallback:" + Thread.currentThread().getName();
            callbacks.add(loginCallback);
        }
    }

    /**
     * 静默登录
     */
    private void tryAutoLogin(Context context) {
        // Compares each whitelist entry with AdSdk.getAppId(). A match forces a direct login that
        // ignores any stored openid; an empty whitelist always goes to autoLogin.
        boolean dontAutoLogin = false;
        if (whitelist.size() != 0) {
            // 在白名单内
            for (String s : whitelist) {
                if (s.equals(AdSdk.getAppId())) {
                    dontAutoLogin = true;
                    break;
                }
            }
        }
        if (dontAutoLogin) {
            login(context, null);
        } else {
            autoLogin(context);
        }
    }


    /**
     * 看下 openid 有效否（即 登录过）
     */
    public void autoLogin(Context context) {
        // Missing openid defaults to an empty string, which ends the attempt with step 1 and a
        // failure notice and makes no network call.
        String openId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            loginStep = 1;
            notifyLoginResult(false, "微信自动登陆失败,本地没有openId");
            return;
        }
        //登录
        login(context, openId);
    }

    /**
     * Passing null as the openid asks the ad service for a login without a stored WeChat identity;
     * the JSONObject is sent empty.
     */
    public void login(Context context, String smallProgramOpenID) {
      //登录接口
        loginStep = 4;
        JSONObject jsonObject = new JSONObject();
        AdsFacade.getBannerAds().loginWith(smallProgramOpenID, jsonObject, new AdServiceHolder.UserCallback() {
            @Override
            public void onError(String s) {
                Log.e(TAG, "loginFailed:[errorMsg=" + s + "]");
                // On error the step stays 4 and listeners receive onFailure followed by
                // onResult(false).
                notifyLoginResult(false, "用户登陆失败：" + s);
            }

            @Override
            public void onSuccess(MemberInfo memberInfo, String s) {
                // notifyLoginResult(true) fires at the end of this callback without waiting for
                // the bind, user-fetch or invite requests started here to finish.
                SensorsTracker.setDeviceProfile(false);
                ApiResponse<UserProfile> value = QfqStringUtil.fromJson(s, new TypeToken<ApiResponse<UserProfile>>() {
                }.getType());
                // When the parsed response is missing or shows no bound WeChat account, binding is
                // attempted only in debug mode; otherwise the shared login state is marked logged
                // in immediately.
                if (value == null || value.model == null || !value.model.isWechatBound()) {
                    if (sdkConfig.isDebugMode()) {
                        bindWechatInfo(context);
                    }
                } else {
                    // 设置为登陆
                    LoginState.getInstance().setLoggedIn(true);
                }
                //触发当前用户的member_flag属性值更新
                checkMemberFlag();
                String msg = "登录成功 loggingIn:[userInfoStr=" + s + "]";
                // The profile from the login response is stored first; fetchUserInfo later
                // overwrites it asynchronously with the server copy.
                if (value != null && value.model != null) {
                    CoinCenter.getInstance().setUserInfo(value.model);
                }
                //获取用户信息
                fetchUserInfo(context);
                //上送sdk配置信息
                reportSdkInfo();
                //通知登录结果
                notifyLoginResult(true, null);
            }
        });
    }

    /**
     * Lets outside code end an attempt with a failure; step 3 makes isLoginInProgress report true.
     */
    public void failLogin(String message) {
        loginStep = 3;
        notifyLoginResult(false, message);
    }

    public SessionConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Lighter start path that calls AdsFacade.init with only the callback, unlike initSdk, which
     * builds full parameters.
     */
    public void startSdk(Context context) {
        // 其他进程直接阻止app的后续加载
        if (!AppUtils2.isMainProcess(context)) {
            return;
        }
        // 如果进行过初始化过 或者在初始化过程中 就返回
        if (sdkStarted) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        // Returns when the ad service is already ready, without setting sdkStarted.
        if (Services.getAdService().isReady()) {
            return;
        }
        // The flag is set before init starts so that a second call during initialization returns
        // early.
        sdkStarted = true;
        // 重置登陆状态
        loginResult = null;
        AdsFacade.init(initCallback);
    }

    /**
     * The WeChat app id is held in the config's user-agent field. When that is empty, the
     * navigation config's value is copied back into the config so later calls skip the registry.
     * sdkConfig must already be set by init.
     */
    public String getWechatAppId(Context context) {
        String wxId = sdkConfig.getUserAgent();
        if (TextUtils.isEmpty(wxId)) {
            // 未配置时取全局配置中的微信 appId
            AppConfig config = ModuleRegistry.getInstance().getNavigationConfig();
            if (config != null) {
                wxId = config.getWeChatAppID();
                sdkConfig.setUserAgent(wxId);
            }
        }
        return wxId;

    }

    /**
     * Binds the clipboard token only when logging is active, a profile exists, the member is new
     * and has no share code; with an empty clipboard token no request is made.
     */
    public void bindInviteCode(Context context) {
        UserProfile config = CoinCenter.getInstance().getUserInfo();
        // 新用户且未绑定邀请码时，尝试绑定剪贴板中的口令
        if (sdkConfig.isLoggingActive() && config != null && config.newMember && TextUtils.isEmpty(config.shareCode)) {
            final String code = AppUtils2.getClipboardToken(context);
            if (!TextUtils.isEmpty(code)) {
                HttpRequest.ofPost(ApiUrls.getNbHost(), "v1/bindsharecode")
                        .addParam("shareCode", code)
                        .send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // Reads the profile again at response time, so the code goes onto
                                // whichever profile is current then.
                                CoinCenter.getInstance().getUserInfo().shareCode = code;
                            }
                        });
            }

        }
    }

    /**
     * Replaces the shared profile only when the server returns a non-null one.
     */
    public void fetchUserInfo(final Context context) {
        HttpRequest.ofGet(ApiUrls.getNbHost(), "v1/getuser").send(new HttpRequest.HttpCallback<UserProfile>(UserProfile.class) {
            @Override
            public void onSuccess(UserProfile userInfo) {
                super.onSuccess(userInfo);
                if (userInfo != null) {
                    CoinCenter.getInstance().setUserInfo(userInfo);
                }
            }
        });
    }

    /**
     * The fast path needs a stored bind-success flag, stored WeChat JSON and a profile that
     * already shows WeChat bound. With no stored JSON, or JSON that fails to parse, the user is
     * marked logged out and no request is sent.
     */
    public void bindWechatInfo(final Context context) {
        String wxInfoDetailJson = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean bindSuccess = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        UserProfile userInfo = CoinCenter.getInstance().getUserInfo();
        if (bindSuccess && !TextUtils.isEmpty(wxInfoDetailJson) && userInfo != null && userInfo.isWechatBound()) {
            LoginState.getInstance().setLoggedIn(true);
            return;
        }
        if (TextUtils.isEmpty(wxInfoDetailJson)) {
            LoginState.getInstance().setLoggedIn(false);
            return;
        }
        JSONObject wxInfoJson = null;
        try {
            wxInfoJson = new JSONObject(wxInfoDetailJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (wxInfoJson == null) {
            LoginState.getInstance().setLoggedIn(false);
            return;
        }

        // Captured here so both the success branch and the already-bound branch can copy them onto
        // the profile.
        final String headImgUrl = wxInfoJson.optString("headimgurl");
        final String nickname = wxInfoJson.optString("nickname");

        HttpRequest.ofPost(ApiUrls.getNbHost(), "share/bindwechat")
                .addParam("wechatId", getWechatAppId(context))
                .addParam("openId", wxInfoJson.optString("openid"))
                .addParam("unionId", wxInfoJson.optString("unionid"))
                .addParam("nickname", wxInfoJson.optString("nickname"))
                .addParam("sex", wxInfoJson.optInt("sex"))
                .addParam("province", wxInfoJson.optString("province"))
                .addParam("city", wxInfoJson.optString("city"))
                .addParam("headImgUrl", wxInfoJson.optString("headimgurl"))
                .addParam("country", wxInfoJson.optString("country"))
                .addParam("language", wxInfoJson.optString("language"))
                .send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // Saving this flag lets the next call take the fast path, provided the
                        // profile also shows WeChat bound.
                        QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        //存储用户信息
                        applyWechatInfo(headImgUrl, nickname);
                        //获取用户信息
                        fetchUserInfo(context);
                        LoginState.getInstance().setLoggedIn(true);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // The server's already-bound message is handled like a success. Any other
                        // error retries once, then shows the message and marks the user logged
                        // out.
                        if (!"该微信号已绑定，无需重复绑定".equals(msg)) {
                            // 失败时重试一次
                            if (retryCount == 0) {
                                retryCount++;
                                bindWechatInfo(context);
                            } else {
                                ToastUtils2.showShort(context, msg);
                                LoginState.getInstance().setLoggedIn(false);
                            }
                        } else {
                            //存储用户信息
                            applyWechatInfo(headImgUrl, nickname);
                            LoginState.getInstance().setLoggedIn(true);
                            QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        }
                        String logMsg = "bindWechatInfoError memberId:" + AdSdk.getDeviceId() + " error:" + msg;
                        // Every error, including the already-bound case, is reported to statistics
                        // with the device id.
                        QfqStatistics.create("wechatLogin").params("login_state", "memberId:" + AdSdk.getDeviceId() + " error:" + msg).send();
                    }

                });
    }

    /**
     * Blanks the stored openid, so the next autoLogin ends with step 1. A forced logout also
     * stores the close-account marker. Callbacks and sdkStarted are left as they are before the
     * splash screen is relaunched.
     */
    public void logout(Context context, boolean isForce) {
        QfqPreferencesUtil.putString(context, "login_wx_openid", "");
        if (isForce) {
            QfqPreferencesUtil.putBoolean(context, "logout_close_account", true);
        }
        // 重置登陆状态
        loginResult = null;
        loginStep = 0;
        retryCount = 0;
        SplashManager.launchSplash(context);
    }

    /**
     * Removes all three stored WeChat keys but, unlike logout, leaves in-memory login state
     * untouched.
     */
    public void clearWechatInfo(Context context) {
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }


    /**
     * Does nothing when no profile exists yet; otherwise marks it WeChat-bound and sets its icon
     * and nickname.
     */
    private void applyWechatInfo(String headImgUrl, String nickname) {
        UserProfile userInfo = CoinCenter.getInstance().getUserInfo();
        if (userInfo != null) {
            CoinCenter.getInstance().getUserInfo().wechat = 1;
            CoinCenter.getInstance().getUserInfo().icon = headImgUrl;
            CoinCenter.getInstance().getUserInfo().nickname = nickname;
        }

    }

    /**
     * Must be called after init, which nulls this field through resetState.
     */
    public void setAuthListener(Task authListener) {
        this.authListener = authListener;
    }

    private static boolean hasPrivacyPermission(Context context) {
        return PrivacyActivity.hasShownPrivacy(context);
    }

    /**
     * Each call adds another observer, and every observer writes the same static LiveData from
     * main-thread lifecycle events.
     */
    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                loginState.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                loginState.setValue(false);
            }
        });
    }

    /**
     * Registers a mini-program launcher only when a WeChat app id resolves. Each launch creates a
     * WeChat API handle and sends a request for the given user name and path.
     */
    private static void initWeChat(Context applicationContext) {
        AdServiceHolder adService = AdsFacade.getBannerAds();
        String wechatAppId = getInstance().getWechatAppId(applicationContext);
        String msg = "initWeChat:" + wechatAppId;
        if (!TextUtils.isEmpty(wechatAppId)) {
            adService.setCallback((userName, protId) -> {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(applicationContext, wechatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = protId;
                req.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                iwxapi.sendReq(req);
            });
        }
    }

    /**
     * Clears per-session login state only; the whitelist, sdkConfig and initCallback survive.
     */
    private void resetState() {
        // 清理回调
        callbacks.clear();
        loginResult = null;
        loginStep = 0;
        retryCount = 0;
        sdkStarted = false;
        thirdPartyInfo = null;
        authListener = null;
    }

    /**
     * Updates the existing shared SDK info if one exists, then builds a fresh one from the config.
     * It passes the fresh one to the base initializer and stores it as JSON in MMKV under
     * "QfqSdkInfo".
     */
    private void reportSdkInfo() {
        QfqSdkInfo qfqSdkInfo = QfqService.getInstance().getSdkInfo();
        if (qfqSdkInfo != null) {
            qfqSdkInfo.setAppChannel(sdkConfig.resolveToken());
            qfqSdkInfo.setTurn(AdSdk.getTurnCount());
            qfqSdkInfo.setAdTurn(AdSdk.getAdTurnCount());
            qfqSdkInfo.setAppOpen(Services.getAdService().isEnabled());
            qfqSdkInfo.setMemberId(AdSdk.getDeviceId());
            qfqSdkInfo.setCsjId(AdSdk.getDeviceToken());
            qfqSdkInfo.setAdPopConfirm(AdSdk.isInitialized());
        }

        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        sdkInfo.setDebug(sdkConfig.isAutoRefresh());
        sdkInfo.setAppId(sdkConfig.resolveVersion());
        sdkInfo.setAppName(sdkConfig.getCampaignId());
        sdkInfo.setAppChannel(sdkConfig.resolveToken());
        sdkInfo.setTurn(AdSdk.getTurnCount());
        sdkInfo.setAdTurn(AdSdk.getAdTurnCount());
        sdkInfo.setAppOpen(Services.getAdService().isEnabled());
        sdkInfo.setMemberId(AdSdk.getDeviceId());
        sdkInfo.setCsjId(AdSdk.getDeviceToken());
        sdkInfo.setLogEnabled(sdkConfig.isSyncEnabled());
        // These keys are written into the config extras before the extras are attached, so the
        // custom config carries them.
        sdkConfig.putExtra("teenagerMode", sdkConfig.isPinned());
        sdkConfig.putExtra("deviceId", AdSdk.getChannelName());
        sdkInfo.setCustomConfig(sdkConfig.getExtras());

        sdkInfo.setQfqAdLoader(new AdLoaderImpl());
        sdkInfo.setQfqDataLoader(new DataLoaderImpl());
        sdkInfo.setQfqNetworkLoader(new NetworkLoaderImpl());
        sdkInfo.setQfqConfigInterfaceLoader(new ConfigLoaderImpl());
        sdkInfo.setAdPopConfirm(AdSdk.isInitialized());

        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }

    /**
     * Runs only when the extras set needPlatformFlag. Example: app key "k1" gives platform
     * "platform=k1" and MMKV key "KEY_MEMBER_FLAG_PREFIX_platform=k1". The flag is requested only
     * while that key reads false; this method never writes it.
     */
    private void checkMemberFlag() {
        //配置要求上送平台标识时才处理
        JSONObject ext = sdkConfig.getExtras();
        if (ext != null && ext.optBoolean("needPlatformFlag")) {
            String platform = QfqStringUtil.format("platform=%s", AdSdk.getAppKey());
            String mKey = "KEY_MEMBER_FLAG_PREFIX_" + platform;
            if (!MMKV.defaultMMKV().decodeBool(mKey, false)) {
                //未标记过的用户触发一次标记
                CoinCenter.getInstance().setMemberFlag(100, platform, DefaultResultCallback.DEFAULT);
            }
        }
    }

    /**
     * 通知登录结果回调
     *
     * @param result          登陆结果
     * @param loginFailedText 登陆失败原因
     */
    public void notifyLoginResult(boolean result, String loginFailedText) {
        // Stored before notifying, so callbacks that call getLoginResult already see the new
        // outcome.
        loginResult = result;
        String msg = "notifySdkInitResult:[success=" + result + "]-[message=" + loginFailedText + "]-" + Thread.currentThread().getName();
        for (ResultCallback callback : callbacks) {
            // On failure a callback gets onFailure before onResult.
            if (!result) {
                callback.onFailure(loginFailedText);
            }
            callback.onResult(result);
        }
        // 登陆成功后清空回调，未成功则保留
        if (result) {
            // After a success the list is emptied, because addCallback answers late registrants
            // immediately.
            String clearMsg = "clear Callback:" + Thread.currentThread().getName();
            callbacks.clear();
        }
    }

    /**
     * Reports the foreground flag kept by the lifecycle observer, not the login outcome; it is
     * false until the first ON_START.
     */
    public static boolean isLoggedIn() {
        Boolean value = loginState.getValue();
        return value != null && value;
    }

    /**
     * Clears the ad session before starting a new one.
     */
    public static void resetAdSession(boolean enabled) {
        AdSessionManager.clear();
        AdSessionManager.start();
    }

    /**
     * Entries accumulate, because resetState never clears the whitelist.
     */
    public void addWhitelist(Set<String> oemStartList) {
        whitelist.addAll(oemStartList);
    }

    /**
     * Only steps 1, 2 and 3 count as in progress, so 0 and the step 4 set by login return false;
     * step 2 can only arrive through setLoginStep.
     */
    public boolean isLoginInProgress() {
        if (loginStep == 1
                || loginStep == 2
                || loginStep == 3) {
            return true;
        }
        return false;
    }
}
