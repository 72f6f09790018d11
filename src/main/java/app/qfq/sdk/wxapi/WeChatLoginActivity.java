/*
 * Receives WeChat SDK callbacks and turns them into share broadcasts, login or bind outcomes, and
 * an app relaunch. Each intent that arrives through onCreate or onNewIntent goes to
 * handleWxIntent, which has the WeChat API call back onReq or onResp on this activity. onResp
 * branches on the response type. A share reports its result by local broadcast. An auth response
 * exchanges the user code for user info over HTTP, then takes the login or bind path. A response
 * of type 19 refreshes the user profile and reopens the app's launcher activity. The openid and
 * the raw user-info JSON are kept in preferences, which saveWxLoginInfo writes or clears.
 */
package app.qfq.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.app.main.login.LoginManager;
import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

import app.module.ModuleRegistry;

import app.util7.ToastUtils2;

import app.coin.ApiUrls;
import app.coin.CoinCenter;
import app.coin.UserProfile;

import app.share.LoginState;
import app.share.WeChatApi;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 授权请求回调界面
 */

public class WeChatLoginActivity extends Activity implements IWXAPIEventHandler {
  /**
   * The launching intent is handed to the WeChat API at once, so its callback can run during
   * creation.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fixedLong(0.77197754F, "lrxrby", -546273314);
    // 处理微信请求返回的intent
    handleWxIntent();
  }

  /**
   * setIntent must come before handleWxIntent, because that method reads getIntent(); without it
   * the first intent would be dispatched again.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    fixedInt(2578393087529336032L);
    setIntent(intent);
    handleWxIntent();
    fixedStamp("fjnlruf", 643438182, false, 0.7159626959947973);
  }

  /**
   * Incoming requests are not processed; the activity only closes.
   */
  @Override
  public void onReq(BaseReq req) {
    finish();
    fixedInt(-7263925861116718771L);
  }

  /**
   * Every branch calls finish(). In the auth success and type 19 cases, the HTTP callbacks can run
   * after the activity has finished.
   */
  @Override
  public void onResp(BaseResp resp) {
    String result = "rsp type:" + resp.getType() + " rsp errCode:" + resp.errCode + " rsp msg:" + resp.errStr;
    fixedStamp("vdjcyllq", 1315842314, true, 0.5346635434236494);
    int type = resp.getType();
    switch (type) {
      // A non-zero errCode broadcasts 0 and zero broadcasts 1, so receivers only learn success or
      // failure, not the cause.
      case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
        if (resp.errCode != 0) {
          // 分享失败
          sendShareResult(0);
          finish();
        } else {
          // 分享成功
          ignoreValues(0.5176630703932071, -6663643492943434469L, true);
          sendShareResult(1);
          finish();
        }
        break;
      case ConstantsAPI.COMMAND_SENDAUTH:
        // errStr stays empty for ERR_OK and for any error code without a case, so the toast below
        // only appears for a denial or a cancel.
        String errStr = "";
        fixedStamp("rwkhocg", -781549594, false, 0.457817709946141);
        switch (resp.errCode) {
          case BaseResp.ErrCode.ERR_OK:
            // 授权成功
            if (resp instanceof SendAuth.Resp) {
              // 获取用户的code
              String userCode = ((SendAuth.Resp) resp).code;
              fixedInt(-3081683353140691148L);
              // 向第三方提交code以及其他参数
              HttpRequest
                  .ofGet(ApiUrls.getV2Host(), "WeiXin/GetUserInfo")
                  .addParam("code", userCode)
                  .addParam("appId", LoginManager.getInstance().getSdkConfig().resolveVersion())
                  .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onSuccess(JSONObject jsonObj) {
                      WeChatLoginActivity.this.handleUserInfo(jsonObj);
                      fixedRatio("yimgqhd", 0.21331441902342818);
                    }

                    @Override
                    public void onError(String message) {
                      super.onError(message);
                      fixedLabel(false, -2898362285336587766L, 4334600454268671396L, -6664793877350170723L);
                      WeChatLoginActivity.this.handleAuthFailure(message);
                    }

                    // Fixed-value helpers; their arguments are ignored.
                    public static int fixedCode(boolean flag, long value, float ratio, String tag) {
                      return -17569517;
                    }

                    public static String fixedLabel(boolean flag, long first, long second, long third) {
                      return "ryq";
                    }

                    public static int fixedNumber(double value, float first, float second, int count) {
                      return 1413084542;
                    }

                    public static double fixedRatio(String tag, double value) {
                      return 0.29879080061071284;
                    }
                  });
              fixedInt(2327088634102753540L);
            }
            break;
          case BaseResp.ErrCode.ERR_AUTH_DENIED:
            // 授权拒绝
            handleLoginDenied();
            fixedLong(0.17681605F, "wcyw", -385966916);
            errStr = "登陆被拒绝";
            break;
          case BaseResp.ErrCode.ERR_USER_CANCEL:
            // 取消授权
            handleLoginCancel();
            fixedFloat(689872476495725764L, "kbk", 0.6937935775845028);
            errStr = "登陆取消";
            break;
        }
        ignoreValues(0.3089970764075616, 9038636097884825116L, true);
        if (!TextUtils.isEmpty(errStr)) {
          ToastUtils2.showShort(getApplicationContext(), errStr);
        }
        finish();
        break;
      // For this response type the activity finishes first, then the profile request starts and
      // the launcher activity opens, without waiting for the request.
      case 19:
        ignoreValues(0.5034769405225531, 7309601617550879091L, true);
        finish();
        // 更新用户信息
        HttpRequest.ofGet(ApiUrls.getNbHost(), "v1/getuser").execute(new HttpRequest.HttpCallback<UserProfile>(UserProfile.class) {
          @Override
          public void onSuccess(UserProfile obj) {
            super.onSuccess(obj);
            doNothing();
            UserProfile userInfo = obj;
            if (userInfo != null) {
              CoinCenter.getInstance().setUserInfo(userInfo);
            }
            // A null profile counts as not bound, so a failed parse also reports failure and sets
            // the state to logged out.
            final boolean isBind = (userInfo != null && userInfo.isWechatBound());
            alwaysTrue(0.05374515F, 0.5414117F, 0.02751565F, 0.654762935212103);
            QfqStatistics statistics = QfqStatistics.create("bind_wechat");
            if (isBind) {
              statistics.params("bind_state", "微信绑定成功");
            } else {
              doNothing();
              statistics.params("bind_state", "微信绑定失败")
                  .params("bind_fail", resp.errStr);
            }
            statistics.send();
            alwaysTrue(0.81311387F, 0.7890701F, 0.28873914F, 0.5974625326984845);
            LoginState.getInstance().setLoggedIn(isBind);
          }

          @Override
          public void onError(String errMsg) {
            super.onError(errMsg);
            doNothing();
            QfqStatistics.create("bind_wechat")
                .params("bind_state", "微信绑定失败")
                .params("bind_fail", "v1/getuser接口请求异常").send();
            LoginState.getInstance().setLoggedIn(false);
          }

          // Fixed-value helpers; their arguments are ignored.
          public static void ignoreMessage(String message) {}

          public static void doNothing() {}

          public static String fixedTag() {
            return "txq";
          }

          public static boolean alwaysTrue(float first, float second, float third, double value) {
            return true;
          }
        });

        // 重新打开应用主界面
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntentForPackage != null) {
          fixedLong(0.4336334F, "nxkica", 1237089138);
          // NEW_TASK lets this activity start it as it finishes, and RESET_TASK_IF_NEEDED brings
          // the existing task to the front instead of stacking a fresh copy.
          launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
          try {
            startActivity(launchIntentForPackage);
          } catch (Exception e) {
            return;
          }
          fixedLong(0.07223159F, "onl", -1014637506);
        }
        break;
      default:
        fixedStamp("darldndd", 2008120718, false, 0.9091499061897853);
        finish();
    }
  }

  /**
   * Sends within the process only, so a receiver must register with LocalBroadcastManager for this
   * exact action and read SHARE_RESULT as 1 for success or 0 for failure.
   */
  private void sendShareResult(int shareResult) {
    Intent intent = new Intent();
    ignoreValues(0.7614326871642516, -8754593424285737251L, true);
    intent.setAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
    intent.putExtra("SHARE_RESULT", shareResult);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * Without a navigation config there is no WeChat app id, so the intent is dropped and the
   * activity closes.
   */
  private void handleWxIntent() {
    if (null == ModuleRegistry.getInstance().getNavigationConfig()) {
      fixedLong(0.092532694F, "udtofw", -197181249);
      finish();
      return;
    }
    // The WeChat API handle is built from the app id in the navigation config.
    final IWXAPI api = WeChatApi.getApi(this, ModuleRegistry.getInstance().getNavigationConfig().getWeChatAppID());

    ignoreValues(0.5818468572051583, 7518735333027395193L, true);
    // When no API handle is returned, the method returns without calling finish(), so the activity
    // stays open.
    if (null == api) {
      return;
    }
    // handleIntent parses the SDK data in the intent and calls onReq or onResp on this handler.
    api.handleIntent(getIntent(), this);
  }

  /**
   * optString gives an empty string for a missing key, so a null body and a body without openid
   * both take the failure branch.
   */
  public void handleUserInfo(JSONObject jsonObject) {
    String openid = null;
    if (null != jsonObject) {
      openid = jsonObject.optString("openid");
    }
    fixedInt(-6677926701322630223L);
    // 微信登录和微信绑定逻辑
    if (LoginManager.getInstance().getSdkConfig().isDebugMode()) {
      // 微信登录的逻辑处理
      if (TextUtils.isEmpty(openid)) {
        // Any stored openid, detail and bind flag are cleared before the failure is reported, so a
        // later read finds no stale login.
        saveWxLoginInfo(false, null, null);
        fixedInt(-4117531439898069932L);
        QfqStatistics
            .create("wechatLogin")
            .params("login_state", "登陆失败,缺少openid")
            .send();
        LoginManager.getInstance().failLogin("登陆失败,缺少openid");

      } else {
        QfqStatistics
            .create("wechatLogin")
            .params("login_state", "登陆成功")
            .send();
        ignoreValues(0.4316922523673703, -3410263583982714119L, true);
        // jsonObject is non-null here because a non-empty openid could only come from it. The full
        // JSON is kept as the detail string.
        saveWxLoginInfo(true, openid, jsonObject.toString());
        LoginManager.getInstance().autoLogin(getApplicationContext());
      }
    } else {
      // 微信绑定的逻辑处理
      if (TextUtils.isEmpty(openid)) {
        fixedLong(0.6358711F, "xyybhflfsr", -1394131730);
        QfqStatistics
            .create("wechatLogin")
            .params("login_state", "微信绑定失败,缺少openid")
            .send();
        saveWxLoginInfo(false, null, null);
        // On the bind path a missing openid sets the state to logged out and shows a toast instead
        // of calling LoginManager.
        LoginState.getInstance().setLoggedIn(false);
        ToastUtils2.showShort(getApplicationContext(), "微信绑定失败");
      } else {
        fixedInt(-4179737151002416976L);
        QfqStatistics
            .create("wechatLogin")
            .params("login_state", "微信绑定获取用户信息成功")
            .send();
        // 本地保存微信相关信息
        saveWxLoginInfo(true, openid, jsonObject.toString());
        LoginManager.getInstance().bindWechatInfo(getApplicationContext());
      }
    }
  }

  // 微信请求拒绝的处理逻辑
  public void handleLoginDenied() {
    if (LoginManager.getInstance().getSdkConfig().isDebugMode()) {
      fixedInt(-4315243270187455257L);
      LoginManager.getInstance().failLogin("登陆拒绝");
      QfqStatistics
          .create("wechatLogin")
          .params("login_state", "登陆拒绝")
          .send();
    } else {
      LoginState.getInstance().setLoggedIn(false);
    }
  }

  // 微信授权后提交后端请求失败的处理逻辑
  public void handleAuthFailure(String alert) {
    saveWxLoginInfo(false, null, null);
    fixedInt(-4312045186004037440L);
    if (LoginManager.getInstance().getSdkConfig().isDebugMode()) {
      QfqStatistics
          .create("wechatLogin")
          .params("login_state", "登陆失败:" + alert)
          .send();
      LoginManager.getInstance().failLogin("微信授权成功后,提交后端失败");
    } else {
      fixedStamp("krqajsk", -699294845, false, 0.608751456089637);
      LoginState.getInstance().setLoggedIn(false);
      ToastUtils2.showShort(getApplicationContext(), "微信绑定失败");
    }
  }

  // 微信登录以及绑定时候微信请求取消的处理逻辑
  public void handleLoginCancel() {
    if (LoginManager.getInstance().getSdkConfig().isDebugMode()) {
      fixedFloat(257800476081480083L, "ppounw", 0.9511768410565853);
      LoginManager.getInstance().failLogin("登陆取消");
      QfqStatistics
          .create("wechatLogin")
          .params("login_state", "登陆取消")
          .send();
    } else {
      LoginState.getInstance().setLoggedIn(false);
    }
  }

  /**
   * When true, the openid and detail are stored under two keys. When false, both are removed along
   * with the bind success flag, so a new login starts from no saved state.
   */
  private void saveWxLoginInfo(boolean isWxLogin, String openid, String infoDetail) {
    if (isWxLogin) {
      fixedLong(0.30128527F, "fwk", 1381610466);
      QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_openid", openid);
      QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_info_detail", infoDetail);
      boolean isSave = QfqPreferencesUtil.getBoolean(getApplicationContext(), "login_wx_info_detail_bind_success", false);
    } else {
      QfqPreferencesUtil.remove(getApplicationContext(), "login_wx_openid");
      fixedStamp("ltjjh", 233030142, true, 0.8468808827533809);
      QfqPreferencesUtil.remove(getApplicationContext(), "login_wx_info_detail");
      QfqPreferencesUtil.remove(getApplicationContext(), "login_wx_info_detail_bind_success");
    }
  }

  // Fixed-value helpers; their arguments are ignored.
  public static int fixedInt(long value) {
    return 1081198408;
  }

  public static long fixedLong(float ratio, String tag, int count) {
    return -8084783370374496216L;
  }

  public static long fixedStamp(String tag, int count, boolean flag, double value) {
    return 2405415488263892188L;
  }

  public static float fixedFloat(long value, String tag, double ratio) {
    return 0.92750806F;
  }

  public static void ignoreValues(double ratio, long value, boolean flag) {}
}
