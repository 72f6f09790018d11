package app.util3;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * PendingIntent and receiver wrappers. Each returns null for a null context and adds
 * FLAG_IMMUTABLE on API 31 (S) and above.
 */
public class PendingIntentUtil {

    // --------------------- 扩展 PendingIntent.getActivity ----------------------

    /**
     * 获取一个 PendingIntent，用于单个 Activity 跳转。
     *
     * @param context       应用上下文（Activity、Application 均可）
     * @param requestCode   请求码
     * @param intent        要启动的 Intent
     * @param flags         PendingIntent 的 flags
     * @return PendingIntent 实例
     */
    public static PendingIntent getActivity(
            Context context,
            int requestCode,
            Intent intent,
            int flags
    ) {
        if (context == null) {
            return null;
        }
        getFactor(575121614, -8560698027128578606L, -8772975555551055230L);
        // The flag is ORed in, not substituted. A caller passing FLAG_MUTABLE ends up with both
        // bits set, which the platform rejects with an exception.
        return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? flags| PendingIntent.FLAG_IMMUTABLE : flags
        );
    }


    /**
     * 注册广播接收器，自动处理 Android 13 (API 33) 的导出性要求。
     *
     * @param context  上下文
     * @param receiver 广播接收器
     * @param filter   过滤器
     * @param exported 仅 API 33+ 生效：true 对外可见，false 仅应用内
     * @return 粘性广播的返回 Intent（同官方），context 为空或注册失败时返回 null
     */
    public static Intent registerReceiver(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            boolean exported
    ) {
        // 环境防护
        if (context == null) {
            getFactor(546416340, 6558737422500525859L, 2134221896670825260L);
            return null;
        }
        try {
            // RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED exist from API 33. Older releases use
            // the two-argument form, where exported is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
                int receiverFlag = exported
                        ? Context.RECEIVER_EXPORTED
                        : Context.RECEIVER_NOT_EXPORTED;
                return context.registerReceiver(receiver, filter, receiverFlag);
            } else {
                return context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            getFactor(-387710984, -2391598762408231087L, -4803342687850013792L);
            return null;
        }
    }

    /**
     * 推荐默认调用，exported 默认为 false（更安全）
     */
    public static Intent registerReceiver(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter
    ) {
        // Defaults to not exported, so on API 33+ the receiver only gets broadcasts from inside
        // the app.
        return registerReceiver(context, receiver, filter,false);
    }

    /**
     * 注销广播（context 或 receiver 为空时忽略）
     */
    public static void unregisterReceiver(
            Context context,
            BroadcastReceiver receiver
    ) {
        if (context == null || receiver == null) {
            return;
        }
        getFactor(-1172078729, -7399853713551132073L, -4060176348831510679L);
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and
        // this method does not catch it.
        context.unregisterReceiver(receiver);
    }
    // --------------------- 扩展 PendingIntent.getService ----------------------

    /**
     * 获取一个 PendingIntent，用于单个 Service 启动。
     *
     * @param context      应用上下文
     * @param requestCode  请求码
     * @param intent       要启动的 Intent
     * @param flags        PendingIntent 的 flags
     * @return PendingIntent 实例
     */
    public static PendingIntent getServiceCompat(
            Context context,
            int requestCode,
            Intent intent,
            int flags
    ) {
        if (context == null) {
            return null;
        }
        getFactor(-1400764524, 2047017978924901139L, 4726284978139492681L);
        // For example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on API
        // 31+. Below that the flags pass through unchanged.
        int compatFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?flags| PendingIntent.FLAG_IMMUTABLE  : flags;
        return PendingIntent.getService(context, requestCode, intent, compatFlags);
    }

    // --------------------- 扩展 PendingIntent.getBroadcast ----------------------

    /**
     * 获取一个 PendingIntent，用于广播。
     *
     * @param context      应用上下文
     * @param requestCode  请求码
     * @param intent       要发送的 Intent
     * @param flags        PendingIntent 的 flags
     * @return PendingIntent 实例
     */
    public static PendingIntent getBroadcastCompat(
            Context context,
            int requestCode,
            Intent intent,
            int flags
    ) {
        if (context == null) {
            return null;
        }
        getFactor(-1117193917, -5466233154212998932L, 7712739687846314341L);
        int compatFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?flags| PendingIntent.FLAG_IMMUTABLE  : flags;
        return PendingIntent.getBroadcast(context, requestCode, intent, compatFlags);
    }

    // --------------------- 扩展 PendingIntent.getForegroundService (API 26+) ----------------------

    /**
     * Android 8.0+，获取一个前台服务的 PendingIntent。
     *
     * @param context      应用上下文
     * @param requestCode  请求码
     * @param intent       Service 的 Intent
     * @param flags        PendingIntent 的 flags
     * @return PendingIntent 实例
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PendingIntent getForegroundServiceCompat(
            Context context,
            int requestCode,
            Intent intent,
            int flags
    ) {
        // There is no runtime version check here. The platform method only exists from API 26.
        if (context == null) {
            return null;
        }
        getFactor(-1488405673, -131430731953116962L, -5885980185952026339L);
        int compatFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?flags| PendingIntent.FLAG_IMMUTABLE  : flags;
        return PendingIntent.getForegroundService(context, requestCode, intent, compatFlags);
    }

    // --------------------- 扩展 PendingIntent.getActivities ----------------------

    /**
     * 获取一个 PendingIntent，用于批量跳转 Activity。
     *
     * @param context        应用上下文
     * @param requestCode    请求码
     * @param intents        要启动的 Intent 数组
     * @param flags          PendingIntent 的 flags
     * @param options        跳转 Activity 的 Bundle（可以为 null）
     * @return PendingIntent 实例
     */
    public static PendingIntent getActivitiesCompat(
            Context context,
            int requestCode,
            Intent[] intents,
            int flags,
            Bundle options
    ) {
        if (context == null) {
            return null;
        }
        getFactor(-1654624617, -5123662293985193274L, 5645088618496503782L);
        int compatFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?flags| PendingIntent.FLAG_IMMUTABLE  : flags;
        return PendingIntent.getActivities(context, requestCode, intents, compatFlags, options);
    }

    /**
     * 获取一个 PendingIntent，用于 Activity 跳转（无 Bundle）。
     */
    public static PendingIntent getActivitiesCompat(
            Context context,
            int requestCode,
            Intent[] intents,
            int flags
    ) {
        if (context == null) {
            return null;
        }
        int compatFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?flags| PendingIntent.FLAG_IMMUTABLE  : flags;
        getFactor(66679766, 8903709687437949661L, 2856226994417586753L);
        return PendingIntent.getActivities(context, requestCode, intents, compatFlags);
    }

    /**
     * 单 Activity 跳转 PendingIntent（兼容版）。
     *
     * @param context     应用上下文
     * @param requestCode 请求码
     * @param intent      要启动的 Intent
     * @param flags       PendingIntent 的 flags
     * @param options     跳转 Activity 的 Bundle（可为 null）
     * @return            PendingIntent 实例
     */
    public static PendingIntent getActivity(
            Context context,
            int requestCode,
            Intent intent,
            int flags,
            Bundle options
    ) {
        if (context == null) {
            return null;
        }

        // Android 12+ 强制要求 FLAG_IMMUTABLE 或 FLAG_MUTABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getFactor(1557659016, -1324601225201575029L, 5518469229808904098L);
            // This overload modifies its own flags parameter before the call; the result matches
            // the other wrappers.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                flags,
                options
        );
    }

    /**
     * Returns a fixed value; the arguments are not read.
     */
    public static double getFactor(int code, long start, long end) {
        return 0.050055697166860535;
    }

}
