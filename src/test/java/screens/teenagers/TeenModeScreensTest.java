/*
 * Drives the splash through its real-name dialog and its teen-mode entry dialog, then through the
 * password screens those dialogs start, and checks the values the screens write to the default
 * MMKV store. A second test builds the open-status screen with a stored code and turns teen mode
 * off with it. Dialogs are found by fragment tag, and started screens are taken from the
 * application's queue of started intents by next. Each tap goes through click, which idles the
 * main looper so that posted work runs before the next check.
 */
package screens.teenagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;

/**
 * The splash's real-name and teen-mode gates and the teen-mode password screens, opened as their
 * callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeScreensTest {

    /**
     * After sign-in the splash asks for a real name, then offers teen mode; entering a code twice
     * turns teen mode on, closes both password screens and lets the splash go on.
     */
    @Test
    public void splashGatesLeadToTeenModeWithAPassword() throws Exception {
        // The cast fails if run leaves any screen other than the splash in front.
        CustomSplashActivity splash = (CustomSplashActivity) AppStart.run(System.out, 2);
        // After the ad load and an idle, the anti-addiction dialog is expected to be showing under
        // its tag.
        splash.loadSplashAdNow();
        ShadowLooper.idleMainLooper();

        View antiAddiction = dialogView(splash, "anti-addiction");
        ((EditText) antiAddiction.findViewById(R.id.et_name)).setText("张三");
        ((EditText) antiAddiction.findViewById(R.id.et_id_card)).setText("110101199001011234");
        // Because click idles the looper, the store below is read only after the confirm has been
        // handled.
        click(antiAddiction.findViewById(R.id.tv_confirm));
        assertEquals("110101199001011234", MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));

        // The real-name confirm leads on to the entry dialog, which is found by its own tag.
        View entry = dialogView(splash, "teenager_entry");
        assertEquals("进入青少年模式", text(entry, R.id.tv_enter_teenagers_mode));
        click(entry.findViewById(R.id.tv_enter_teenagers_mode));

        // next checks that the queued intent names the expected class, then builds the screen with
        // that intent.
        ActivityController<TeenagersSetPassWordActivity> first = next(TeenagersSetPassWordActivity.class);
        assertEquals("设置密码", text(first.get().getWindow().getDecorView(), R.id.tv_title));
        enterCode(first.get(), "1234");
        // The same activity class opens a second time; only its title tells the confirm step from
        // the first entry.
        ActivityController<TeenagersSetPassWordActivity> second = next(TeenagersSetPassWordActivity.class);
        assertEquals("请再次确认密码", text(second.get().getWindow().getDecorView(), R.id.tv_title));
        enterCode(second.get(), "1234");

        // After the matching confirmation, the code is stored under TEENAGERS_PASSWORD.
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(first.get().isFinishing() && second.get().isFinishing());
        // null means the entry dialog has been removed from the splash.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("teenager_entry"));
    }

    /** With teen mode on (settings send status 1), only the stored code turns it off. */
    @Test
    public void openStatusScreenTurnsTeenModeOffWithTheStoredCode() {
        // The code is stored before the screen is built, so the screen can compare against it.
        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "4321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagersOpenStatusActivity.class).putExtra("status", 1);
        TeenagersOpenStatusActivity screen = Robolectric.buildActivity(TeenagersOpenStatusActivity.class, intent).setup().get();
        assertEquals("已开启", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("关闭青少年模式", text(screen.getWindow().getDecorView(), R.id.tv_next));

        // A wrong code leaves the stored code unchanged and the screen open.
        enterCode(screen, "1111");
        assertEquals("4321", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertFalse(screen.isFinishing());
        // Lets anything the wrong attempt posted run out before the second try.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        enterCode(screen, "4321");
        // The right code clears the stored value to an empty string and closes the screen.
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(screen.isFinishing());
    }

    private static void enterCode(Activity screen, String code) {
        EditText codeEdit = screen.findViewById(R.id.code_edit_text);
        // The text is set directly on the field; tv_next then submits it.
        codeEdit.setText(code);
        click(screen.findViewById(R.id.tv_next));
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // Throws if no fragment is shown under the tag, or if the fragment has no view yet.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // Taking the intent removes it, so each call moves on to the next started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
