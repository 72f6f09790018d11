/*
 * Checks two prompt screens without starting the app. The notification test turns notifications
 * off and makes the package look as if it carries the push kit. It then follows the intent from
 * showIfNeeded into the prompt, the settings intent the prompt starts, and the guide that comes
 * after a delay. The debug test opens the password screen through launch and enters one wrong
 * password.
 */
package screens.prompts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import app.main.feature.R;
import app.main.feature.ui.notification.NotificationGuideActivity;
import app.main.feature.ui.notification.NotificationPermissionActivity;
import com.sdk.core.debug.DebugInfoActivity;

/** The notification prompt leads to the app's notification settings; the debug page asks for its password. */
@RunWith(RobolectricTestRunner.class)
public class PromptScreensTest {

    /**
     * With notifications off, in a build that carries the GeTui push kit (its initializer on the
     * startup provider, its app id in the application's meta-data), showIfNeeded shows the prompt;
     * its go button opens the app's notification settings and closes the prompt, and 800 ms later
     * the guide comes on top.
     */
    @Test
    public void notificationPromptOpensTheAppsNotificationSettingsThenTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications being off is one of the conditions under which showIfNeeded starts the
        // prompt.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ProviderInfo startup = app.getPackageManager().getProviderInfo(new ComponentName(app, InitializationProvider.class), 0);
        startup.metaData = new Bundle();
        // Lists the initializer class in the startup provider's meta-data, with the value App
        // Startup uses for its entries.
        startup.metaData.putString("qlib.core.getui.sdk.GeTuiInitializer", "androidx.startup");
        // Writes the changed provider back into the shadow package manager, so later lookups see
        // the new meta-data.
        packages.addOrUpdateProvider(startup);
        packages.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        // Replaces the application's meta-data bundle instead of merging into it, and adds the app
        // id as the second sign of the kit.
        packages.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("GETUI_APPID", "getui-app");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationPermissionActivity.showIfNeeded(caller);
        Intent prompt = shadowOf(caller).getNextStartedActivity();
        assertEquals(NotificationPermissionActivity.class.getName(), prompt.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(NotificationPermissionActivity.class, prompt).setup().get();
        screen.findViewById(R.id.tv_go).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // The action and the package extra are the platform's constants for one app's notification
        // settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertTrue(screen.isFinishing());
        // The guide has not started yet; nothing is queued until the delay passes.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Moving the clock by exactly 800 ms fires the delayed start of the guide.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationGuideActivity.class.getName(), guide.getComponent().getClassName());
        // Setting up the guide checks only that it comes up without throwing.
        Robolectric.buildActivity(NotificationGuideActivity.class, guide).setup();
    }

    /**
     * The debug page, opened as the settings page opens it, keeps its password box and button and
     * shows no app info after a wrong password.
     */
    @Test
    public void debugPageKeepsItsPasswordBoxOnAWrongPassword() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DebugInfoActivity.launch(caller);
        // Opens the intent that launch recorded, so the screen gets the same extras the settings
        // page gives it.
        Activity debug = Robolectric.buildActivity(DebugInfoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        ((EditText) debug.findViewById(R.id.edit_pwd)).setText("123456");
        debug.findViewById(R.id.btn_positive).performClick();
        // Runs the work the click posted before the views are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(debug.findViewById(R.id.edit_pwd).isShown());
        assertTrue(debug.findViewById(R.id.btn_positive).isShown());
        assertEquals("", ((TextView) debug.findViewById(R.id.tv_app_info)).getText().toString());
    }
}
