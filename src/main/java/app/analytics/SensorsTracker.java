package app.analytics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.report.action.EventInfo;

import app.api.ApiClient;

import ad.init.AdManager2;

import codec.StringDecoder;

import ad.loader.EventTracker;

import app.util.DeviceUtils2;
import app.util.PermissionUtils2;
import app.util.StringUtils2;
import app.util7.DisplayUtils;
import app.util.WebActions;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    public static final String CONST_KEY_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONST_KEY_TWO = StringDecoder.decode(new byte[] {}, new byte[] {});
    // Constants
    private static final String LAST_CHECK_TIME_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    // Main handler for UI operations
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    // Date format for tracking
    private static SimpleDateFormat dateFormat;

    /**
     * Analytics identification callback.
     */
    public interface IdentifyListener {
        void identify();
    }

    /**
     * Get current hour in 24-hour format.
     * 
     * @return current hour as int
     */
    private static int getCurrentHour() {
        try {
            long timestamp = System.currentTimeMillis();
            long hourInMillis = 3600000L; // 1 hour in milliseconds
            long utcOffset = 8L; // UTC+8
            return (int)((timestamp / hourInMillis + utcOffset) % 24);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Notify identification on main thread.
     * 
     * @param identifyListener callback listener
     */
    private static void notifyIdentifyOnMain(final IdentifyListener identifyListener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Execute callback if not null
                if (identifyListener != null) {
                    identifyListener.identify();
                }
            }
        });
    }

    /**
     * Register super properties for tracking.
     */
    public static void registerSuperProperties2() {
        registerSuperProps();
    }

    /**
     * Enable auto tracking for Fragment.
     * 
     * @param fragment Fragment class to auto track
     */
    public static void enableFragmentAutoTrack(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().enableAutoTrackFragment(fragment);
    }

    /**
     * Ignore auto tracking for Fragment.
     * 
     * @param fragment Fragment class to ignore
     */
    public static void ignoreFragmentAutoTrack(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(fragment);
    }

    /**
     * Ignore view in auto tracking.
     * 
     * @param view View to ignore
     */
    public static void ignoreView2(View view) {
        SensorsDataAPI.sharedInstance().ignoreView(view);
    }

    /**
     * Run runnable on main thread.
     * 
     * @param runnable task to run
     */
    private static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Check if current process is main process.
     * 
     * @param application app application instance
     * @return true if in main process, false otherwise
     */
    private static boolean isMainProcess(Application application) {
        int currentPid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager)application.getSystemService(
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == currentPid) {
                return application.getApplicationInfo().packageName.equals(processInfo.processName);
            }
        }
        return false;
    }

    /**
     * Ignore a view type in auto tracking.
     * 
     * @param viewType view class to ignore
     */
    public static void ignoreViewType(Class viewType) {
        SensorsDataAPI.sharedInstance().ignoreViewType(viewType);
    }

    /**
     * Get configuration value from app config model.
     * 
     * @param key configuration key
     * @return value as string or null if not found
     */
    private static String getAppConfigValue(String key) {
        if (AdManager2.getInstance().getConfigModel() == null) {
            return null;
        }

        String result;
        if (key.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            result = AdManager2.getInstance().getConfigModel().getAid();
        } else {
            if (key.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                result = AdManager2.getInstance().getConfigModel().getAb_test_groups();
            } else if (key.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                result = AdManager2.getInstance().getConfigModel().getPlatform_str();
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Build device info JSON object.
     * 
     * @return device info as JSONObject
     */
    private static JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            Context context = AdManager2.getInstance().getContext();

            String harmonyVersion = DeviceUtils.getHarmonyOSVersion();
            if (!TextUtils.isEmpty(harmonyVersion)) {
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        harmonyVersion);
            } else {
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));

                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        DeviceUtils.getOS());
            }

            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    SensorsDataAPI.sharedInstance().getSDKVersion());
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    DeviceUtils.getManufacturer());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    DeviceUtils.getModel());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    DeviceUtils.getBrand());
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AppInfoUtils.getAppVersionName(context));

            int[] screenSize = DeviceUtils.getDeviceSize(context);
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    screenSize[1]);
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    screenSize[0]);

            String networkType = NetworkUtils.networkType(context);
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}).equals(networkType));
            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    networkType);

            String operator = SensorsDataUtils.getOperator(context);
            if (!TextUtils.isEmpty(operator)) {
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        operator);
            }

            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AppInfoUtils.getProcessName(context));

            Integer timeZoneOffset = TimeUtils.getZoneOffset();

            if (timeZoneOffset != null) {
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        timeZoneOffset);
            }

            String deviceId = DeviceUtils2.getSettingId(context);

            if (!TextUtils.isEmpty(deviceId)) {
                deviceInfo.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        deviceId);
            }

            deviceInfo.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AppInfoUtils.getAppName(context));

        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return deviceInfo;
    }

    /**
     * Check if last check time is expired.
     * 
     * @return true if expired, false otherwise
     */
    private static boolean isLastCheckExpired() {
        long lastCheckTime = MMKV.defaultMMKV().decodeLong(LAST_CHECK_TIME_KEY);
        long currentTime = System.currentTimeMillis();

        long hoursDiff = Math.abs(((currentTime - lastCheckTime) / 1000) / 3600);
        return hoursDiff > 6;
    }

    /**
     * Store the current time as last check time once the previous one has expired.
     */
    private static void refreshLastCheckTime() {
        if (isLastCheckExpired()) {
            long currentTime = System.currentTimeMillis();
            MMKV.defaultMMKV().encode(LAST_CHECK_TIME_KEY, currentTime);
        }
    }

    /**
     * Resume ignored Fragment list.
     * 
     * @param fragments Fragment list to resume
     */
    public static void resumeIgnoredFragments(List<Class<?>> fragments) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragments(fragments);
    }

    /**
     * Track Fragment view screen.
     */
    public static void trackFragmentViewScreen() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * Track app install.
     */
    public static void trackAppInstall2() {
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(Build.MANUFACTURER) ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || !WebActions.isOldWebView()) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        AdSdk.getAppId());

                SensorsDataAPI.sharedInstance().trackAppInstall(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignore Activity list in auto tracking.
     * 
     * @param activities Activity list to ignore
     */
    public static void ignoreActivities(List<Class<?>> activities) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(activities);
    }

    /**
     * Track event, optionally checking SDK readiness first.
     * 
     * @param eventID event ID
     * @param properties event properties
     * @param shouldSync whether to check readiness and queue the event if needed
     */
    public static void track(String eventID, JSONObject properties, boolean shouldSync) {
        // Readiness check when requested or when context is not ready
        if (shouldSync || AdManager2.getInstance().getContext() == null) {
            // Check distinct ID
            if (!DeviceUtils2.isBlank(SensorsDataAPI.sharedInstance().getDistinctId()) &&
                    AdManager2.getInstance().getContext() != null) {
                // Check if tracking already enabled
                if (EventTracker.getEnabledState().get()) {
                    trackDirect(eventID, properties);
                } else {
                    // Enqueue for later tracking
                    EventTracker.enqueue(eventID, properties);

                    EventTracker.reportDeviceInfo();
                }
            } else {
                EventTracker.enqueue(eventID, properties);
            }
        } else {
            trackDirect(eventID, properties);
        }
    }

    /**
     * Track event without sync.
     * 
     * @param eventID event ID
     * @param properties event properties
     */
    public static void trackWithoutSync(String eventID, JSONObject properties) {
        track(eventID, properties, false);
    }

    /**
     * Track event directly.
     * 
     * @param eventID event ID
     * @param properties event properties
     */
    private static void trackDirect(String eventID, JSONObject properties) {
        EventInfo eventInfo = new EventInfo();

        eventInfo.setEventName(eventID);
        eventInfo.setSensorData(properties);

        ApiClient.getInstance().postObject(eventInfo, null, null);
    }

    /**
     * Track default event.
     */
    public static void trackDefaultEvent() {
        trackWithoutSync(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
    }

    /**
     * Get date format for tracking.
     * 
     * @return SimpleDateFormat instance
     */
    private static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
            dateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode(new byte[] {},
                    new byte[] {})));
        }
        return dateFormat;
    }

    /**
     * Get preset properties from SensorsDataAPI.
     * 
     * @return preset properties as JSONObject
     */
    public static JSONObject getPresetProperties2() {
        JSONObject presetProps = SensorsDataAPI.sharedInstance().getPresetProperties();

        // If preset properties are empty, build custom device info
        if (presetProps.length() == 0) {
            presetProps = buildDeviceInfo();
        }
        return presetProps;
    }

    /**
     * Format current time.
     * 
     * @return formatted time string
     */
    private static String formatCurrentTime() {
        try {
            long currentTime = System.currentTimeMillis();
            return getDateFormat().format(currentTime);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Ignore Activity in auto tracking.
     * 
     * @param activity Activity to ignore
     */
    public static void ignoreActivity(Class<?> activity) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity);
    }

    /**
     * Get device ID if permission granted.
     * 
     * @param context Android Context
     * @return device ID or empty string if no permission
     */
    private static String getDeviceIdIfPermitted(Context context) {
        if (PermissionUtils2.hasPermission(context)) {
            try {
                return DeviceUtils2.getCarrierName(context);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Ignore Fragment list in auto tracking.
     * 
     * @param fragments Fragment list to ignore
     */
    public static void ignoreFragments(List<Class<?>> fragments) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(fragments);
    }

    /**
     * Register super properties.
     */
    private static void registerSuperProps() {
        try {
            JSONObject superProperties = new JSONObject();

            superProperties.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AdSdk.getUserName());

            String settingValue = AdManager2.getInstance().getChannel();
            superProperties.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringUtils2.isEmpty(settingValue) ? "" : settingValue);

            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notify identification.
     * 
     * @param listener callback listener
     */
    public static void notifyIdentify(IdentifyListener listener) {
        notifyIdentifyOnMain(listener);
    }

    /**
     * Resume ignored Fragment.
     * 
     * @param fragment Fragment to resume
     */
    public static void resumeIgnoredFragment(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragment(fragment);
    }

    /**
     * Initialize analytics.
     * 
     * @param application application instance
     * @param debug debug mode flag
     * @param channel channel identifier
     * @param listener identification callback
     */
    public static void init(Application application, final boolean debug, final String channel,
                            final IdentifyListener listener) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Select server URL based on debug mode
                String serverUrl = debug
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {});

                // Create configuration options
                SAConfigOptions configOptions = new SAConfigOptions(serverUrl);

                // Configure auto track event type
                configOptions.setAutoTrackEventType(15);

                // Configure options
                configOptions.enableLog(debug);
                configOptions.enableJavaScriptBridge(true);
                configOptions.enableTrackAppCrash();

                configOptions.enableLog(true);

                // Start SensorsDataAPI with config options
                SensorsDataAPI.startWithConfigOptions(application, configOptions);

                // Get SensorsDataAPI instance
                SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();

                String setting = AdManager2.getInstance().getCachedChannel();

                if (TextUtils.isEmpty(setting)) {
                    throw new IllegalArgumentException(
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                // Create distinct ID
                String distinctId = channel
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + setting;

                // If distinct ID is different, identify user
                if (!TextUtils.equals(distinctId, sensorsDataAPI.getDistinctId())) {
                    sensorsDataAPI.addEventListener(new SAEventListener() {
                        @Override
                        public void trackEvent(JSONObject eventData) {
                        }

                        @Override
                        public void login() {
                        }

                        @Override
                        public void logout() {
                        }

                        @Override
                        public void resetAnonymousId() {
                        }

                        @Override
                        public void identify() {
                            // Notify identification on main thread
                            SensorsTracker.notifyIdentify(listener);
                        }
                    });

                    sensorsDataAPI.identify(distinctId);

                    // Register super properties
                    registerSuperProperties2();

                    // Track fragment view screen
                    trackFragmentViewScreen();
                } else {
                    // Already identified, direct notification
                    notifyIdentify(listener);
                }
            }
        });
    }

    /**
     * Configure tracking options.
     */
    public static void configureOptions(Application application,
                                        SAConfigOptions options) {
        // Does nothing
    }

    /**
     * Set device profile properties.
     * 
     * @param hasSetting whether setting exists
     */
    public static void setDeviceProfile(boolean hasSetting) {
        try {
            Context context = AdManager2.getInstance().getContext();

            // Get network type
            String networkType = DeviceUtils2.getNetworkType2(context);

            // Compare network type against a fixed value
            boolean matchesNetworkType = !DeviceUtils2.isBlank(networkType) &&
                    networkType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));

            // Create device info JSON object
            JSONObject deviceProfileProps = new JSONObject();

            // Add device information
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Build.MANUFACTURER);
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Build.MODEL);
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    "" + Build.VERSION.SDK_INT);
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    "" + DisplayUtils.getScreenHeight(AdManager2.getInstance().getContext()));
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    "" + DisplayUtils.getScreenWidth(AdManager2.getInstance().getContext()));
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    matchesNetworkType);

            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    getDeviceIdIfPermitted(AdManager2.getInstance().getContext()));
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    networkType);
            deviceProfileProps.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    hasSetting);

            // Set profile properties
            SensorsDataAPI.sharedInstance().profileSetOnce(deviceProfileProps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
