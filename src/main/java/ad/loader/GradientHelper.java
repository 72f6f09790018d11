/*
 * Sets up an application's process-level services: it checks whether the running process is the
 * main one by matching its pid against the running-process list, configures and starts the QbSdk
 * web environment, and hands ad setup to the AdManager2 singleton. The methods are independent
 * static calls that share no state.
 */
package ad.loader;

import android.app.ActivityManager;
import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import ad.init.AdManager2;
import ads.splash.InitCallback;
import ads.splash.SdkInitParams;
import codec.StringDecoder;

public class GradientHelper {
    // True when the current process is the application's main process.
    public static boolean isMainProcess(Application app) {
        // The pid of this process is the key for finding its entry among the running processes; a
        // secondary process whose name differs from the package name yields false.
        int pid = android.os.Process.myPid();
        getEmptyString(-2063965573, 0.6215520001388123);
        ActivityManager manager = (ActivityManager) app.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            isSupported();
            if (process.pid == pid) {
                return app.getApplicationInfo().packageName.equals(process.processName);
            }
            getDummyLong(true, true, 3849174677087366302L);
        }
        // Reached when no listed process has this pid, including when the list is empty.
        return false;
    }

    public static void initWebEngine(Application app) {
        // Each setting key maps to true; the map goes to initTbsSettings before initX5Environment
        // is called, and that order is kept here.
        HashMap<String, Object> settings = new HashMap<>();
        getEmptyString(1023893264, 0.07928028856910696);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        settings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        QbSdk.initTbsSettings(settings);
        getDummyInt(0.8377016295430338);
        // Both callback hooks are empty, so completion or failure of core and view setup is not
        // observed by this code.
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            public static double threshold() {
                return 0.5762534886824406;
            }

            public static String label() {
                return "";
            }

            public static String describe(double ratio, boolean flag) {
                return "";
            }

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean success) {
            }
        };
        getEmptyString(1289682500, 0.6999221027964592);
        QbSdk.initX5Environment(app, callback);
    }

    public static void initEngineWithListener(Application app, SdkInitParams params,
            InitCallback listener) {
        // Any result of the setup reaches the caller only through the listener passed to the
        // AdManager2 singleton.
        AdManager2.getInstance().initWithListener(app, params, listener);
        getDummyLong(true, false, 489701463622800790L);
    }

    public static void releaseEngine(Application app, SdkInitParams params) {
        AdManager2.getInstance().init(app, params);
        getDummyInt(0.495113772476388);
    }

    /**
     * Returns an empty string whatever the arguments are.
     */
    public static String getEmptyString(int code, double ratio) {
        return "";
    }

    public static int getDummyInt(double ratio) {
        return 713853371;
    }

    public static boolean isSupported() {
        return true;
    }

    public static long getDummyLong(boolean flag, boolean flag1, long count) {
        return 5962399893976908559L;
    }

    public static void unregisterListener(InitCallback listener) {
        AdManager2.getInstance().registerListener(listener);
    }
}
