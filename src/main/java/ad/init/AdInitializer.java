/*
 * Sets up the mediation ad SDK once per instance, reached either through loadConfig (app id read
 * from an asset JSON) or start (app id supplied by the caller). Both paths end in initSdk, which
 * the initStarted flag lets run once. It registers a one-shot settings callback, builds a
 * GMAdConfig with user segment, local config and privacy settings, then calls init and startUp.
 * configLoaded records that settings arrived, so start either fires the caller's callback at once
 * or parks it in the callback field for the settings callback to run on the main thread.
 */
package ad.init;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.config.AdConfigResponse;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.p0;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ThreadUtils2;
import app.util.DeviceUtils2;

import codec.StringDecoder;

/**
 * 广告 SDK 初始化器
 * <p>
 * 职责：
 * 1. 读取广告配置并初始化 GMMediationAdSdk
 * 2. 管理 init/config 回调
 * 3. 构建 GMAdConfig、UserSegment、PrivacyConfig
 */
public class AdInitializer {

    /**
     * Log tag used when the nested config JSON fails to parse.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final Context context;
    /**
     * True once the SDK settings callback has fired; start and initSdk read it to decide whether a
     * caller's callback can run immediately.
     */
    private final AtomicBoolean configLoaded = new AtomicBoolean();
    /**
     * Asset JSON parsed by loadConfig and also handed to the SDK as its custom local config, so it
     * is null when start initializes without a prior loadConfig.
     */
    private JSONObject config;
    /**
     * Set only after loadConfig found a non-empty app id and began initialization; start then
     * never calls initSdk itself.
     */
    private boolean configReady;
    private boolean initStarted;
    /**
     * Latest callback from start; it is read when settings load, so one stored after initSdk began
     * still fires.
     */
    private InitCallback callback;

    public AdInitializer(Context context) {
        this.context = context;
    }

    /**
     * 构建用户标签配置
     */
    private GMConfigUserInfoForSegment buildUserSegment() {
        // The user id slot receives AdManager2's cached channel value and the channel slot its
        // current channel.
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        segment.setUserId(AdManager2.getInstance().getCachedChannel());
        segment.setChannel(AdManager2.getInstance().getChannel());
        // 设置自定义标签
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            Map<String, String> dimension = configModel.getDimension();
            if (dimension != null) {
                // Only entries with both key and value non-empty are copied, e.g. {a=1, b=} yields
                // {a=1}; if none survive, no custom info is set at all.
                Map<String, String> map = new HashMap<>();
                for (Map.Entry<String, String> entry : dimension.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        map.put(key, value);
                    }
                }
                if (!map.isEmpty()) {
                    segment.setCustomInfos(map);
                }
            }
        }
        return segment;
    }

    /**
     * 构建广告 SDK 配置
     */
    private GMAdConfig buildAdConfig(String appName, String appId, boolean debug, JSONObject extra) {
        // Pangle options and the privacy block are fixed; only app id, name, debug flag, publisher
        // id, segment and the extra JSON vary per call.
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(debug)
                .setPublisherDid(DeviceUtils2.getSettingId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(buildUserSegment())
                .setCustomLocalConfig(extra)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // Returns AdManager2's OAID when it is not blank, otherwise defers to the
                    // GMPrivacyConfig default.
                    @Override
                    public String getDevOaid() {
                        String oaid = AdManager2.getInstance().getOaid();
                        if (!DeviceUtils2.isBlank(oaid)) {
                            return oaid;
                        }
                        return super.getDevOaid();
                    }

                    // These overrides give the SDK no Android ID and deny phone state, Wi-Fi
                    // state, Android ID, location and MAC address access.
                    @Override
                    public String getAndroidId() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseMacAddress() {
                        return false;
                    }
                })
                .build();
    }

    /**
     * 初始化 SDK
     */
    private void initSdk(String appName, String appId, boolean debug) {
        // A repeat call never re-initializes; it fires the stored callback only if settings
        // already loaded, otherwise the registered settings callback will fire it later.
        if (initStarted) {
            if (callback != null && configLoaded.get()) {
                callback.callback();
            }
            return;
        }
        initStarted = true;
        // Registered before init and startUp; it marks configLoaded, posts whatever callback is
        // current to the main thread, then unregisters itself so it runs once.
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                configLoaded.set(true);
                if (callback != null) {
                    ThreadUtils2.runOnMainThread(callback::callback);
                }
                // 取消注册
                GMMediationAdSdk.unregisterConfigCallback(this);
            }
        });
        GMAdConfig adConfig = buildAdConfig(appName, appId, debug, config);
        GMMediationAdSdk.init(context, adConfig);
        GMMediationAdSdk.startUp();
    }

    /**
     * 刷新用户标签配置
     */
    public void refreshUserSegment() {
        GMConfigUserInfoForSegment segment = buildUserSegment();
        GMMediationAdSdk.setUserInfoForSegment(segment);
    }

    /**
     * 加载广告配置
     */
    public void loadConfig(String appName, boolean debug) {
        // Any failure reading or parsing the asset is swallowed; config then keeps its previous
        // value, null on a first call, and the method returns without initializing.
        try {
            String raw = DeviceUtils2.readAssetFile(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            config = new JSONObject(raw);
        } catch (Throwable ignore) {
        }
        if (config == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The asset field's string goes through p0.a before being parsed as a nested JSON
            // object that holds the app id.
            JSONObject json = new JSONObject(p0.a(
                    config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty app id stops here with configReady still false, leaving start to initialize
            // with the caller's id.
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            // Set before initSdk so a later start stores or fires its callback instead of
            // initializing again.
            configReady = true;
            initSdk(appName, appId, debug);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
    }


    /**
     * 启动初始化
     */
    public void start(String appName, String appId, boolean debug, InitCallback callback) {
        // E.g. loadConfig started the SDK but settings have not arrived: the callback is stored
        // for the settings callback; if they already arrived it runs now on the caller's thread.
        if (configReady) {
            if (configLoaded.get()) {
                if (callback != null) {
                    callback.callback();
                }
            } else {
                this.callback = callback;
            }
            return;
        }
        // Settings may have loaded from an earlier start; the callback then fires directly without
        // touching the SDK.
        if (configLoaded.get()) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }
        // Stored before initSdk so the settings callback finds it; appId here is used only when
        // loadConfig supplied none.
        this.callback = callback;
        initSdk(appName, appId, debug);
    }

    public interface InitCallback {
        void callback();
    }
}
