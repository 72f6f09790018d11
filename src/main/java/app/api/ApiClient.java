/*
 * Builds and sends HTTP calls to backend endpoints through one shared request queue. Most calls
 * deliver their results to listeners; requestUrl and postJsonSync instead block until the response
 * arrives. Most methods fill a JSONObject, pass it to ParamSigner so common fields are added, then
 * write it either as a URL query string or as a JSON body. A body is AES-encrypted when
 * shouldEncrypt approves the target URL. Each base URL is chosen again on every call, depending on
 * whether AdManager2's ad config exists and reports ready.
 */
package app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ad.config.DeviceSecurityInfo;
import ad.init.AdManager2;
import app.analytics.AdSdk;
import app.analytics.SensorsTracker;
import app.net.error.NetworkException;
import app.report.action.ActionReport;
import app.report.action.AppInfo;
import app.report.action.EventInfo;
import app.util.AesCipherHelper;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.PrefsStore;
import app.util.StringUtils2;
import auth.GetRequest;
import auth.JsonRequest;
import auth.RequestQueueFactory;
import auth.ResponseFuture;
import codec.StringDecoder;
import net.rentarex.DeliveryResult;
import net.rentarex.RequestQueue;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Created eagerly when the class is initialized, so AdManager2 must already hold a context
     * before ApiClient is first touched; a null context there throws during class initialization.
     */
    private static ApiClient instance = new ApiClient();
    /**
     * Shared by every method; requests are only enqueued here, and their outcome reaches the
     * caller through the listener or future passed with each request.
     */
    private RequestQueue requestQueue;

    private ApiClient() {
        requestQueue = RequestQueueFactory
                .create(AdManager2.getInstance().getContext().getApplicationContext());
    }

    /**
     * Returns one of two decoded endpoints: the first once the ad config exists and is ready, the
     * other before that. The check runs on every call, so the result switches as soon as the
     * config becomes ready.
     */
    private String getBaseUrl() {
        return AdManager2.getInstance().adConfig != null && AdManager2.getInstance().adConfig.isReady()
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same readiness switch as getBaseUrl; this host is the fallback whenever a caller passes a
     * blank base URL.
     */
    private String getHostUrl() {
        return AdManager2.getInstance().adConfig != null && AdManager2.getInstance().adConfig.isReady()
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same readiness switch; only requestByType uses this endpoint.
     */
    private String getAltBaseUrl() {
        return AdManager2.getInstance().adConfig != null && AdManager2.getInstance().adConfig.isReady()
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Synchronous GET. The query parameters of input are copied into a JSON object, ParamSigner
     * adds its fields, and every non-blank pair is appended back onto the URI. The calling thread
     * then blocks until the response arrives. Returns null if input cannot be parsed or the
     * request fails.
     */
    public String requestUrl(String input) {
        JSONObject jsonObject = new JSONObject();
        Uri parsedUri;
        try {
            parsedUri = Uri.parse(input);
            Set<String> paramNames = parsedUri.getQueryParameterNames();
            for (String param : paramNames) {
                jsonObject.put(param, parsedUri.getQueryParameter(param));
            }
        } catch (Throwable e) {
            return null;
        }
        // The same future is passed as both success and error listener, so get() either returns
        // the body or throws on error.
        ResponseFuture<String> tailorFuture = ResponseFuture.create();
        ParamSigner.buildLiteParams(jsonObject);
        try {
            // buildUpon keeps the existing query, so the appended pairs come after the parameters
            // already in input.
            Uri.Builder uriBuilder = parsedUri.buildUpon();
            Iterator<String> keys = jsonObject.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                if (!DeviceUtils2.isBlank(key) && !DeviceUtils2.isBlank(value)) {
                    uriBuilder.appendQueryParameter(key, value);
                }
            }
            // If the loop throws, this assignment is skipped and parsedUri stays as the parsed
            // input, so the request still goes out without the added fields.
            parsedUri = uriBuilder.build();
        } catch (Throwable e) {
        }
        GetRequest utilityRequest = new GetRequest(parsedUri.toString(), tailorFuture, tailorFuture);
        this.requestQueue.add(utilityRequest);
        try {
            return tailorFuture.get();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Sends a query-string request to the base URL plus a decoded path, carrying only the signer's
     * fields. The error listener is empty, so the caller hears only about successes.
     */
    public void getAppInfo(DeliveryResult.Listener<JSONObject> eventListener) {
        String ejectingUrl = this.getBaseUrl();
        String page = StringDecoder.decode(new byte[]{}, new byte[]{});

        getInstance().sendForm(ejectingUrl, page, null, eventListener, new DeliveryResult.ErrorListener() {
            @Override
            public void onErrorResponse(NetworkException error) {
            }
        });
    }

    public void postObject(EventInfo eventInfo, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        // The tail passed to sendPost is empty, so the request URL is the base URL plus the
        // decoded suffix.
        sendPost(getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}),"", eventInfo.toJsonObj(), listener, errorListener);
    }

    /**
     * Types outside 1..5 return at once, and neither listener is ever called.
     */
    public void requestByType(int type, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        if (type > 5 || type < 1) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        Context context = AdManager2.getInstance().getContext();
        // A persistent id is read from preferences. If it is missing, a random one is generated
        // and stored, so later calls reuse the same value. Only types 1 and 2 put it into the
        // request.
        String gridApiInfo = PrefsStore.getString(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringUtils2.isEmpty(gridApiInfo)) {
            gridApiInfo = DeviceUtils2.generateRandomId();
            PrefsStore.putString2(context, StringDecoder.decode(new byte[]{}, new byte[]{}), gridApiInfo);
        }
        try {
            if (type == 1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gridApiInfo);
            } else if (type == 2) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gridApiInfo);
            } else if (type == 3) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (type == 4) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (type == 5) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each pair is written as a leading separator, the key, a second separator and the
        // URL-encoded value. For two pairs the builder holds S,k1,E,v1,S,k2,E,v2, and
        // deleteCharAt(0) then removes S so that k1 comes first. This expects the leading
        // separator to be one character.
        StringBuilder sb = new StringBuilder();
        ParamSigner.buildLiteParams(jsonObject);
        try {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.getString(key);
                if (!DeviceUtils2.isBlank(key) && !DeviceUtils2.isBlank(value)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(key);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The value is encoded with a charset name that is itself decoded. An unknown
                    // name throws UnsupportedEncodingException, which ends the loop but keeps the
                    // pairs already written.
                    sb.append(URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        } catch (JSONException e) {
            e.getStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        // Guards deleteCharAt, which throws on an empty builder; with no pairs the query part is
        // simply empty.
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }
        // The URL is the alternate base, a decoded separator and the query built above; no body is
        // supplied.
        JsonRequest jsonRequest =
                new JsonRequest(getAltBaseUrl() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        sb.toString(),
                        null,
                        listener,
                        errorListener);
        requestQueue.add(jsonRequest);
    }

    /**
     * In debug mode this returns without calling either listener. Otherwise the URL is built from
     * three decoded pieces around tag and path. The sign string, made of the app id or its default
     * plus a decoded suffix, is passed to sendPost as the tail, so it ends up appended to that
     * URL.
     */
    public void sendRequest(String tag, String path, JSONObject data, DeliveryResult.Listener<JSONObject> listener,
            DeliveryResult.ErrorListener errorListener) {
        if (AdManager2.getInstance().isDebugMode()) {
            return;
        }
        String finalUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                path + StringDecoder.decode(new byte[]{}, new byte[]{});
        String signString = AdManager2.getInstance().getAppIdOrDefault() + StringDecoder.decode(new byte[]{}, new byte[]{});
        sendPost(finalUrl, signString, data, listener, errorListener);
    }

    /**
     * Requests a fixed decoded URL directly, without ParamSigner fields and without the base-URL
     * switch.
     */
    public void fetchConfig(DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        JsonRequest configRequest =
                new JsonRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), null, listener, errorListener);
        requestQueue.add(configRequest);
    }

    /**
     * A blank baseUrl falls back to the host URL. A null params is replaced by an empty object, so
     * the signer's fields are still sent. The query is built the same way as in requestByType.
     */
    public void sendForm(String baseUrl, String path, JSONObject params, DeliveryResult.Listener<JSONObject> listener,
            DeliveryResult.ErrorListener errorListener) {
        if (DeviceUtils2.isBlank(baseUrl)) {
            baseUrl = getHostUrl();
        }
        StringBuilder requestJson = new StringBuilder();
        if (params == null) {
            params = new JSONObject();
        }
        // Runs before the loop, so whatever it adds to params is included in the query.
        ParamSigner.buildLiteParams(params);
        try {
            Iterator<String> it = params.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = params.getString(key);
                if (!DeviceUtils2.isBlank(key) && !DeviceUtils2.isBlank(value)) {
                    requestJson.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requestJson.append(key);
                    requestJson.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requestJson.append(URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        } catch (JSONException e) {
            e.getStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        if (requestJson.length() > 0) {
            requestJson.deleteCharAt(0);
        }
        JsonRequest jsonRequest =
                new JsonRequest(baseUrl + path +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        requestJson.toString(),
                        null,
                        listener,
                        errorListener);
        requestQueue.add(jsonRequest);
    }

    /**
     * Uses buildBasicParams instead of buildLiteParams and adds three device fields. If any put
     * throws JSONException, the outer catch skips the rest, and the request goes out with an empty
     * query.
     */
    public void postWithDeviceInfo(String path, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {

        Context context = AdManager2.getInstance().getContext();
        JSONObject jsonObject = new JSONObject();
        StringBuilder requestJson = new StringBuilder();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getPlaceholder(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getSettingId(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getOaid());
            ParamSigner.buildBasicParams(jsonObject);

            try {
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = jsonObject.getString(key);
                    if (!DeviceUtils2.isBlank(key) && !DeviceUtils2.isBlank(value)) {
                        requestJson.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestJson.append(key);
                        requestJson.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        requestJson.append(URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            } catch (JSONException e) {
                e.getStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            if (requestJson.length() > 0) {
                requestJson.deleteCharAt(0);
            }
        } catch (JSONException e) {
        }
        String baseUrl = getHostUrl();
        JsonRequest jsonRequest =
                new JsonRequest(baseUrl + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString(), null, listener, errorListener);
        requestQueue.add(jsonRequest);
    }

    /**
     * Synchronous POST using method code 1, as sendPost does. Empty params are replaced by a
     * decoded default before parsing, and invalid JSON makes the JSONObject constructor throw,
     * which returns null. Returns the response JSON as a string, or null on any failure.
     */
    public String postJsonSync(String url, String params) {
        try {
            if (TextUtils.isEmpty(params)) {
                params = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject jsonParam = new JSONObject(params);
            ParamSigner.buildLiteParams(jsonParam);
            String jsonStr = jsonParam.toString();
            // Encryption depends only on the target URL and runs after signing, so the signer's
            // fields end up inside the ciphertext.
            if (shouldEncrypt(url)) {
                jsonStr = AesCipherHelper.encryptSafely(jsonStr);
            }
            ResponseFuture<JSONObject> futureRequest = ResponseFuture.create();
            JsonRequest jsonRequest = new JsonRequest(1, url, jsonStr, futureRequest, futureRequest);
            requestQueue.add(jsonRequest);
            try {
                JSONObject resultJson = futureRequest.get();
                return resultJson.toString();
            } catch (Throwable e) {
                System.out.println();
            }
        } catch (Throwable th) {
            System.out.println();
            return null;
        }
        return null;
    }

    /**
     * Posts the app info to the host URL plus a decoded tail.
     */
    public void postPayload(AppInfo appInfo, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        sendPost(
            getHostUrl(),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            appInfo.toJsonObj(),
            listener,
            errorListener);
    }

    /**
     * The security info is serialized to a JSON string under one decoded key. If that fails the
     * object stays empty, yet the request is still sent. The null base makes sendPost fall back to
     * the host URL.
     */
    public void postRecord(DeviceSecurityInfo securityInfo, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        JSONObject d = new JSONObject();
        try {
            d.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.toJsonString(securityInfo));

        }catch (Exception e) {
        }
        sendPost(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                d,
                listener,
                errorListener);
    }

    /**
     * Returns false for an empty URL and true for a malformed one; otherwise it returns false only
     * when the host contains one of the listed entries. Arrays.asList() with no arguments yields
     * an empty list, so the loop never runs and every parseable URL returns true.
     */
    public boolean shouldEncrypt(String url) {
        if (TextUtils.isEmpty(url)) return false;
        List<String> excludedHosts = Arrays.asList();
        try {
            URL parsedUrl = new URL(url);
            String host = parsedUrl.getHost();
            for (int i = 0; i < excludedHosts.size(); i++) {
                if (host.contains(excludedHosts.get(i))) return false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    /**
     * The body is the signed JSON from ParamSigner. The endpoint is picked by debug mode, and the
     * body is encrypted when shouldEncrypt approves that endpoint. isLogin chooses between two
     * decoded paths, and the request is sent with method code 1.
     */
    public void sendAuthRequest(String deviceId, String source, boolean isLogin, String id, String appId, int updateState, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {

        String raw = ParamSigner.buildSignedJson(deviceId, source, id, appId, updateState);

        String stringUrl;
        if (AdManager2.getInstance().isDebugMode()) {
            stringUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            stringUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (shouldEncrypt(stringUrl)) {
            raw = AesCipherHelper.encryptSafely(raw);
        }


        String path = isLogin ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});


        JsonRequest request = new JsonRequest(
                1,
                stringUrl + path,
                raw,
                listener,
                errorListener);

        requestQueue.add(request);
    }

    /**
     * A null token still sends a request: the object is left empty, and only the signer's fields
     * are added.
     */
    public void postToken(SecurityToken token, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        JSONObject d = new JSONObject();
        try {
            if(token != null) {
                d.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token.token);
            }

        } catch (Exception ex) {
        }

        sendPost(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                d,
                listener,
                errorListener);
    }

    /**
     * Skipped in debug mode. Otherwise it sends preset tracker properties, register days, a
     * decoded constant and the number 30 under decoded keys. Both listeners are no-ops, so the
     * outcome is ignored.
     */
    public void sendDeviceReport() {
        if (AdManager2.getInstance().isDebugMode()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsTracker.getPresetProperties2().toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdk.getRegisterDays());
        } catch (Exception e) {
        }
        getInstance().sendPost(StringDecoder.decode(new byte[]{}, new byte[]{}), "", jsonObject, response -> {
        }, error -> {
        });
    }

    /**
     * Follows the same steps as sendPost, but uses method code 2 and a URL of baseUrl plus path.
     */
    public void postJsonBody(String baseUrl, String path, JSONObject params, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        if (params == null) {
            params = new JSONObject();
        }
        ParamSigner.buildLiteParams(params);
        if (DeviceUtils2.isBlank(baseUrl)) {
            baseUrl = getHostUrl();
        }
        String content = params.toString();
        if (shouldEncrypt(baseUrl)) {
            content = AesCipherHelper.encryptSafely(params.toString());
        }
        JsonRequest jsonRequest = new JsonRequest(2, baseUrl + path, content, listener, errorListener);
        requestQueue.add(jsonRequest);
    }

    /**
     * Central POST path, with this order: default the params, sign them, resolve a blank base to
     * the host URL, serialize, then encrypt. Signing happens before serializing so the added
     * fields are in the body. shouldEncrypt sees only baseUrl, never the tail.
     */
    public void sendPost(String baseUrl, String tail, JSONObject params, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        if (params == null) {
            params = new JSONObject();
        }
        ParamSigner.buildLiteParams(params);
        if (DeviceUtils2.isBlank(baseUrl)) {
            baseUrl = getHostUrl();
        }
        String content = params.toString();
        if (shouldEncrypt(baseUrl)) {
            content = AesCipherHelper.encryptSafely(params.toString());
        }

        JsonRequest jsonRequest = new JsonRequest(1, baseUrl + tail, content, listener, errorListener);
        requestQueue.add(jsonRequest);
    }

    /**
     * Delegates to sendRequest with a decoded tag, so it is skipped in debug mode too.
     */
    public void sendDefaultRequest(String path, JSONObject result, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {

        sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), path, result, listener, errorListener);
    }

    /**
     * Posts the action report to the host URL plus a decoded tail, through the usual sign and
     * encrypt steps.
     */
    public void postEvent(ActionReport calibrationInfo, DeliveryResult.Listener<JSONObject> listener, DeliveryResult.ErrorListener errorListener) {
        sendPost(
            getHostUrl(),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            calibrationInfo.toJsonObj(),
            listener, errorListener);
    }
}
