/*
 * Drives account authorization with the Alipay SDK and binds the returned auth code to the
 * backend, through two entry paths: authOpenAuth runs an OpenAuthTask, and authAlipay runs an
 * AuthTask whose request string the server signs in startZfbAuth2. Both paths need the Alipay app
 * id first; when appId is empty, authenticate fetches it through fetchThirdAppId, and
 * handleAuthCallback then re-enters the path that sdkMode records. Each path ends in bindAlipay2
 * or in a failure, and the result goes to the stored callback through finishCallback. The instance
 * keeps appId, thirdAppId, authInfo and callback across these asynchronous steps, and setSdkInfo
 * must be called before any server request because every request goes through its network loader.
 */
package pay.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthService;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * 支付宝授权绑定.
 */
public class AlipayAuthHelper implements AuthService {
    private final String logTag = AlipayAuthHelper.class.getSimpleName();
    // 支付宝分配的应用ID
    private String appId;
    //服务器返回的pid
    private String thirdAppId;
    /**
     * Supplies the network loader, the debug flag and the host app id; while it is null,
     * fetchThirdAppId reports a failure and the other server steps only log and return.
     */
    private QfqSdkInfo sdkInfo;
    //授权信息
    private String authInfo;
    /**
     * Set by each entry method and read by finishCallback, which clears it after one delivery, so
     * a result that arrives with no new entry call is dropped.
     */
    private AuthCallback callback;
    /**
     * Held by each instance; the runnable is built anew for every authorization, with its activity.
     */
    private Runnable pendingRunnable;
    private Handler mainHandler;
    /**
     * True on the authAlipay path and false on the authOpenAuth path; handleAuthCallback reads it
     * to return to the same path once the app id has been fetched.
     */
    private boolean sdkMode;

    public AlipayAuthHelper(){
    }

    @Override
    public void authOpenAuth(Activity cxt, String authCode, int zfbAct, AuthCallback callback) {
        // Stored before the app id check so that both the fetch-and-retry route and the final
        // binding report to this callback.
        this.callback = callback;
        sdkMode = false;
        //没有应用ID，先向服务器获取
        if (TextUtils.isEmpty(appId)) {
            // Once the fetch succeeds, handleAuthCallback calls this method again, and the check
            // above then passes.
            authenticate(cxt, authCode, zfbAct);
            return;
        }
        Map<String, String> params = new HashMap<>();
        String URL = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=init";

        params.put("url", URL);
        String app_id = "qfq_alipay_" + authCode;
        //调用授权绑定页的引导页（OpenAuthTask.BizType.AccountAuth）
        OpenAuthTask task = new OpenAuthTask(cxt);
        // The task result goes to handleAlipayResult, which binds only on result code 9000.
        task.execute(app_id, OpenAuthTask.BizType.AccountAuth, params, (resultCode, resultInfo, resultData) -> {
            handleAlipayResult(cxt, resultCode, resultInfo, resultData);
        }, false);
    }

    //请求服务器获取支付宝应用id和pid
    @Override
    public void fetchThirdAppId(Activity cxt, String from, int zfbAct, AuthCallback callback) {
        // This method reports through the callback passed in, not the stored field, so it never
        // clears this.callback; when authenticate calls it, that callback is the lambda that
        // resumes the flow.
        if (sdkInfo == null) {
            Log.e(logTag, " getThirdAppId()>> QfqSdkInfo is null！！");
            if (callback != null) {
                callback.onResult(false, "SDK信息不存在！！");
            }
        } else if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, " getThirdAppId()>> QfqNetworkLoader is null！！");
            if (callback != null) {
                callback.onResult(false, "网络请求服务不存！！");
            }
        } else if (TextUtils.isEmpty(appId)) {//没有支付宝授权ID
            // The server is asked only when no app id is cached; a cached id is returned at once
            // by the last branch.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("_appid", from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sdkInfo.getQfqNetworkLoader().getQfqDataWithPath(null, "AlipayPrivateKeyGet", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
                @Override
                public void onErrorResponse(String msg) {
                    Log.e(logTag, "getThirdAppId 支付宝授权失败：" + msg);
                    if (callback != null) {
                        callback.onResult(false, "获取支付宝平台应用id失败");
                    }
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    JSONObject model = null;
                    // Success needs status 0 and a model object; any other response is reported as
                    // a failure to get the id.
                    if (jsonObject != null && jsonObject.optInt("status") == 0) {
                        model = jsonObject.optJSONObject("model");
                    }
                    if (model != null) {
                        // Both fields are assigned even when empty, but only a non-empty aliPayId
                        // counts as success; an empty pid makes buildAuthParams use its literal
                        // default.
                        appId = model.optString("aliPayId");
                        thirdAppId = model.optString("pid");
                        if (!TextUtils.isEmpty(appId)) {
                            if (callback != null)
                                callback.onResult(true, appId);
                        } else {
                            Log.e(logTag, "getThirdAppId 支付宝授权失败：支付宝平台应用id为空");
                            if (callback != null)
                                callback.onResult(false, "支付宝平台应用id为空");
                        }
                    } else {
                        if (callback != null)
                            callback.onResult(false, "获取支付宝平台应用id失败");
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(true, appId);
        }
    }

    @Override
    public void authAlipay(Activity cxt, String from, int zfbAction, AuthCallback callback) {
        // Set before the app id check so that handleAuthCallback comes back here, not to
        // authOpenAuth, after the fetch.
        sdkMode = true;
        this.callback = callback;
        //没有应用ID，先向服务器获取
        if (TextUtils.isEmpty(appId)) {
            authenticate(cxt, from, zfbAction);
        } else {
            startZfbAuth2(cxt, callback);
        }
    }

    @Override
    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    @Override
    public void authenticate(Activity cxt, String authCode, int zfbAct) {
        // The lambda keeps the activity, code and action, so the flow can resume when the id
        // arrives.
        fetchThirdAppId(cxt, authCode, zfbAct, (allowed, resultStr) -> handleAuthCallback(cxt, authCode, zfbAct, allowed, resultStr));
    }

    //绑定支付宝授权信息
    private void bindAlipay2(Activity cxt, String responseType) {
        // If the SDK info or its loader is missing, this only logs and returns, and the stored
        // callback is not called.
        if (sdkInfo == null) {
            Log.e(logTag, " bindAlipay()>> QfqSdkInfo is null！！");
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, " bindAlipay()>> QfqNetworkLoader is null！！");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", responseType);//authCode
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(getServerUrl(), "Share/BindAlipay", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onErrorResponse(String msg) {
                Log.e(logTag, "bindAlipay 支付宝授权失败: " + msg);
                finishCallback(false, "绑定支付宝失败！");
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        if (callback != null) {
                            int status = jsonObject.optInt("status");
                            if (status == 0) {
                                //完成绑定
                                finishCallback(true, "支付宝绑定成功");
                            } else {
                                // The failure text joins the status and the server's msg, e.g.
                                // status 3 with msg "x" gives "3：x".
                                finishCallback(false, status + "：" + jsonObject.optString("msg"));
                            }

                        }
                    } else {
                        // A null response and any exception while reading the response both end in
                        // the same bind failure through the error path.
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                }
            }
        });
    }

    //支付宝登录处理
    private void handleAlipayResult(Activity cxt, int resultCode, String resultInfo, Bundle bundle) {
        String resultText = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultInfo, bundleToString(bundle));
        // Only 9000 moves on to binding, using the bundle's auth_code entry; 4001 and every other
        // code end the flow with a failure message.
        if (resultCode == 9000) {
            String authCode = bundle.getString("auth_code");
            bindAlipay2(cxt, authCode);
        } else if (resultCode == 4001) {
            finishCallback(false, "未安装支付宝");
        } else {
            finishCallback(false, "支付宝授权失败！");
        }
    }

    private String getServerUrl() {
        // The debug flag selects the test host; a null sdkInfo selects the production host.
        return (sdkInfo != null && sdkInfo.isDebug()) ? "http://test.server.example/" : "https://server.example/";
    }

    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Writes one key=>value line per entry, in the bundle's key order.
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    private void finishCallback(boolean allowed, String msg) {
        if (callback != null) {
            callback.onResult(allowed, msg);
            // Clearing the field after the call means each stored callback gets at most one
            // result.
            callback = null;
        }
    }

    private void handleAuthCallback(Activity cxt, String authCode, int zfbAction, boolean allowed, String resultStr) {
        // After a successful fetch appId is set, so the re-entered method skips the fetch; on
        // failure the fetch message goes to the stored callback.
        if (allowed) {
            if (sdkMode) {
                authAlipay(cxt, authCode, zfbAction, callback);
            } else {
                authOpenAuth(cxt, authCode, zfbAction, callback);
            }
        } else {
            finishCallback(false, resultStr);
        }
    }

    //登录授权
    public void startZfbAuth2(Activity cxt, AuthCallback callback) {

        if (sdkInfo == null) {
            Log.e(logTag, " startZfbAuth()>> QfqSdkInfo is null！！");
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, " startZfbAuth()>> QfqNetworkLoader is null！！");
            return;
        }
        String requestId = generateRequestId();
        // The fresh request id becomes target_id, and true selects the RSA2 sign_type.
        Map<String, String> subMap = buildAuthParams(requestId, true);
        // authInfo holds the sorted, URL-encoded string sent as content; the sign returned for it
        // is later appended to this same string.
        authInfo = buildSignContent(subMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_appid", sdkInfo.getAppId());
            jsonObject.put("content", authInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "请求参数：" + jsonObject.toString());
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(getServerUrl(), "Share/AlipayRsaSign", jsonObject, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onErrorResponse(String msg) {
                Log.e(logTag, "getThirdAppId 支付宝签名为空：" + msg);
                finishCallback(false, "获取支付宝签名为空");
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e(logTag, "onResponse: sign" + jsonObject);
                try {
                    if (jsonObject != null && jsonObject.optInt("status") == 0) {
                        JSONObject model = jsonObject.optJSONObject("model");
                        // model is read without a null check; if it is missing, the exception goes
                        // through the catch to the error path.
                        String sign = model.optString("sign");
                        if (!TextUtils.isEmpty(sign)) {
                            // The sign is appended as it is, without URL encoding, after the
                            // encoded parameters.
                            authInfo = authInfo + "&sign=" + sign;
                            Log.e(logTag, "startZfbAuth()>> sign:" + authInfo);
                            // Built for each call, with this call's activity; it reads authInfo
                            // when it runs.
                            pendingRunnable = () -> {
                                //构造AuthTask 对象
                                AuthTask authTask = new AuthTask(cxt);
                                // authV2 blocks until Alipay returns, which is why it runs on a
                                // new thread; its map goes to the main handler as message 0.
                                Map<String, String> result = authTask.authV2(authInfo, true);//result为支付宝授权返回的参数
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = result;
                                getMainHandler().sendMessage(msg);
                            };
                            new Thread(pendingRunnable).start();
                        } else {
                            Log.e(logTag, " 支付宝授权失败：支付宝签名为空");
                            finishCallback(false, "支付宝签名为空");
                        }
                    } else {
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                }
            }
        });
        //主线程处理授权结果
        if (mainHandler == null) {
            // Created once per instance, on the main looper, so results are handled on the UI
            // thread by this instance.
            mainHandler = new Handler(Looper.getMainLooper()) {
                // The handler is created only on the first call and reused afterwards, so its
                // bindAlipay2 call always uses the activity from that first call.
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Map map_result = (Map) msg.obj;
                    String resultStatus = (String) map_result.get("resultStatus");
                    // An empty or missing resultStatus is ignored, and the stored callback is not
                    // called.
                    if (!TextUtils.isEmpty(resultStatus)) {
                        String alipayResult = (String) map_result.get("result");

                        if (resultStatus.equals("9000")) {
                            // Parts are matched by substring, and result_code is tested first; the
                            // value taken is the text after the first '=' up to any next '='.
                            String[] strings = splitAuthResult(alipayResult);
                            String auth_code = "";
                            String resultCode = "";
                            for (String string : strings) {
                                if (string.contains("result_code")) {
                                    resultCode = string.split("=")[1];
                                } else if (string.contains("auth_code")) {
                                    auth_code = string.split("=")[1];
                                }
                            }
                            // Binding happens only for result_code 200; a 9000 status with any
                            // other code, or with none, is reported as a system error.
                            if (resultCode.equals("200")) {
                                bindAlipay2(cxt, auth_code);
                            } else {
                                finishCallback(false, "系统异常");
                            }
                        } else if (resultStatus.equals("6001")) {
                            finishCallback(false, "用户中途取消");
                        } else {
                            finishCallback(false, "系统异常");
                        }
                    }
                }
            };
        }
    }

    private String[] splitAuthResult(String alipayResult) {
        // Drops the final character, then splits on '&'; for example, "a=1&b=2x" gives ["a=1",
        // "b=2"].
        String result = alipayResult.substring(0, alipayResult.length() - 1);
        return result.split("&");
    }

    private Map<String, String> buildAuthParams(String requestId, boolean isShowLogin) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        // When the server returned no pid, the literal shown is used.
        map.put("pid", TextUtils.isEmpty(thirdAppId) ? "YOUR_ALIPAY_PID" : thirdAppId);
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", requestId);
        map.put("halfScreenAuth", "true");
        map.put("auth_type", "AUTHACCOUNT");

        // The flag only picks the algorithm name; startZfbAuth2 always passes true, which gives
        // RSA2.
        map.put("sign_type", isShowLogin ? "RSA2" : "RSA");
        return map;
    }

    // 按键排序后拼接授权参数
    private String buildSignContent(Map<String, String> map) {
        // Keys are sorted in natural String order and every value is URL-encoded; the last key is
        // added outside the loop so no trailing '&' appears, e.g. {b="x y", a="1"} gives
        // "a=1&b=x+y".
        List<String> listKeys = new ArrayList<>(map.keySet());
        Collections.sort(listKeys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listKeys.size() - 1; i++) {
            String key = listKeys.get(i);
            String value = map.get(key);
            sb.append(buildParam(key, value, true));
            sb.append("&");
        }
        String tailKey = listKeys.get(listKeys.size() - 1);
        String tailValue = map.get(tailKey);
        sb.append(buildParam(tailKey, tailValue, true));
        return sb.toString();
    }

    private String buildParam(String key, String value, boolean encode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append("=");
        if (encode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset, so this fallback exists only to satisfy the checked
                // exception.
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    //生成请求号：时间加随机数，取前15位
    private static String generateRequestId() {
        // Ten digits of month, day and time are followed by Random.nextInt() and cut to 15
        // characters, e.g. "0314152233" + "-1234567890" gives "0314152233-1234"; a minus sign
        // takes one of the five random places.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String nowStr = dateFormat.format(new Date());
        Random random = new Random();
        String result = nowStr + random.nextInt();
        return result.substring(0, 15);
    }

    private Handler getMainHandler() {
        // Stays null until startZfbAuth2 first creates the handler.
        return mainHandler;
    }

}
