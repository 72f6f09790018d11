/*
 * Shows a web page named by the launching intent and keeps it in front: back presses are ignored,
 * and while it is alive it watches every activity the application creates and starts a fresh copy
 * of itself over any screen other than itself and BrowserActivity. The close button either just
 * finishes it or, when the intent's boolean extra set exitApp, ends the whole app through
 * restartApp. The URL and that flag are also sent as a tracking event at the end of onCreate.
 * Lifecycle callbacks registered in onCreate are unregistered in onDestroy.
 */
package app.browser;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.core.R;
import app.ad.base.OrientationFixActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import app.analytics.SensorsTracker;

public class AnnouncementActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {

    /**
     * Read once from the intent in onCreate and checked by the close button through isExitApp;
     * false when the intent lacks the extra.
     */
    private boolean exitApp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blankNote(-615412235, "", 0.10026551599652855, -473863251);
        setContentView(R.layout.qfq_activity_announcement);

        Intent intent = getIntent();
        blankNote(-30952302, "", 0.025545042129386242, 339694573);
        String url = null;
        if (intent != null) {
            // A null intent skips this whole block, so url stays null, no page loads, and the
            // screen stays open with the close button and tracking still set up.
            exitApp = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing or empty URL finishes at once and returns, so the close listener, callback
            // registration and tracking below never run for that launch.
            if (TextUtils.isEmpty(url)) {
                blankNote(2000582687, "", 0.18722866049133347, 2101868567);
                finish();
                return;
            }
            WebView webView = findViewById(R.id.web_view);
            fixedCode(1080314335, 3921678840943030858L);
            // Every link the page follows is loaded in this same view, and returning true stops
            // the system from handing it elsewhere.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    loadResult(-1814478181, 0.4091313360988811, true, false);
                    return true;
                }

                public static int loadResult(int i, double d, boolean z, boolean z1) {
                    return -1941150833;
                }

                public static String loadLabel(float f, long l) {
                    return "";
                }

                public static int loadCode() {
                    return -1221863518;
                }
            });
            webView.loadUrl(url);
        }

        isProcessKillEnabled();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exitApp set, a close tap ends the app instead of only this screen.
                if (isExitApp(AnnouncementActivity.this)) requestRestart(AnnouncementActivity.this);
                else {
                    closeText(0.15144074F);
                    finish();
                }
            }

            public static String closeLabel(float f, int i, int i1) {
                return "";
            }

            public static String closeTitle() {
                return "";
            }

            public static String closeText(float f) {
                return "";
            }

            public static String closeHint(float f) {
                return "";
            }
        });

        blankNote(-843986822, "", 0.4771514801452341, -82081858);
        // From here on, each activity created in this application reaches onActivityCreated below
        // until onDestroy unregisters this instance, and the Application holds a reference to it
        // until then.
        getApplication().registerActivityLifecycleCallbacks(this);

        JSONObject jsonObject = new JSONObject();
        // A JSONException only prints a stack trace, so the event is still sent with whichever
        // keys were put.
        try {
            blankTag(109720110, true, -3710056904378196687L);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exitApp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        blankNote(-2045219591, "", 0.5612417917778366, -1877001882);
        // When the intent was null, url is null here, and JSONObject.put with a null value removes
        // the key, so the event then carries only the flag.
        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Static entry used by the close listener; it only forwards to restartApp.
     */
    public static void requestRestart(AnnouncementActivity context) {
        context.restartApp();
    }

    // Opens the home screen, kills the running processes and exits.
    private void restartApp() {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blankTag(2026532805, false, 6334438987100611140L);
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launch is started before the kill loop, since the list may include this process and
        // killing it ends everything after that point.
        startActivity(intent);
        blankNote(1234377040, "", 0.9166457674520996, -1980068598);
        ActivityManager activityManager = getSystemService(ActivityManager.class);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    activityManager.getRunningAppProcesses();
            // A null or empty list skips the killing and goes straight to System.exit.
            if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                isProcessKillEnabled();
                for (ActivityManager.RunningAppProcessInfo runningAppProcess :
                        runningAppProcesses) {
                    Process.killProcess(runningAppProcess.pid);
                }
            }
        }
        blankNote(-187248635, "", 0.6620292387201383, 1249490997);
        // Reached only if this process survived the loop, for instance when it was not in the
        // list.
        System.exit(0);
    }

    public static boolean isExitApp(AnnouncementActivity context) {
        return context.exitApp;
    }

    public static boolean isProcessKillEnabled() {
        return false;
    }

    // Fixed-value helpers without side effects.
    public static String blankTag(int i, boolean z, long l) {
        return "";
    }

    public static int fixedCode(int i, long l) {
        return 487401609;
    }

    public static String blankNote(int i, String s, double d, int i1) {
        return "";
    }

    // Re-opens this announcement whenever another activity of the app is created.
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Names are compared as strings, so only these two exact classes are exempt; exempting
        // itself keeps the new copy from triggering yet another copy.
        if (!AnnouncementActivity.class.getName().equals(activity.getClass().getName())
                && !BrowserActivity.class.getName().equals(activity.getClass().getName())) {
            blankNote(83928201, "", 0.7132379497228787, -307203718);
            Intent intent = new Intent(AnnouncementActivity.this, AnnouncementActivity.class);
            // Copies all extras of the original intent, so the new copy shows the same URL with
            // the same exitApp flag.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * The empty body without a super call means Back never closes this screen; only the close
     * button leaves it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further relaunches once this instance is gone.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        blankTag(1179557461, false, -3419309142503312478L);
        super.onDestroy();
    }
}
