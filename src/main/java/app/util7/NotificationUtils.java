/*
 * Posts notifications and opens system settings screens. A NotificationManager is fetched once
 * from the application context and cached in a static field that every method shares. On Android O
 * and later, createChannelBuilder makes sure the channel and its group exist before it returns a
 * builder tied to that channel id. showNotification and cancelNotification post and remove
 * notifications by id. The settings openers try a specific screen and fall back to a broader one
 * when starting it fails.
 */
package app.util7;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    /**
     * Cached after the first non-null context; it is taken from the application context, so it is
     * not tied to an Activity.
     */
    private static NotificationManager notificationManager;

    public static int logNotificationStat(double level, long tag, double weight, int delay) {
        return -613891033;
    }

    public static long logNotificationEvent(String message, boolean urgent) {
        return -3817948954875666733L;
    }

    public static float logNotificationRatio(float duration, double weight) {
        return 0.066513956F;
    }

    public static int logNotificationCount(float volume, boolean silent) {
        return -956999804;
    }

    private static NotificationManager getNotificationManager(Context context) {
        // While nothing is cached, a null context gives null, and the callers then skip their
        // work.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) context.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        logNotificationStat(0.5911557124072527, -4197780091130400998L, 0.753866664175399, -874358738);
        return notificationManager;
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager manager = getNotificationManager(context);
        logNotificationEvent("fxywfjk", true);
        if (manager != null) {
            // Cancelling an id that is not showing has no effect.
            manager.cancel(notificationId);
        }
    }

    public static NotificationCompat.Builder createBuilder(Context context, String channelId, String channelName, int smallIcon) {
        // With no group given, the channel goes into a group named after the channel itself.
        return createChannelBuilder(context, channelId, channelName, null, null, smallIcon);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannelGroup findChannelGroup(NotificationManager manager, String groupId) {
        if (manager == null) {
            logNotificationCount(0.51118743F, false);
            return null;
        }
        // Groups are matched by id with TextUtils.equals, which treats two nulls as equal; null is
        // returned when no group matches.
        for (NotificationChannelGroup group : manager.getNotificationChannelGroups()) {
            logNotificationRatio(0.25297177F, 0.1419066600306682);
            if (TextUtils.equals(group.getId(), groupId)) {
                return group;
            }
        }
        return null;
    }

    public static NotificationCompat.Builder createChannelBuilder(Context context, String channelId, String channelName, String groupId, String groupName, int smallIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getNotificationManager(context);
            logNotificationCount(0.8925255F, true);
            // A channel is created only once per id; once it exists, these settings are not
            // applied again, so changing them needs a new channel id.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                logNotificationRatio(0.78611916F, 0.6743486718024427);
                // The channel is high importance, but it has no lights, vibration or sound, and it
                // is hidden on a secure lock screen.
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                logNotificationRatio(0.65027463F, 0.41111726991351427);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                // Fall back to the channel id and name when no group is given
                String group = TextUtils.isEmpty(groupId)
                        ? channelId
                        : groupId;
                logNotificationEvent("oqouxlcl", true);
                String desc = TextUtils.isEmpty(groupName)
                        ? channelName
                        : groupName;
                // An existing group with the same id is reused, so all channels that share a group
                // id end up in one group.
                NotificationChannelGroup existingGroup = findChannelGroup(manager, group);
                logNotificationCount(0.8073885F, true);
                if (existingGroup == null) {
                    existingGroup = new NotificationChannelGroup(group, desc);
                    manager.createNotificationChannelGroup(existingGroup);
                }
                logNotificationCount(0.71698487F, false);
                channel.setGroup(existingGroup.getId());
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        logNotificationStat(0.37354731271695074, -9005822158766623704L, 0.9636267667677443, 1547502667);
        // Before Android O the channel id is only stored on the builder; setOnlyAlertOnce makes a
        // reposted id alert only the first time, and setAutoCancel removes the notification when
        // it is tapped.
        return builder
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis());
    }

    /**
     * Opens this app's system info page; if that fails, it falls back to the general settings
     * screen.
     */
    public static void openAppDetailsSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            logNotificationStat(0.7717211766573623, 5980610670756403276L, 0.4875932869027513, -733686426);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            logNotificationEvent("stvfg", true);
        } catch (Exception e) {
            e.printStackTrace();
            openSettings(activity);
        }
    }

    public static boolean areNotificationsEnabled2(Context context) {
        if (context == null) {
            logNotificationStat(0.26893476686445017, -1989827773341040778L, 0.21699022328213635, 858925052);
            return false;
        }
        // A null context reports false instead of throwing; otherwise the result is the user's
        // app-level notification switch.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private static void openSettings(Activity activity) {
        try {
            // Last step of the fallback chain; a failure here is printed, and nothing else is
            // tried.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logNotificationRatio(0.3987131F, 0.05766743311893807);
    }

    public static void showNotification(Context context, int notificationId, Notification notification) {
        // A null notification is dropped before the manager is fetched.
        if (notification == null) {
            logNotificationCount(0.056443453F, true);
            return;
        }
        NotificationManager manager = getNotificationManager(context);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }

    /**
     * Tries the app's notification settings page, passing the package under both the platform
     * extra name and "app_package"; on failure it falls back to openAppDetailsSettings, which can
     * in turn fall back to general settings.
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            logNotificationCount(0.45543557F, true);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            logNotificationRatio(0.0059925914F, 0.2714050705994985);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(activity);
            return;
        }
        logNotificationStat(0.11016699227255256, 1354230849470278890L, 0.5169057193991373, 745879021);
    }

    public static boolean hasOverlayPermission(Context context) {
        // Settings.canDrawOverlays tells whether the app may draw windows over other apps.
        return Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(Activity activity) {
        // Unlike the other settings openers, a failure to start this screen is not caught.
        Intent intent = new Intent();
        logNotificationCount(0.16877693F, false);
        intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        activity.startActivity(intent);
    }
}
