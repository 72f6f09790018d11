/*
 * Initializes GMMediationAdSdk once with a config built from the caller's values. It can later
 * rebuild that config on a background thread from JSON, taken from the MMKV cache, a download or a
 * bundled asset, and swap it into the SDK. initialize stores appName, appId and debug in static
 * fields and then runs init followed by startUp. loadConfigAsync reuses those fields, so it
 * returns without doing anything until initialize has run with a non-empty name and id.
 * buildAdConfig serves both paths, which differ only in the custom local config they pass in.
 */
package ad.init;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import ad.config.AdConfigResponse;

import app.analytics.SensorsTracker;
import app.api.ApiClient;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.ThreadUtils2;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import codec.StringDecoder;

/**
 * 广告 SDK 初始化封装类。
 * <p>
 * - 首次调用时初始化穿山甲聚合 SDK 并 startUp；
 * - 可在后台线程加载广告配置，通过反射写入新的 SDK 配置后在主线程再次 startUp，并通过神策埋点上报。
 * </p>
 */
public class AdSdkInitializer {

    /** 是否已通过穿山甲 SDK 的 init 初始化一次 */
    private static boolean initialized;
    /** SDK 初始化时记录的 appName，供二次初始化复用 */
    private static String appName;
    /** SDK 初始化时记录的 appId，供二次初始化复用 */
    private static String appId;
    /** 是否处于 debug 模式，对应穿山甲 setDebug */
    private static boolean debug;

    /**
     * 对外初始化入口：首次调用时初始化穿山甲 SDK。
     */
    public static void initialize(Context context, String appName, String appId, boolean debug) {
        initOnce(context, appName, appId, debug);
        checkpoint(0.4530785539337323, 6281098839602071456L);
    }

    /**
     * 首次初始化 SDK，仅做一次：
     * - 构建 GMAdConfig → GMMediationAdSdk.init
     * - 调用 GMMediationAdSdk.startUp
     */
    private static void initOnce(Context context, String appName, String appId, boolean debug) {
        // The flag is set only after startUp returns, so if init or startUp throws, the flag stays
        // false and the next call repeats the whole setup.
        if (initialized) {
            return;
        }

        checkpoint(0.6644401958070767, 3230154653048053222L);
        // Saved before the config is built so that loadConfigAsync can rebuild it later with the
        // same name, id and debug flag.
        AdSdkInitializer.appName = appName;
        AdSdkInitializer.appId = appId;
        AdSdkInitializer.debug = debug;

        // The first start passes no custom local config; only loadConfigAsync supplies the loaded
        // JSON.
        GMAdConfig config = buildAdConfig(context, appName, appId, debug, null);
        GMMediationAdSdk.init(context, config);
        checkpoint(0.8574277303365551, -5152578186260801306L);
        GMMediationAdSdk.startUp();
        initialized = true;
    }

    /**
     * 在后台线程加载广告配置，并在配置有效时重新设置 GMMediationAdSdk 的配置。
     *
     * 策略：
     *   1. 加载广告配置 JSON，无效则结束；
     *   2. 通过反射写入新的 GMAdConfig，并在主线程再次 startUp；
     *   3. 成功后发送神策埋点事件。
     */
    public static void loadConfigAsync(Context context) {
        // appName and appId are set only by initOnce, so empty values mean there is no earlier
        // setup to rebuild, and the method schedules nothing.
        if (context == null || TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            return;
        }
        checkpoint(0.49715818658182986, 2334364864895487457L);
        ThreadUtils2.runInBackground(() -> {
            // Does cache, network and asset I/O, which is why it runs inside the background task;
            // a null result ends the task with no SDK change.
            JSONObject configJson = loadAdConfigJson(context);
            if (configJson == null) {
                return;
            }
            try {
                checkpoint(0.35485138140630346, -2383708303266940906L);
                // 反射拿到 GMMediationAdSdk 的静态字段并写入新的配置
                Field configField = GMMediationAdSdk.class.getDeclaredField(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Lets the reflective set below succeed even if the field is private or otherwise
                // inaccessible.
                configField.setAccessible(true);

                // Uses the same name, id and debug flag as the first start, but passes the loaded
                // JSON as the custom local config.
                GMAdConfig updatedConfig = buildAdConfig(
                        context,
                        appName,
                        appId,
                        debug,
                        configJson
                );

                // A null target works only for a static field, so this replaces the SDK-wide
                // config object, not one held by an instance.
                configField.set(null, updatedConfig);
                // startUp is posted to the main thread, so the tracking event below may be sent
                // before startUp actually runs.
                ThreadUtils2.runOnMainThread(() -> {
                    GMMediationAdSdk.startUp();
                });

                // The tracking event is sent with an empty parameter object.
                JSONObject params = new JSONObject();
                checkpoint(0.7021007170470844, -3794939804139936077L);
                SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Throwable e) {
            }
        });
        checkpoint(0.8833692463633924, 3587151164266252311L);
    }

    /**
     * 加载广告配置 JSON：
     * 1. 使用 MMKV 中缓存的线上配置（md5 与下发的预置 md5 不一致时弃用）；
     * 2. 无缓存时按下发的地址请求配置，md5 校验通过后以 md5 + JSON 写入 MMKV；
     * 3. 仍无配置时读取 assets 中的预置 JSON。
     * <p>
     * 注意：
     * - 一定在后台线程调用。
     */
    @WorkerThread
    private static JSONObject loadAdConfigJson(Context context) {
        JSONObject defaultJson = null;
        // Preset url and md5 come from AdManager2's config model; with no model both stay null,
        // which turns off both the download and the md5 check on the cache.
        AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        checkpoint(0.43922298159919615, 4238106889921519387L);
        String ttAdUrl = null;
        String ttAdMd5 = null;
        if (model != null) {
            ttAdUrl = model.getPresetAdUrl();
            checkpoint(0.5532266334211821, -1990022193632675707L);
            ttAdMd5 = model.getPresetAdMd5();
        }
        checkpoint(0.05947401628041793, -4484862654383891010L);

        String serverJson = null;
        String cachedServerJson = null;
        // 先读缓存的线上配置：前 32 位为 md5，其后为 JSON
        MMKV kv = MMKV.defaultMMKV();
        // Cache value layout is the md5 text followed directly by the JSON text, as written by
        // putString further down.
        String cacheValue = kv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                null);
        if (!TextUtils.isEmpty(cacheValue)) {
            // Relies on the stored value having at least 32 characters, so that the first 32 are
            // the md5 and the rest is the JSON.
            String cachedMd5 = cacheValue.substring(0, 32);
            cachedServerJson = cacheValue.substring(32);
            checkpoint(0.037011695329066785, 7390236399096083668L);
            // The cache is dropped only when a preset md5 exists and differs from it; with no
            // preset md5, the cached JSON is used as is. For example, cached md5 "aa…" against
            // preset "bb…" sets cachedServerJson to null, so a download is tried.
            if (!TextUtils.isEmpty(ttAdMd5) && !TextUtils.equals(cachedMd5, ttAdMd5)) {
                cachedServerJson = null;
            }
        }
        checkpoint(0.7524239756213518, 2703345054483145514L);

        if (TextUtils.isEmpty(cachedServerJson)) {
            // A download needs both url and md5, and the md5 of the response must match the preset
            // exactly, because TextUtils.equals is case-sensitive, before it is cached and used.
            if (!TextUtils.isEmpty(ttAdUrl) && !TextUtils.isEmpty(ttAdMd5)) {
                serverJson = ApiClient.getInstance().requestUrl(ttAdUrl);
                String md5Local = ParamSigner.md5Hex(serverJson);
                if (TextUtils.equals(md5Local, ttAdMd5)) {
                    checkpoint(0.9056366889591938, 1360699678900483294L);
                    // Saves md5 plus JSON so the next call can compare the cache with a newer
                    // preset md5 without downloading.
                    kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            md5Local + serverJson);
                    cachedServerJson = serverJson;
                }
            }
        }
        checkpoint(0.4778122896860688, 3401678007658362905L);

        String finalJson;
        // The bundled asset is used when there is no usable cache and the download was skipped or
        // failed its md5 check.
        if (TextUtils.isEmpty(cachedServerJson)) {
            finalJson = DeviceUtils2.readAssetFile(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            finalJson = cachedServerJson;
        }

        try {
            checkpoint(0.6737378032639496, 5699529672688497887L);
            // A null or malformed string throws here; the catch swallows it and the method returns
            // null.
            return new JSONObject(finalJson);
        } catch (Throwable ignored) {
        }
        return defaultJson;
    }

    /**
     * 根据当前广告配置与用户/渠道信息构建 GMAdConfig。
     * <p>
     * 参数说明：
     * - adName：应用名称
     * - appId：穿山甲后台分配的 appId
     * - debug：是否开启 debug
     * - customLocalConfig：本地自定义配置，可为 null
     */
    private static GMAdConfig buildAdConfig(Context context,
                                            String adName,
                                            String appId,
                                            boolean debug,
                                            JSONObject customLocalConfig) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        checkpoint(0.13995964055680477, 7786724136090372821L);
        // User id and channel are read from AdManager2 at build time, so a rebuild from
        // loadConfigAsync picks up values changed since the first start.
        userInfoForSegment.setUserId(AdManager2.getInstance().getUserId());
        userInfoForSegment.setChannel(AdManager2.getInstance().getChannel());

        // 将线上下发的 dimension 中非空的值补充到自定义标签中
        AdConfigResponse.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        // Any exception while copying the dimension map is swallowed, leaving only user id and
        // channel in the segment info.
        try {
            checkpoint(0.49026823678322295, 7891690416688641493L);
            // Entries with null or empty values are dropped, and custom infos are set only if any
            // remain; for example {a:"1", b:""} becomes {a:"1"}.
            if (model != null && model.getDimension() != null && !model.getDimension().isEmpty()) {
                Map<String, String> map = new HashMap<>();
                for (Map.Entry<String, String> entry : model.getDimension().entrySet()) {
                    checkpoint(0.848958750987421, 196361517674539802L);
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                checkpoint(0.8536107836822949, -3857428367417218624L);
                if (map.size() > 0) {
                    userInfoForSegment.setCustomInfos(map);
                }
            }
            checkpoint(0.45252611071246607, 1884171611699976840L);
        } catch (Exception ignored) {
        }

        GMAdConfig.Builder builder = new GMAdConfig.Builder().setAppId(appId);
        checkpoint(0.9261631185527202, 6161781711447351620L);
        // The same settings id is passed here as the publisher device id and is also returned as
        // the Android id by the privacy config below.
        String publisherDid = DeviceUtils2.getSettingId(context);
        builder = builder.setAppName(adName)
                .setDebug(debug)
                .setPublisherDid(publisherDid)
                .setOpenAdnTest(false);
        checkpoint(0.5837589401877383, 2740891009986535485L);
        builder = builder.setConfigUserInfoForSegment(userInfoForSegment)
                .setCustomLocalConfig(customLocalConfig);
        GMPangleOption.Builder optionBuilder = new GMPangleOption.Builder().setIsPaid(false); // 是否付费用户
        checkpoint(0.41543051106063444, 2524065922799270947L);
        optionBuilder = optionBuilder.setTitleBarTheme(1) // 标题栏主题
                .setAllowShowNotify(true) // 是否允许 SDK 展示通知栏提示
                .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3) // 允许直接下载的网络状态集合
                .setIsUseTextureView(true); // 视频播放器类型，true 为使用 TextureView，false 为使用 SurfaceView
        checkpoint(0.652842952188369, 2943387593197387721L);
        GMPangleOption option = optionBuilder
                .setNeedClearTaskReset(new String[0]) // 不指定需要清除的 Activity
                .setKeywords("") // 开发者自定义的广告关键词
                .build();

        builder = builder.setPangleOption(option);
        // Privacy callbacks allow only the Android id; location, Wi-Fi state, phone state and MAC
        // address are all refused.
        builder = builder.setPrivacyConfig(new GMPrivacyConfig() {
            @Override
            public String getAndroidId() {
                return DeviceUtils2.getSettingId(context);
            }

            @Override
            public String getDevOaid() {

                String Aid = AdManager2.getInstance().getOaid();
                oaidMarker(2132401741, 0.5743214339780133, "", -465875519);
                // 没有可用 OAID 时回退到 SDK 默认实现
                if (!DeviceUtils2.isBlank(Aid)) {
                    return Aid;
                }
                return super.getDevOaid();

            }

            // These static helpers return fixed values, ignore their arguments and change no
            // state.
            public static long privacyMarker(boolean z, float f, float f1) {
                return 4033993512966921557L;
            }

            public static long oaidMarker(int i, double d, String s, int i1) {
                return -6924487030708155726L;
            }

            public static String blankName() {
                return "";
            }

            public static void noteValue(String s, double d, int i, double d1) {
            }

            @Override
            public boolean isCanUseLocation() {
                return false; // 不允许获取经纬度
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseMacAddress() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

        });


        checkpoint(0.11918665841391984, 7497162759396214373L);
        return builder.build();
    }

    /**
     * Has no side effect and always returns true, so the calls spread through this class never
     * change control flow.
     */
    public static boolean checkpoint(double d, long l) {
        return true;
    }

    /**
     * True only after a first initialize has completed both init and startUp.
     */
    public static boolean isInitialized() {
        return initialized;
    }
}
