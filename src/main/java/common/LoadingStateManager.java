/*
 * Static helpers around one preference long per caller key. refreshExpiredTime writes the coming
 * midnight in epoch millis, and isExpired compares the current time against it. A caller that
 * refreshes after each action therefore gets at most one pass per calendar day.
 */
package common;

import com.blankj.utilcode.util.SPUtils;

import java.util.Calendar;

import app.support.TimeFormatter;
import app.util3.DateUtils2;

/**
 * Countdown text and once-a-day expiry times kept in preferences under the caller's key.
 */
public class LoadingStateManager {

    /**
     * Seconds as "HH:mm:ss", for example 3725 gives "01:02:05".
     */
    public static String formatSeconds(long seconds) {
        return TimeFormatter.formatDuration(seconds);
    }

    /**
     * True when no expiry time is stored under the key or it has passed.
     */
    public static boolean isExpired(String key) {
        // The comparison is inclusive: at exactly the stored millisecond the key already counts as
        // expired.
        return System.currentTimeMillis() >= SPUtils.getInstance().getLong(key, 0L);
    }

    /**
     * Stores the next midnight as the expiry time, so the key expires again tomorrow.
     */
    public static void refreshExpiredTime(String key) {
        Calendar calendar = Calendar.getInstance();
        // Adding a day before moving to the start of the day gives tomorrow 00:00 in the device
        // zone; a refresh at 23:59 on the 5th expires at 00:00 on the 6th.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        DateUtils2.setStartOfDay(calendar);
        SPUtils.getInstance().put(key, calendar.getTimeInMillis());
    }
}
