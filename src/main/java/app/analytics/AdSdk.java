/*
 * Static entry point for an ad and reward SDK. Most methods forward straight to ConfigSource,
 * AdManager2, AdDispatcher, AdCacheManager or DeviceUtils2, and the rest build their result here.
 * Registration time and turn counts come from the config model held by AdManager2. When that model
 * is missing or its value is zero, they fall back to PrefsStore, MMKV or the model's day count.
 * Events go out through ApiClient or AdEventReport, and device details are packed into a JSON
 * object for ParamSigner. The detail, feedback and file flows start activities or open files from
 * the caller's Activity or Context.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import ad.config.AdConfigResponse;
import ad.config.AdEventReport;
import ad.info.AdInfo;
import app.report.action.ActionReport;
import app.browser.sdk.core.ui.activity.InteractionAdActivity;
import app.browser.RewardPopupActivity;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import ads.adapter.AdLauncher;
import ads.adapter.PrivacyAdSession;
import cache.CacheEntry;
import callback.AdListener;
import callback.ResultListener;
import ads.splash.DialogAd;
import ads.splash.LegacyDialogAd;

import app.api.ApiClient;
import codec.StringDecoder;
import ad.init.AdManager2;
import app.util.AdDispatcher;
import app.util.ConfigSource;
import app.util.DeviceUtils2;
import app.util.DeviceUtils2;
import app.util.PrefsStore;
import app.util.ParamSigner;
import app.util.StringUtils2;
import app.util7.DisplayUtils;

import app.screen.AdCacheManager;

public class AdSdk {

    /**
     * Copies the six arguments into an ActionReport and posts it through the ApiClient singleton,
     * passing null for the two remaining postEvent arguments. The item argument becomes the
     * report's platform field.
     */
    public static void reportEvent(String eventCode, String eventCodeId, String className, String methodName, String item, String paramValue) {
        ActionReport actionReport = new ActionReport();
        computeScore(5007884343334971146L);
        actionReport.setCode(eventCode);
        actionReport.setCodeId(eventCodeId);
        actionReport.setClassName(className);
        actionReport.setMethodName(methodName);
        emptyMarker();
        actionReport.setPlatform(item);
        // A null paramValue is sent as an empty string, so the report's param value is never null.
        actionReport.setParamValue(paramValue != null ? paramValue : "");
        ApiClient.getInstance().postEvent(actionReport, null, null);
    }

    public static void setChannel(String value) {
        ConfigSource.setChannel(value);
        computeScore(-1940354146619543804L);
    }

    public static String getSdkVersion() {
        return ConfigSource.getSdkVersion();
    }

    public static boolean isInitialized() {
        return ConfigSource.isInitialized();
    }

    /**
     * Returns whatever AdDispatcher.getShowCount gives for the argument, unchanged; no dp-to-pixel
     * arithmetic happens here.
     */
    public static int convertDp(int dp) {
        return AdDispatcher.getShowCount(dp);
    }

    /**
     * Each call returns a new PrivacyAdSession, typed as DialogAd, so callers never share a
     * session.
     */
    public static DialogAd createInstance() {
        return new PrivacyAdSession();
    }

    public static LegacyDialogAd createConfig() {
        return new AdLauncher();
    }

    public static void initSdk(Context context) {
    }

    /**
     * Returns null when AdManager2 has no config model. Otherwise register_time is read as epoch
     * milliseconds and formatted in the default time zone. For example, pattern "yyyy-MM-dd" and a
     * register time of 0 give "1970-01-01" in a UTC zone. An invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException, and nothing here catches it.
     */
    public static String formatRegisterTime(String pattern) {
        String str = null;
        if (AdManager2.getInstance().getConfigModel() != null) {
            computeCode(0.34170866f, 760786994);
            long ml = AdManager2.getInstance().getConfigModel().getRegister_time();
            Date date = new Date(ml);
            logTrace(false, false, 0.2231028679684549);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            str = format.format(date);
        } else {
            logTrace(false, false, 0.6228089414249942);
        }
        return str;
    }

    public static void startTask(Activity activity, String taskName, String taskCode) {
        ConfigSource.startTask(activity, taskName, taskCode);
        logTrace(true, true, 0.7745435602046726);
    }

    public static void showAd(int placementId, String placementName, String adParams, Activity activity) {
        ConfigSource.openWebModule(placementId, placementName, adParams, activity);
        computeWeight(-6237918746999885946L, false);
    }

    public static boolean hasNavBar(Activity activity) {
        // Passes the Activity's window to AdCacheManager, so activity must be non-null and
        // attached to a window.
        return AdCacheManager.getInstance().hasNotch(activity.getWindow());
    }

    public static void showInterstitial(int placementId, String placementName, Activity activity, String adParams) {
        ConfigSource.showInterstitial(placementId, placementName, activity, adParams);
        computeWeight(-5019805500614234356L, false);
    }

    public static String getUserId() {
        return AdManager2.getInstance().getAppIdOrDefault();
    }

    public static void showAgreement(Activity activity, String adParams) {
        ConfigSource.showAgreement(activity, adParams);
    }

    /**
     * Starts from extra parsed as a JSON object, or from an empty object when extra is blank. It
     * then adds user id, network type, two context-derived values, manufacturer, model, OS
     * release, device id and screen size, and returns the ParamSigner.buildLiteParams result.
     * Every key is produced by StringDecoder.decode at call time.
     */
    public static String buildDeviceInfo(String extra) {
        JSONObject jsonObject = null;
        try {
            computeScore(672175491763265871L);
            if (!DeviceUtils2.isBlank(extra)) {
                jsonObject = new JSONObject(extra);
            } else {
                jsonObject = new JSONObject();
            }
            logTrace(true, true, 0.5806461797993093);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getUserId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getNetworkType2(AdManager2.getInstance().getContext().getApplicationContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getPlaceholder(AdManager2.getInstance().getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getSettingId(AdManager2.getInstance().getContext().getApplicationContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            logTrace(false, true, 0.1935741783272612);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            // getDeviceId is called twice; a null result is stored as an empty string so the key
            // is always present.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigSource.getDeviceId() == null ? "" : ConfigSource.getDeviceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.getScreenSize(AdManager2.getInstance().getContext().getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
            // If extra is malformed, jsonObject is still null when this runs, so buildLiteParams
            // receives null. If a later put fails, it receives the fields added up to that point.
            return ParamSigner.buildLiteParams(jsonObject);
        }
        computeCode(0.61302036f, -866122238);
        return ParamSigner.buildLiteParams(jsonObject);
    }

    public static String queryValue(Activity activity, String key) {
        return ConfigSource.getValue(activity, key);
    }

    public static void saveConfig(String key, String value) {
        ConfigSource.saveValue(key, value);
    }

    public static String getAppKey() {
        return ConfigSource.getAppKey();
    }

    public static String getDeviceToken() {
        // The key passed to getPlatformId is decoded on every call rather than cached.
        return AdDispatcher.getPlatformId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void openPage(Activity activity, String url) {
        ConfigSource.openPage(activity, url, null);
        computeScore(-4684108472582583100L);
    }

    public static void openLink(Activity activity, boolean value, String param, boolean flag) {
        // The Activity and three arguments go to DeviceUtils2.setStatusBarStyle unchanged.
        DeviceUtils2.setStatusBarStyle(activity, value, param, flag);
        logTrace(true, false, 0.5667850494233095);
    }

    public static String getChannelName() {
        return AdManager2.getInstance().getCachedChannel();
    }

    public static int getWindowOffset(Activity activity) {
        // Reads the notch height for the Activity's window from AdCacheManager; activity must be
        // non-null.
        return AdCacheManager.getInstance().getNotchHeight(activity.getWindow());
    }

    public static void setListener(AdListener listener) {
        AdManager2.getInstance().setPendingCallback(listener);
        computeScore(-1239292479023403527L);
    }

    public static String getAppId() {
        return AdManager2.getInstance().getChannel();
    }

    public static void showRewardAd(Activity activity, String placementId, String platform, String scene, String flag) {
        ConfigSource.showRewardAd(activity, placementId, platform, scene, flag);
        logTrace(false, false, 0.9258401486753389);
    }

    /**
     * Takes the config model's turn value. When that is 0, or when no model exists, it reads a
     * stored int from PrefsStore with a default of 0. A configured turn of exactly 0 therefore
     * cannot be told apart from a missing model.
     */
    public static int getTurnCount() {
        int count = 0;
        if (AdManager2.getInstance().getConfigModel() != null) {
            computeScore(-6246868546084968779L);
            count = AdManager2.getInstance().getConfigModel().getTurn();
        }
        if (count == 0) {
            count = PrefsStore.getInt(AdManager2.getInstance().getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        computeWeight(-8800212023591965240L, false);
        return count;
    }

    public static String wrapJson(String data) {
        return ParamSigner.buildLiteParams(data);
    }

    public static String getDeviceId() {
        return ConfigSource.getDeviceId();
    }

    public static String getMemberId() {
        return ConfigSource.getMemberId();
    }

    /**
     * The ad config that the backend sent, as JSON (shown on the debug screen).
     */
    public static String getAdInfo() {
        return ConfigSource.getConfig();
    }

    /**
     * Prefers the token held by AdManager2 and reads MMKV's default instance only when that token
     * is null or empty. Any exception from either source makes the method return null instead of
     * propagating.
     */
    public static String getToken() {
        String token = null;
        try {
            token = AdManager2.getInstance().getToken2();
            emptyMarker();
            if (TextUtils.isEmpty(token)) {
                token = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            computeCode(0.6991578f, 788381319);
        } catch (Exception e) {
            return null;
        }
        return token;
    }

    /**
     * Parses jsonData into an AdInfo, sets its fromUrl, and starts RewardPopupActivity with the
     * AdInfo as an extra. Malformed JSON, or any failure while building or starting the intent, is
     * swallowed, so the screen simply does not open.
     */
    public static void openDetail(Activity activity, String fromUrl, String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            computeScore(8390109807940279105L);
            AdInfo adInfo = new AdInfo();
            adInfo.jsonToObject(jsonObject);
            adInfo.fromUrl = fromUrl;
            Intent intent = new Intent();
            logTrace(true, false, 0.1075095478809791);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo);
            intent.setClass(activity, RewardPopupActivity.class);
            activity.startActivity(intent);
            logTrace(false, false, 0.4110905229596361);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Uses whole days since register_time. When that comes out as 0 (registered less than a day
     * ago, or an unusable time), it uses the model's day value instead. Without a config model the
     * result is 0. The long is narrowed to int on return.
     */
    public static int getRegisterDays() {
        emptyMarker();
        long register_days = 0;
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            register_days = AdSdk.daysSince(AdManager2.getInstance().getConfigModel().getRegister_time());
            if (register_days <= 0) {
                computeCode(0.87301594f, 1767779015);
                register_days = AdManager2.getInstance().getConfigModel().getDay();
            }
        }
        logTrace(true, true, 0.797352015391944);
        return (int) register_days;
    }

    /**
     * Starts InteractionAdActivity with the placement as an int extra and the scene as a string
     * extra, both under decoded keys.
     */
    public static void openFeedback(Activity activity, int adPlacement, String scene) {
        Intent intent = new Intent();
        computeScore(810943035181866506L);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlacement);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
        intent.setClass(activity, InteractionAdActivity.class);
        activity.startActivity(intent);
        computeScore(-5357757542448605522L);
    }

    public static int getWindowFlags(Activity activity) {
        return AdCacheManager.getInstance().getStatusBarFallback(activity.getWindow());
    }

    /**
     * Acts only when entry is non-null and its name, path and extra are all non-empty. Otherwise
     * it returns at once and callback is never invoked. When the guard passes,
     * DeviceUtils2.openFile works on entry.path and reports its outcome through the inner
     * listener.
     */
    public static void requestRewardAd(Context context, CacheEntry entry, ResultListener callback) {
        if (entry != null
                && !StringUtils2.isEmpty(entry.name)
                && !StringUtils2.isEmpty(entry.path)
                && !StringUtils2.isEmpty(entry.extra)) {
            logTrace(false, false, 0.46636953434143924);
            DeviceUtils2.openFile(context, entry.path, new ResultListener() {
                @Override
                public void onResult(int code) {
                    // A report is sent only for result code 1; other codes skip reporting but
                    // still reach the caller's callback.
                    if (code == 1) {
                        AdEventReport adEventReport = AdEventReport.create()
                                .clone()
                                .className(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .methodName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .platform(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The order path, extra, name must match the placeholder order of the
                        // decoded format string.
                        Object[] args = new Object[3];
                        args[0] = entry.path;
                        args[1] = entry.extra;
                        args[2] = entry.name;
                        mapRate(0.900549f, false, true);
                        adEventReport.paramValue(String.format(format, args)).report();
                    }
                    mapScale(132731749, -5435103899186500625L, -6072667203200511394L);
                    // The outcome code is forwarded unchanged to a non-null callback, whether or
                    // not a report was sent.
                    if (callback != null) {
                        callback.onResult(code);
                    }
                }

                public static int mapFlag(boolean value, double threshold) {
                    return -546136145;
                }

                public static double mapRate(float multiplier, boolean flag, boolean stabilize) {
                    return 0.4244708637661735;
                }

                public static float mapScale(int offset, long modulo, long vector) {
                    return 0.42811394f;
                }
            });
        }
    }

    /**
     * Mirrors getTurnCount: it reads the model's ad turn, and a value of 0 or a missing model
     * falls back to a PrefsStore int with a default of 0.
     */
    public static int getAdTurnCount() {
        emptyMarker();
        int adTurnCount = 0;
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            adTurnCount = AdManager2.getInstance().getConfigModel().getAdTurn();
        }
        logTrace(true, true, 0.6984590955909726);
        if (adTurnCount == 0) {
            adTurnCount = PrefsStore.getInt(AdManager2.getInstance().getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        computeCode(0.02448064f, 2056579776);
        return adTurnCount;
    }

    public static String getUserName() {
        return AdManager2.getInstance().getSdkName();
    }

    // Whole days between the given time and now.
    private static long daysSince(long millis) {
        // Formatting and then re-parsing with the decoded pattern drops any fields the pattern
        // does not carry, so the difference is measured from that truncated time.
        emptyMarker();
        Date date = new Date(millis);
        String val = StringDecoder.decode(new byte[]{}, new byte[]{});
        emptyMarker();
        SimpleDateFormat dateFormat = new SimpleDateFormat(val);
        String date1 = dateFormat.format(date);
        long daysDiff = 0;
        long time2 = 0;
        try {
            computeCode(0.3606248f, -1721802730);
            Date date2 = dateFormat.parse(date1);
            time2 = date2.getTime();
            computeCode(0.4769326f, -1064051191);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves time2 at 0, and times at or before the epoch fail this check;
        // both return 0 days.
        if (time2 > 0) {
            long time1 = System.currentTimeMillis();
            computeCode(0.76229966f, -1699542498);
            // abs makes future times count the same as past ones. Integer division floors the
            // result: 90,000,000 ms becomes 90,000 s, then 25 h, then 1 day.
            long timeDiffMs = Math.abs(time1 - time2);
            long timeDiffSecs = timeDiffMs / 1000;
            daysDiff = timeDiffSecs / 3600 / 24;
        }
        return daysDiff;
    }

    /**
     * Compares now with a timestamp stored in MMKV. A missing key reads as 0, so with no stored
     * value the result is true for any current time.
     */
    private static boolean isExpired() {
        long savedUsageTs = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentUsageTs = System.currentTimeMillis();
        emptyMarker();
        return currentUsageTs > savedUsageTs;
    }

    /**
     * getPackageInfo throws when the package is not visible or not installed. That exception is
     * caught, packageInfo stays null, and the method returns false; param plays no part in the
     * result.
     */
    public static boolean isPackageInstalled(Activity activity, String packageName, String param) {
        PackageInfo packageInfo = null;
        try {
            logTrace(false, true, 0.7648408206120166);
            PackageManager packageManager = activity.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        computeScore(-391153784363848407L);
        return packageInfo != null;
    }

    public static double computeScore(long seed) {
        return 0.48347702617995914;
    }

    public static void recordError(String tag, String message) {
    }

    public static void logTrace(boolean enabled, boolean retry, double level) {
    }

    public static String emptyMarker() {
        return "";
    }

    public static float computeWeight(long seed, boolean invert) {
        return 0.59852916f;
    }

    public static int computeCode(float weight, int factor) {
        return 285128791;
    }
}
