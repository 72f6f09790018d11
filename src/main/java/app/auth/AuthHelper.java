/*
 * Runs an authentication flow on a background thread. It loads an AuthToken through ApiClient,
 * builds an AdCacheManager and UrlLoader from its sdk key and token, and starts the loader with an
 * anonymous AlicomFusionAuthCallBack. That callback appends each step's message to a StringBuilder
 * and, depending on step statuses and server replies, ends in notifySuccess, notifyFailure,
 * notifyError, a cancel or a retry. verifyToken posts a JWT and hands the JSON reply to caller
 * listeners, while sendReport posts an event with no listeners. The needPauseTimer flag is shared
 * across the callback's methods and decides whether a later status ends in onFailure.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;

import ad.init.AdManager2;
import com.alicom.fusion.auth.AdInfo;
import app.api.ApiClient;
import com.alicom.fusion.auth.AdCacheManager;
import codec.StringDecoder;
import com.alicom.fusion.auth.LoadingStateManager;
import com.alicom.fusion.auth.ResultCallback;
import com.alicom.fusion.auth.UrlLoader;
import app.util.StringUtils2;
import app.util.ThreadUtils2;
import net.rentarex.DeliveryResult;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;

import org.json.JSONObject;

public class AuthHelper {

    /**
     * Passes the account id as the platform argument with a null LoadingStateManager, so any retry
     * started from this entry receives null for it.
     */
    public static void startAuth(Activity activity, String accountId, AuthCallback callback) {
        startAuthFlow(activity, accountId, callback, null);
    }

    /**
     * The SDK setup runs in the background task, and onError from this method is posted to the
     * main thread. The notify methods called from adCallback run on whatever thread invokes that
     * callback.
     */
    public static void startAuthFlow(final Activity activity, final String platform, final AuthCallback callback, final LoadingStateManager loadingStateManager) {
        ThreadUtils2.runInBackground(() -> {
            // A null token comes from debug mode or a parse that throws, and it ends the flow with
            // onError of an empty message.
            AuthToken token = loadCachedToken();
            register();
            if (token == null) {
                if (callback != null) {
                    ThreadUtils2.runOnMainThread(() -> callback.onError(""));
                }
                return;
            }
            String sdkKey = token.getSdkKey();
            String sdkToken = token.getToken();
            mark(-321615334, 302120578482864251L);
            // Both values must be non-empty. The sdk key goes into AdCacheManager.setToken, and
            // the token goes into UrlLoader.init.
            if (!TextUtils.isEmpty(sdkKey) && !TextUtils.isEmpty(sdkToken)) {
                AdCacheManager sdkConfig = new AdCacheManager();
                record(0.8752491238378697);
                sdkConfig.setToken(sdkKey);
                UrlLoader manager = new UrlLoader();
                manager.init(activity.getApplicationContext(), sdkToken, sdkConfig);
                mark(-1396531022, 8929807706506783298L);

                AlicomFusionAuthCallBack adCallback = new AlicomFusionAuthCallBack() {
                    {
                        log("", "");
                    }

                    // Set true by the reply branches that stop loading without notifying anyone.
                    // While it is true, a status in Ӛ matching none of the four compared strings
                    // ends in notifyFailure.
                    private boolean needPauseTimer = false;
                    // Collects each step's message followed by a decoded string, and its contents
                    // become the message handed to onFailure or onError.
                    private final StringBuilder stringBuilder = new StringBuilder();

                    @Override
                    public void ۆ(AdInfo mContext) {
                        stringBuilder.append(mContext.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log("", "");
                    }

                    // Compares the step status against four decoded strings. If it matches none,
                    // the flow fails only when needPauseTimer is set. If it matches one, a
                    // non-null cancelable callback chooses between finishing and retrying, and
                    // otherwise nothing further happens.
                    @Override
                    public void Ӛ(AdInfo stepContext) {
                        stringBuilder.append(stepContext.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log("", "");
                        String status = stepContext.getStatus();

                        // Runs for every status before the branch, so on the cancel path finish is
                        // called twice.
                        manager.finish(platform);

                        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) &&
                                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) &&
                                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) &&
                                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            log("", "");
                            if (needPauseTimer) {
                                notifyFailure(manager, platform, stringBuilder.toString(), callback);
                            }
                        } else {
                            if (callback != null && callback.isCancelable()) {
                                log("", "");
                                if (callback.onCancel()) {
                                    // 取消认证，直接finish
                                    manager.finish(platform);
                                } else {
                                    log("", "");
                                    // Retries with the original activity, platform and
                                    // LoadingStateManager, which is null when the flow began
                                    // through startAuth.
                                    manager.retry(activity, platform, loadingStateManager);
                                }
                            }
                        }

                        log("", "");
                    }

                    // Only records the message and turns loading off for the platform. No
                    // AuthCallback method is invoked here.
                    @Override
                    public void ɿ(AdInfo mContext, String e) {
                        stringBuilder.append(mContext.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log("", "");
                        manager.setLoading(platform, false);
                    }

                    // Sends the JWT to verifyToken and routes the reply by its shape. A reply with
                    // a data object can only succeed, pause or return quietly. A reply without
                    // data pauses only on a matching status plus a false flag. Every other reply
                    // and every error ends in notifyError.
                    @Override
                    public void ຈ(String jwtToken, String verifyType, AdInfo stepContext) {
                        stringBuilder.append(stepContext.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log("", "");

                        verifyToken(jwtToken, response -> {
                            if (response != null) {
                                log("", "");
                                // optJSONObject yields null when the key is missing or is not an
                                // object, which sends the flow to the status check below.
                                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (data != null) {
                                    String verifyResult = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String faceToken = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // The report is sent before the result is checked, so it goes
                                    // out whether or not the result then matches. optInt gives 0
                                    // if the code is absent.
                                    if (!TextUtils.isEmpty(faceToken)) {
                                        log("", "");
                                        int authCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        reportEvent(faceToken, authCode);
                                    }
                                    if (TextUtils.equals(verifyResult, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        log("", "");
                                        // Cleared so that a later status in Ӛ cannot turn the
                                        // finished flow into a failure.
                                        needPauseTimer = false;
                                        notifySuccess(manager, platform, faceToken, callback);
                                        return;
                                    }
                                    log("", "");
                                    if (TextUtils.equals(verifyResult, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        // Loading stops but no callback fires. The flow waits for
                                        // further calls, and needPauseTimer lets a later status in
                                        // Ӛ report failure.
                                        needPauseTimer = true;
                                        manager.setLoading(platform, false);
                                    }
                                    log("", "");
                                    // Every reply carrying a data object returns here, so it never
                                    // reaches notifyError, even when neither result value matches.
                                    return;
                                }
                                String statusCode = stepContext.getStatus();
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)) {
                                    log("", "");
                                    if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        // Pauses only when the field exists and is false. A
                                        // missing field or a true value falls through to
                                        // notifyError.
                                        if (!response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            needPauseTimer = true;
                                            log("", "");
                                            manager.setLoading(platform, false);
                                            return;
                                        }
                                    }
                                }
                            }
                            log("", "");
                            notifyError(manager, platform, stringBuilder.toString(), callback);
                        }, e -> {
                            notifyError(manager, platform, stringBuilder.toString(), callback);
                        });
                    }

                    // Verifies the second string as a JWT and answers the ResultCallback
                    // parameter, which shadows the outer AuthCallback. It returns true only when
                    // the reply's result field matches. A null reply, a mismatch or an error gives
                    // false.
                    @Override
                    public void 㦽(String s, String s1, AdInfo mContext, ResultCallback callback) {
                        stringBuilder.append(mContext.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        verifyToken(s1, response -> {
                            if(response != null){
                                String result = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                log("", "");
                                if(TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                    callback.onResult(true);
                                    return;
                                }
                            }
                            callback.onResult(false);
                            log("", "");
                        }, error->{
                            callback.onResult(false);
                        });
                        log("", "");
                    }

                    // Retries on the main thread after 500 ms, using the same arguments as the
                    // first run.
                    @Override
                    public void Ṙ() {
                        // 延迟后重新启动流程
                        ThreadUtils2.postToMainDelayed(500L, () -> {
                            manager.retry(activity, platform, loadingStateManager);
                            log("", "");
                        });
                        log("", "");
                    }

                    // Records the message and always returns null.
                    @Override
                    public String 㷞(String s, AdInfo adInfo) {
                        stringBuilder.append(adInfo.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log("", "");
                        return null;
                    }

                    // Builds a fresh config on each call through getConfig, which makes a new
                    // loadCachedToken request on the calling thread and may return null.
                    @Override
                    public AdCacheManager ༀ() {
                        return getConfig();
                    }

                    @Override
                    public void 㯩(AdInfo mContext) {
                    }

                    // Ignores the passed config and applies one rebuilt by getConfig on a
                    // background thread, because getConfig issues a postJsonSync request.
                    @Override
                    public void ࡂ(AdCacheManager config, AdInfo management) {
                        stringBuilder.append(management.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        log("", "");
                        ThreadUtils2.runInBackground(() -> manager.applyConfig(getConfig()));
                    }

                    // Ignores both arguments and returns false, so every log call in this
                    // callback, including the one in the instance initializer, has no effect.
                    public static boolean log(String tag, String message) {
                        return false;
                    }
                };

                register();
                // From here on, progress arrives only through adCallback's methods.
                manager.start(adCallback);
            } else if (callback != null) {
                ThreadUtils2.runOnMainThread(() -> callback.onError(""));
            }
        });

        // Runs as soon as the task is queued, not after it finishes, and only returns true.
        poll(0.6162782F, 1260600300, 3287730907109981631L);
    }

    /**
     * Reloads the token on every call and returns null when the token is null or its sdk key is
     * empty. The key goes into setToken, as it does in startAuthFlow.
     */
    public static AdCacheManager getConfig() {
        AuthToken sdk = loadCachedToken();
        mark(-1371062704, -5108339425577114877L);

        if (sdk != null) {
            String sdkKey = sdk.getSdkKey();
            if (!TextUtils.isEmpty(sdkKey)) {
                AdCacheManager config = new AdCacheManager();
                config.setToken(sdkKey);
                return config;
            }
        }
        mark(86908749, 2779739620397126327L);
        return null;
    }

    /**
     * Unlike the other two notify methods, this one passes true to setLoading before onSuccess. A
     * null callback is skipped.
     */
    public static void notifySuccess(UrlLoader manager, String platform, String data, AuthCallback callback) {
        manager.setLoading(platform, true);
        register();
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * Turns loading off, then passes the accumulated step messages to onError unless the callback
     * is null.
     */
    public static void notifyError(UrlLoader manager, String platform, String data, AuthCallback callback) {
        manager.setLoading(platform, false);
        poll(0.8220258F, -665195242, -2129202905944334678L);
        if (callback != null) {
            callback.onError(data);
        }
    }

    /**
     * Same steps as notifyError, but it reports through onFailure.
     */
    public static void notifyFailure(UrlLoader manager, String platform, String data, AuthCallback callback) {
        manager.setLoading(platform, false);
        mark(1252012182, 6499498692084751136L);
        if (callback != null) {
            callback.onFailure(data);
        }
    }

    /**
     * Wraps the JWT in a one-field JSON body and posts it through ApiClient, whose listeners
     * receive the reply. A null or empty JWT, or a failed put, calls errorListener with null and
     * sends nothing. If errorListener is null, the method simply returns.
     */
    public static void verifyToken(String jwtToken, DeliveryResult.Listener<JSONObject> authListener, DeliveryResult.ErrorListener errorListener) {
        if (TextUtils.isEmpty(jwtToken)) {
            register();
            if (errorListener != null) {
                errorListener.onErrorResponse(null);
            }
            return;
        }
        mark(526995285, -1147759075853720879L);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jwtToken);
        } catch (Throwable e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(null);
            }
            return;
        }
        poll(0.20095819F, 1868494612, 1407659268298777104L);

        ApiClient.getInstance().sendPost(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject, authListener, errorListener);

        register();
    }

    public static void reportEvent(String event, int code) {
        sendReport(event, code);
    }

    /**
     * Puts the event, code and OAID into a JSON body and posts it with null listeners, so the
     * reply and any error are not seen here.
     */
    private static void sendReport(String event, int code) {
        final JSONObject jsonObject = new JSONObject();
        try {
            record(0.9973887279437587);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getOaid());
            mark(-2136704446, 4738016977456845929L);
        } catch (Throwable e) {
            // the report is still sent with the fields set so far
        }

        ApiClient.getInstance().sendPost(null, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject, null, null);
    }


    /**
     * Makes a request on every call and stores nothing. In debug mode it returns null without a
     * request. Otherwise it posts with a null body and parses the reply into AuthToken, returning
     * null if parsing throws.
     */
    private static AuthToken loadCachedToken() {
        if (AdManager2.getInstance().isDebugMode()) {
            mark(-77960465, 3045578397804932711L);
            return null;
        }

        String response = ApiClient.getInstance().postJsonSync(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        try {
            register();
            return StringUtils2.fromJson(response, AuthToken.class);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * These four helpers ignore their arguments and return fixed values, so their calls throughout
     * the flow change nothing.
     */
    public static long mark(int id, long stamp) {
        return -2165380311463729184L;
    }

    public static int register() {
        return 1365339707;
    }

    public static boolean poll(float ratio, int id, long stamp) {
        return true;
    }

    public static boolean record(double value) {
        return true;
    }
}
