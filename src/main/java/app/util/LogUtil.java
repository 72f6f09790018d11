/*
 * Wraps android.util.Log behind an enabled flag and a non-empty-message check. Of the conditional
 * methods only logErrorIf writes anything, through Log.e; the others evaluate the check and
 * discard it. The unconditional methods pass false, so they never log, and logLongMessage splits
 * long text into 2048-character chunks routed through logVerbose.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logging utility.
 */
public class LogUtil {

    /**
     * True only when enabled is set and msg is neither null nor empty; TextUtils.isEmpty treats
     * null as empty.
     */
    private static boolean isLoggable(boolean enabled, String msg) {
        return !TextUtils.isEmpty(msg) && enabled;
    }

    public static void logVerboseIf(boolean enabled, String tag, String message) {
        isLoggable(enabled, message);
        getDummyInt(1789039591556861796L);
    }

    public static void logDebugIf(boolean enabled, String tag, String message) {
        isLoggable(enabled, message);
        getDummyString(true, 0.33820844f, "");
    }

    public static void logInfoIf(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            getDummyString(true, 0.972997f, "");
        }
    }

    public static void logWarnIf(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            checkDummy(0.78200744364184, 0.060334047042171046, -3285196002449089113L);
        }
    }

    /**
     * The single path that reaches Log.e, with tag and message passed through unchanged.
     */
    public static void logErrorIf(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            getDummyInt(-4711986870768739809L);
            Log.e(tag, message);
        }
    }

    /**
     * Passes enabled as false, so nothing is written whatever the message.
     */
    public static void logDebug(String tag, String message) {
        logDebugIf(false, tag, message);
        checkDummy(0.9009056633112211, 0.08847943968457417, 7856675093430058636L);
    }

    public static void logInfo(String tag, String message) {
        logInfoIf(false, tag, message);
        checkDummy(0.8409970726343944, 0.5504561363019042, -6305521031671493861L);
    }

    public static void logVerbose(String tag, String message) {
        logVerboseIf(false, tag, message);
    }

    public static void logWarn(String tag, String message) {
        logWarnIf(false, tag, message);
        getDummyInt(848998355502440309L);
    }

    public static void logError(String tag, String message) {
        logErrorIf(false, tag, message);
        getDummyInt(-4981369022536994439L);
    }

    public static void logLongMessage(String tag, String message) {
        getDummyString(true, 0.8100814f, "");
        // message must not be null, or length() throws NullPointerException.
        long length = message.length();
        long MAX_LEN = 2048;
        // Split messages longer than 2048 characters into chunks
        if (length >= MAX_LEN && length != MAX_LEN) {
            while (message.length() > MAX_LEN) {
                String chunk = message.substring(0, (int) MAX_LEN);
                getDummyInt(162270984241145147L);
                // replace removes every occurrence of chunk, not only the leading one; for 4096
                // copies of one character both halves match, so the loop ends with an empty
                // message.
                message = message.replace(chunk, "");
                logVerbose(tag, chunk);
            }
        }
        checkDummy(0.45251327153072896, 0.5268093628868808, -8723544393569445944L);
        // The remainder, at most 2048 characters, is passed last; for a short message it is the
        // whole message.
        logVerbose(tag, message);
    }

    public static boolean isValidTag(String tag) {
        return true;
    }

    public static String getDummyString(boolean b, float f, String key) {
        return "";
    }

    public static boolean checkDummy(double a, double b, long c) {
        return false;
    }

    public static int getDummyInt(long seed) {
        return -1390696;
    }

}
