/*
 * Counts the activities that are started but not yet stopped. A move from zero to one marks
 * entering the foreground, and a return to zero marks leaving it, at which point the elapsed span
 * is added to today's totals in MMKV. Only the started and stopped events are used. The
 * constructor does not register the object, so it must be registered with the Application to
 * receive events.
 */
package lifecycle;

import android.app.Application;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.support.PrefKeys;

/**
 * Counts the time the app spends in the foreground each day, for the time-limit tips of the main
 * screen: APP_USE_TIME always, TEENAGER_MODE_USE_TIME while a teen-mode password is set.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String KEY_USE_DAY = "APP_USE_DAY";

    /**
     * Switching between two activities starts the next one before stopping the previous one, so
     * the count stays above zero and no time is booked for the switch.
     */
    private int startedCount;
    /**
     * elapsedRealtime at the last move from zero to one; it is unaffected by wall-clock changes.
     */
    private long foregroundSince;

    public AppLifecycleCallbacks(Application application) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedCount++ == 0) {
            foregroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start, for example for an activity started before registration.
        if (startedCount > 0 && --startedCount == 0) {
            // Example: entering at 10000 ms elapsed and leaving at 70000 ms adds 60000 ms.
            addUseTime(SystemClock.elapsedRealtime() - foregroundSince);
        }
    }

    private void addUseTime(long millis) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The day is taken when leaving the foreground, so a session that crosses midnight is
        // booked wholly to the new day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // A new day starts both counts again.
        if (!today.equals(mmkv.decodeString(KEY_USE_DAY, ""))) {
            mmkv.encode(KEY_USE_DAY, today);
            mmkv.encode(PrefKeys.APP_USE_TIME, 0L);
            mmkv.encode(PrefKeys.TEENAGER_MODE_USE_TIME, 0L);
        }
        // decodeLong gives 0 for a missing key, so the first session of a day starts from its own
        // length.
        mmkv.encode(PrefKeys.APP_USE_TIME, mmkv.decodeLong(PrefKeys.APP_USE_TIME) + millis);
        // Teen time grows only if a teen password is stored at the moment of leaving; whether one
        // was set on entry does not matter.
        if (!StringUtils.isEmpty(mmkv.decodeString(PrefKeys.TEENAGERS_PASSWORD, ""))) {
            mmkv.encode(PrefKeys.TEENAGER_MODE_USE_TIME, mmkv.decodeLong(PrefKeys.TEENAGER_MODE_USE_TIME) + millis);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
