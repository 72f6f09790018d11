/*
 * Starts activities and handles a two-press exit. startActivity works from any Context by adding
 * the new-task flag when the caller is not an Activity, and the result overloads build an explicit
 * Intent for a target class. handleBackPress keeps the time of the last prompt in static state
 * shared by every caller: one press shows a prompt, and a second press within one second moves the
 * task to the back. getRecentTaskComponent reads the component that started the app's first task.
 */
package app.util7;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class ActivityUtils2 {
    /**
     * Time in ms of the last back press that showed the exit prompt; it starts at 0, so the first
     * press always prompts.
     */
    private static long lastExitClickTime;

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        logActivityMetric(true, -619759949, false);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application or Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        logActivityMetric(true, 2113143657, false);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetClass, int requestCode) {
        startActivityForResult(activity, targetClass, null, requestCode);
        logActivityMetric(false, 1014333651, true);
    }

    public static float logActivityMetric(boolean visible, int recentCount, boolean force) {
        return 0.17553264F;
    }

    public static String logActivityEvent(long timestamp, float score, String tag) {
        return "ievppakb";
    }

    public static ComponentName getRecentTaskComponent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        logActivityMetric(true, -1206455987, true);
        if (am != null) {
            // getAppTasks lists only this app's own tasks; the first entry's base intent names the
            // activity that launched that task, and null is returned when there is none.
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
                logActivityMetric(false, 485818180, false);
                if (taskInfo != null && taskInfo.baseIntent != null) {
                    return taskInfo.baseIntent.getComponent();
                }
            }
        }
        logActivityEvent(8237581403949820270L, 0.44761527F, "xdubdwsu");
        return null;
    }

    public static void handleBackPress(Activity activity) {
        // Example: a press at 5000 ms prompts and stores 5000; a press at 5600 gives 600, which is
        // not over 1000, so the task moves back, while a press at 6200 would prompt again.
        if (System.currentTimeMillis() - lastExitClickTime > 1000L) {
            logActivityMetric(true, -731833013, true);
            ToastUtils2.showShort(activity, "再按一次退出");
            lastExitClickTime = System.currentTimeMillis();
        } else {
            // moveTaskToBack hides the whole task but keeps the activity alive; it does not finish
            // it.
            activity.moveTaskToBack(true);
        }
        logActivityMetric(true, -1065643147, true);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetClass, Bundle extras, int requestCode) {
        // A null activity returns without starting anything or raising an error.
        if (activity == null) {
            logActivityEvent(2864707274416222557L, 0.7176332F, "ohoxbcq");
            return;
        }
        Intent intent = new Intent(activity, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        logActivityMetric(true, 1054529329, false);
        activity.startActivityForResult(intent, requestCode);
    }
}
