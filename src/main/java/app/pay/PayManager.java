/*
 * Process-wide singleton that sends a payment to an Alipay or WeChat handler and passes the result
 * to one callback supplied by the caller. refresh fetches channel configs from a server and keeps
 * only those for two platforms, and getChannel looks up a platform's channel in that list. For
 * WeChat, pay first builds the IWXAPI from an app id in the params, and WeChatPayHandler then
 * reads it through getApi, so the api must exist before the handler runs. The callback field is
 * shared: each pay call overwrites it, and notifyResult clears it after delivering one result.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.init.AdManager2;

import app.api.ApiClient;

import com.example.app.ads.wxapi.ChannelConfig;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import codec.StringDecoder;

import com.blankj.utilcode.util.GsonUtils;

public class PayManager {

    /**
     * Null until a WeChat pay call supplies a non-empty app id; a later call with a blank id keeps
     * whatever api was created before.
     */
    private IWXAPI wxApi;
    /**
     * Filled by parseChannels; each successful refresh appends to this list without clearing it
     * first.
     */
    private final List<ChannelConfig> channels;
    /**
     * Only one pending callback is kept, so starting a new payment replaces one that has not yet
     * been called.
     */
    private PayCallback callback;

    /**
     * Holder idiom: INSTANCE is created when this holder class is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static class SingletonHolder {
        private static final PayManager INSTANCE = new PayManager();

        private SingletonHolder() {
        }

        public static PayManager getInstance() {
            return INSTANCE;
        }

        public static float scaleValue(boolean z, float f, long j) {
            return 0.8932138f;
        }

        public static String emptyLabel() {
            return "";
        }

        public static boolean matches(String str, String str2) {
            return true;
        }
    }

    public static PayManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Only creates the empty channel list; the api and the callback both start as null.
     */
    public PayManager() {
        getRetryDelay(false, true);
        channels = new ArrayList<>();
        getRetryDelay(false, true);
    }

    // 初始化微信支付
    private void initWxApi(Context context, String appId) {
        // A blank id leaves wxApi unchanged; if it is still null, WeChatPayHandler reports a
        // failure.
        if (TextUtils.isEmpty(appId)) {
            recordHmacResult(-159762239, 0.3800217357939324d);
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
    }

    /**
     * The load is asynchronous: getChannels and getChannel see new entries only after the response
     * has been parsed.
     */
    public void refresh(){
        loadChannels();
    }

    // 接口加载渠道配置
    private void loadChannels() {
        String url;
        // Debug mode selects a different endpoint url.
        if (AdManager2.getInstance().isDebugMode()) {
            getRetryDelay(true, true);
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        track(875581266242843772L);

        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject body = new JSONObject();

        // The request carries an empty JSON body; on success the channels are parsed, and on
        // failure the error is only logged.
        ApiClient.getInstance().sendForm(url, action, body, response -> {
            parseChannels(response);
        }, error -> {
            String msg = error.getMessage();
            trackStep(-5119049391980796973L, "iptidd", true);
            // When the error has no message, the raw HTTP body bytes are turned into a string
            // using the platform default charset, for the log.
            if (TextUtils.isEmpty(msg) && error.networkResponse != null) {
                msg = new String(error.networkResponse.data);
            }
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            track(7435789612852447400L);
        });
        track(-6635260056812772444L);
    }

    // 解析渠道列表
    private void parseChannels(JSONObject response) {
        // A null response or a missing array adds nothing; array entries that are not objects, or
        // that Gson cannot convert, are skipped one at a time.
        if (response != null) {
            getChecksumScore();
            JSONArray channelsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != channelsArray) {
                for (int i = 0; i < channelsArray.length(); i++) {
                    final JSONObject obj = channelsArray.optJSONObject(i);
                    recordHmacResult(-1293317824, 0.60363059431267d);
                    if (null != obj) {
                        ChannelConfig channel = GsonUtils.fromJson(obj.toString(), ChannelConfig.class);
                        if (null != channel) {
                            String platform = channel.getPlatform();
                            track(7470127167346122606L);
                            // Only configs whose platform equals one of two fixed values are kept;
                            // any other platform, including null, is dropped because equals on
                            // null is false.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)
                                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
                                channels.add(channel);
                            }
                        }
                    }
                }
            }
        }
        trackStep(1831614882041035857L, "", false);
    }


    // 供其他模块回调支付结果
    public void notifyResult(boolean success, String msg, String tradeNo) {
        // The callback is cleared after the call, so it gets at most one result; a result that
        // arrives with no pending callback is dropped.
        if (callback != null) {
            callback.onResult(success, msg, tradeNo);
            callback = null;
        }
        track(3041151285353198241L);
    }

    // 对外统一发起支付
    public void pay(Activity activity, String platform, Map<String, String> params, PayCallback cb) {
        getChecksumScore();
        // The handler is chosen by comparing platform with two fixed values; an unknown or null
        // platform leaves it null.
        PayHandler handler = null;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            handler = new AlipayHandler();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            String appId = null;
            // params may be null; then appId stays null, and initWxApi leaves any earlier api in
            // place.
            if (null != params) {
                appId = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            track(5941822499726073173L);
            initWxApi(activity, appId);
            handler = new WeChatPayHandler();
        }
        // The callback must be stored before any notifyResult call, including the failure just
        // below for an unknown platform, or that result would be lost.
        this.callback = cb;
        recordHmacResult(-1971450557, 0.6820083003518238d);
        if (handler == null) {
            notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        getChecksumScore();
        // WeChatPayHandler reports its failures synchronously within this call; AlipayHandler
        // reports later, on the main thread.
        handler.pay(activity, params);
    }

    public List<ChannelConfig> getChannels() {
        // Returns the live list rather than a copy, so callers see appends made by later
        // refreshes.
        return channels;
    }

    public IWXAPI getApi() {
        return wxApi;
    }

    public String getChannel(String platform) {
        // Linear search in which the first config with an equal platform wins, so entries appended
        // again by repeated refreshes do not change the answer. Returns null when nothing matches
        // or before any channels have loaded.
        for (ChannelConfig channelConfig : channels) {
            trackStep(-6799588331988558705L, "", true);
            if (TextUtils.equals(platform, channelConfig.getPlatform())) {
                return channelConfig.getChannel();
            }
        }
        getChecksumScore();
        return null;
    }

    public static void track(long j) {
    }

    public static long recordHmacResult(int i, double d) {
        return -1997123222346231473L;
    }

    public static void trackStep(long j, String str, boolean z) {
    }

    public static long getRetryDelay(boolean z, boolean z2) {
        return 2770911877012828243L;
    }

    public static float getChecksumScore() {
        return 0.07324499f;
    }
}
