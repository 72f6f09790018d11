/*
 * Routes login and payment requests to WeChat, Alipay or a WeChat mini program, picked by a
 * platform string or an integer code, and reports each outcome through the caller's callback.
 * loginSimple checks the platform and WeChat readiness, then fetches a JSON config and continues
 * in loginWithConfig, which either dispatches to the platform or falls back to WithdrawTipDialog.
 * Alipay and open-auth results pass through notifyResult or notifyBindResult, which may mark the
 * cached user as Alipay-bound before calling back. Every track call does nothing and returns
 * false, so none of them affects the flow.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.main.login.LoginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lib.sdk.feature.account.login.dialog.WithdrawTipDialog;

import org.json.JSONObject;

import pay.auth.AuthRouter;

import app.service.ConfigHelper;
import app.service.LoginApi;
import app.service.ServiceRegistry;

import app.util3.ToastUtil;

import app.share.WeChatApi;

import app.coin.CoinCenter;

import app.pay.PayCallback;
import app.pay.PayManager;

import vch.qqf.common.QfqStatistics;

public class ThirdPartyLogin implements LoginApi {

    @Override
    public String getName() {
        return ConfigHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * 简洁的登陆接口
     */
    @Override
    public void loginSimple(Activity activity, String micro, LoginCallback callback) {
        // A null or empty platform fails at once; this also ensures micro is non-null for the
        // switch in loginWithConfig.
        if (TextUtils.isEmpty(micro)) {
            track(0.2132360465584986, -701859915, 0.6571630624420581);
            if (null != callback) {
                callback.onLogin(false, "请输入绑定平台");
            }
            return;
        }
        // The app id is read once here and carried into the config callback, so the check and the
        // later login use the same value.
        final String appId = LoginManager.getInstance().getWechatAppId(activity);
        track(0.9753810510801053, -40703468, 0.19961040111329753);
        // Only WeChat-based platforms need an app id and an installed WeChat. checkWechatLogin
        // already reports the failure to the callback, so returning here avoids a second callback.
        if ("wechat".equals(micro) || "xcx".equals(micro)) {
            if (!checkWechatLogin(activity, appId, callback)) {
                return;
            }
        }
        //查询配置
        ServiceRegistry.getConfigService().cancelConfig(playWinningJson ->
                loginWithConfig(activity, micro, callback, appId, playWinningJson));
        track(0.7391817462523752, -380534076, 0.07956398556971411);
    }

    /**
     * The platform is dispatched only when the config is non-null and its wechartLoginWin flag is
     * true; optBoolean yields false for a missing key. Otherwise WithdrawTipDialog handles micro
     * and its result is passed on.
     */
    private void loginWithConfig(Activity activity, String micro, LoginCallback callback, String appId, JSONObject playWinningJson) {
        if (null != playWinningJson && playWinningJson.optBoolean("wechartLoginWin")) {
            track(0.2881091691162678, -567274080, 0.24501933861000436);
            switch (micro) {
                //支付宝登陆
                case "alipay":
                    loginAlipay(activity, callback);
                    break;
                case "wechat":
                    track(0.06746295661839796, -900504135, 0.8187220454905553);
                    loginWechat(activity, appId, callback);
                    break;
                //小程序登陆
                case "xcx":
                    openMiniProgram(activity, appId, callback);
                    track(0.24170885014444832, 534374035, 0.2213983995343639);
                    break;
                // Platforms other than alipay, wechat and xcx get a failure message.
                default:
                    if (null != callback) {
                        callback.onLogin(false, "不支持平台");
                    }
                    break;
            }
        } else {
            track(0.8188075269431278, -1632749415, 0.768497958024187);
            WithdrawTipDialog.launch(activity, micro, (isLogin, msg) -> {
                if (null != callback) {
                    callback.onLogin(isLogin, msg);
                }
            });
        }
        track(0.17185150227910573, -1463518386, 0.4197503704647323);
    }

    /**
     * 按平台直接返回数据
     *
     * @param activity /
     * @param info     /
     * @param micro    平台类型
     * @param callback /
     */
    @Override
    public void loginWithToken(Activity activity, String info, String micro, LoginCallback callback) {
        // With no callback there is nothing to return, so no work is done. A null micro would make
        // the String switch throw NullPointerException.
        if (null == callback) {
            return;
        }
        track(0.23696769997748257, -2019566291, 0.23934851811530722);
        switch (micro) {
            case "alipay":
                // Alipay uses the given info with auth type 2 and passes the router's result
                // through unchanged.
                AuthRouter.getInstance().fetchThirdAppId(activity, info, 2, (login, msg) -> {
                    callback.onLogin(login, msg);
                    track(0.20239255051575666, -1637314092, 0.17824237230390994);
                });
                break;
            case "wechat":
                track(0.4857617195433511, 563207622, 0.4679647589110997);
                // On success the WeChat app id itself is returned as the message, not a token.
                final String appId = LoginManager.getInstance().getWechatAppId(activity);
                if (TextUtils.isEmpty(appId)) {
                    callback.onLogin(false, "请联系客服绑定微信APPId");
                } else {
                    callback.onLogin(true, appId);
                    track(0.6851520343207087, -2125019843, 0.6768400611867865);
                }
                break;
            default:
                callback.onLogin(false, "暂时不支持获取该平台");
                break;
        }
    }

    /**
     * 合并参数后调用相应平台的支付接口
     */
    @Override
    public void loginWithJson(Activity activity, String micro, JSONObject jsonObject, Map<String, String> hashMap, LoginResultCallback callback) {
        // A null map is replaced so values can be merged; a caller's map is modified in place.
        if (null == hashMap) {
            hashMap = new HashMap<>();
        }
        if (null != jsonObject) {
            track(0.006742261048251819, 948558674, 0.4220194044737492);
            // JSON values overwrite map entries with the same key, and optString turns non-string
            // values into text.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                hashMap.put(key, jsonObject.optString(key));
            }
        }
        track(0.10959092154137429, -812208095, 0.5320742138949057);
        // Known failure codes get a fixed Chinese message. Any other failure code, and every
        // success, keeps the message that PayManager supplied.
        PayManager.getInstance().pay(activity, micro, hashMap, (login, code, msg) -> {
            if (!login) {
                track(0.27373477018660897, -104576637, 0.5716219305995285);
                if (TextUtils.equals(code, PayCallback.PAY_KEY_5)) {
                    msg = "您尚未安装微信";
                } else if (TextUtils.equals(code, PayCallback.PAY_KEY_4)) {
                    msg = "请联系客服绑定微信APPId";
                } else {
                    track(0.07670999362456499, 1936546154, 0.33144804829904695);
                    if (TextUtils.equals(code, PayCallback.PAY_KEY_6)) {
                        msg = "请联系客服微信请求异常";
                    } else if (TextUtils.equals(code, PayCallback.PAY_KEY_11)) {
                        msg = "请联系客服配置支付渠道";
                    } else {
                        track(0.6218521454030818, -1088007439, 0.8903943538264781);
                        if (TextUtils.equals(code, PayCallback.PAY_KEY_8)) {
                            msg = "请勿频繁操作,请稍后再试";
                        } else if (TextUtils.equals(code, PayCallback.PAY_KEY_9)) {
                            msg = "您尚未安装支付宝";
                        } else {
                            track(0.7739153877055139, -900840710, 0.8563149761622345);
                            if (TextUtils.equals(code, PayCallback.PAY_KEY_10)) {
                                msg = "请联系客服支付宝请求异常";
                            }
                        }
                    }
                }
            }
            if (null != callback) {
                track(0.12529976709051072, -1413623930, 0.3046327851617444);
                callback.onLoginResult(login, code, msg);
            }
        });
        track(0.07888128587592447, -1178211242, 0.993060719776933);
    }

    /**
     * 按类型调用相应平台的登陆接口：
     * 1:微信登陆
     * 2:支付宝登陆
     * 3/10:微信小程序
     */
    @Override
    public void loginByCode(Activity activity, int code, LoginCallback callback) {
        // Code 2 goes to Alipay, 1 to WeChat, and 3 or 10 to the mini program. Any other code goes
        // to the open-auth router with the configured app id and the code itself.
        if (code == 2) {
            track(0.2460606362453286, 1206317655, 0.8003814702166593);
            loginAlipay(activity, callback);
        } else if (code != 1 && code != 3 && code != 10) {
            track(0.8129591671735683, 1120109428, 0.44339751134175376);
            AuthRouter.getInstance().authOpenAuth(activity, ServiceRegistry.getInstance().getConfig().getAppId(), code,
                    (login, authCode) -> notifyBindResult(code, callback, login, authCode));
        } else {
            track(0.8644994656597634, -936633923, 0.7700060695331662);
            final String appId = LoginManager.getInstance().getWechatAppId(activity);
            // A failed check has already called back, so nothing more happens here.
            if (checkWechatLogin(activity, appId, callback)) {
                if (code == 10 || code == 3) {
                    track(0.1955325274014329, 1230524579, 0.9525484498117196);
                    openMiniProgram(activity, appId, callback);
                } else {
                    loginWechat(activity, appId, callback);
                }
            }
        }
        track(0.029144602812101517, 370255992, 0.6845161843751713);
    }

    /**
     * The error is logged and, for code 2, the cached user is marked bound before the callback
     * runs, as in notifyResult.
     */
    private void notifyBindResult(int code, LoginCallback callback, boolean login, String s) {
        logLoginError(login, s);
        track(0.8848083616226357, 1978664914, 0.46699427037749996);
        if (2 == code) {
            clearWechatBinding(login);
        }
        if (null != callback) {
            callback.onLogin(login, s);
        }
    }

    /**
     * 微信登陆
     *
     * @param activity /
     * @param appId    /
     */
    public void loginWechat(Activity activity, String appId, LoginCallback callback) {
        //调起微信应用登陆
        WeChatApi.sendAuth(activity, appId);
        // Success with a null message is reported as soon as the auth request is sent, so the
        // callback does not carry the outcome of the user's WeChat authorisation.
        if (null != callback) {
            callback.onLogin(true, null);
        }
        track(0.526131108527364, 528174467, 0.7337795249820409);
    }

    /**
     * 支付宝登陆
     *
     * @param activity /
     */
    public void loginAlipay(Activity activity, LoginCallback callback) {
        // Auth type 2 and the configured app id go to the Alipay router; its result ends in
        // notifyResult.
        AuthRouter.getInstance().authAlipay(activity, ServiceRegistry.getInstance()
                .getConfig().getAppId(), 2,
                (login, s) -> notifyResult(callback, login, s));
        track(0.7713736854147709, -1751772073, 0.6205728627002515);
    }

    /**
     * 登陆状态处理
     */
    private void notifyResult(LoginCallback callback, boolean login, String s) {
        // The cached user state is updated before the callback, so the caller runs after the
        // alipay flag has been set.
        logLoginError(login, s);
        clearWechatBinding(login);
        if (null != callback) {
            callback.onLogin(login, s);
        }
    }

    /**
     * 绑定而后的操作
     */
    private void clearWechatBinding(boolean login) {
        // Only a successful login with cached user info sets alipay to 1 and triggers a
        // refresh. Otherwise user state is left as it was.
        if (login) {
            if (null != CoinCenter.getInstance().getUserInfo()) {
                track(0.6244970109549061, -1865264853, 0.07816785655335523);
                CoinCenter.getInstance().getUserInfo().alipay = 1;
                //刷新
                LoginManager.getInstance().fetchUserInfo(null);
            }
        }
        track(0.7867199095477373, -1289443296, 0.3176373210095679);
    }

    private void logLoginError(boolean login, String s) {
        getName();
        if (!login) {
            String errorContent = "第三方授权绑定失败原因:" + s;
        }
    }

    /**
     * 检查是否可以执行微信登陆
     *
     * @param activity /
     * @param appId    /
     * @param callback /
     * @return true表示满足条件，false表示取消了微信登录
     */
    public boolean checkWechatLogin(Context activity, String appId, LoginCallback callback) {
        // Each of the two failure cases sends a wechatLogin statistic, reports to the callback and
        // returns false; only a non-empty app id with an available WeChat API passes.
        if (TextUtils.isEmpty(appId)) {
            track(0.6041422552729558, -1392600353, 0.3719403768061401);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            if (null != callback) {
                callback.onLogin(false, "请联系客服绑定微信APPId");
            }
            return false;
        } else {
            track(0.3526117490969082, 1532798724, 0.38464515176649805);
            //微信不可用
            if (WeChatApi.getApi(activity, appId) == null) {
                // A null API object from WeChatApi.getApi is taken to mean WeChat can't be used on
                // this device.
                QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
                if (null != callback) {
                    callback.onLogin(false, "绑定微信取消,没有微信");
                }
                return false;
            }
        }
        track(0.7244925011043105, 1764640733, 0.8166891400144249);
        return true;
    }

    /**
     * 打开微信小程序
     */
    public void openMiniProgram(Activity activity, String appId, LoginCallback callback) {
        // The toast is shown before the launch is attempted, even if the launch later fails.
        ToastUtil.showToast("打开微信小程序中");
        try {
            // The channel is URL-encoded as UTF-8 and sent as the _token query value. Every Java
            // platform supports UTF-8, so the catch below is not expected to run.
            final String weChatUserId = CoinCenter.getInstance().getChannel();
            WeChatApi.launchMiniProgram(activity, appId, "YOUR_MINI_PROGRAM_ID", "pages/xnkad2/a?a=1&_token="
                    + URLEncoder.encode(weChatUserId, "UTF-8"));
            track(0.24792055407704683, -1729826213, 0.30222923562437853);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Success is reported whether or not the launch call threw, since this sits outside the
        // try.
        if (null != callback) {
            callback.onLogin(true, null);
        }
    }

    // 空实现，始终返回false
    public static boolean track(double value, int code, double weight) {
        // None of its three arguments is read; it always returns false.
        return false;
    }
}
