/*
 * Times one ad request per AdCloseListener. startCountdown records the start time and arms the
 * listener, onClose disarms it when the ad shows, and onTimeout logs a warning with the elapsed
 * time only while it is still armed. Nothing here schedules onTimeout, so the caller must invoke
 * it after its own delay. The provider is a lazily created shared instance that only builds
 * listeners, and the listener methods are synchronized so these calls may come from different
 * threads.
 */
package sdk;

import android.app.Activity;
import android.os.SystemClock;

import app.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 广告加载容灾计时：加载开始时计时，广告展示时结束，超时时记下未展示的广告
 */
public class AdSdkProvider {
    private static final String TAG = "AdSdkProvider";
    private static volatile AdSdkProvider instance;

    public static AdSdkProvider getInstance() {
        if (instance == null) {
            synchronized (AdSdkProvider.class) {
                if (instance == null) {
                    instance = new AdSdkProvider();
                }
            }
        }
        return instance;
    }

    public AdCloseListener createCloseListener(Activity activity) {
        return new AdCloseListener(activity);
    }

    /** 单个广告请求的计时 */
    public static class AdCloseListener {
        /**
         * The activity is held weakly so a listener does not keep a finished activity alive; it is
         * used only for its class name in the warning.
         */
        private final WeakReference<Activity> activityRef;
        private long startTime;
        private boolean waiting;

        public AdCloseListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /** 广告开始加载 */
        public synchronized void startCountdown() {
            // Uptime is used because it does not jump when the wall clock is changed.
            startTime = SystemClock.uptimeMillis();
            waiting = true;
        }

        /** 广告已展示，结束计时 */
        public synchronized void onClose() {
            waiting = false;
        }

        /** 计时结束：广告仍未展示时记下超时 */
        public synchronized void onTimeout() {
            if (waiting) {
                Activity activity = activityRef.get();
                LogUtil.logWarn(TAG, "ad not shown after " + (SystemClock.uptimeMillis() - startTime) + "ms"
                        + (activity != null ? " in " + activity.getClass().getSimpleName() : ""));
            }
            // Disarming after every timeout means only the first onTimeout logs. For example, a
            // start at 1000 ms and a timeout at 6000 ms log "5000ms", and a second timeout logs
            // nothing.
            waiting = false;
        }
    }
}
