/*
 * Builds each settings activity directly from an intent and checks that its visible texts include
 * three row labels. It then starts the app, hosts the red-packet-group module on a bare
 * FragmentActivity, and checks the web fragment that the module attaches. texts walks a view tree
 * through AppStart.collect, so only text in visible views counts.
 */
package screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.main.feature.ui.setting.UserSettingActivity2;
import app.main.feature.ui.setting.UserSettingV2Activity;
import app.module2.RedPacketGroupModule;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/** The settings screens list their rows; the red-packet-group tab holds its web page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebTabScreensTest {

    /** The main screen's "QFQ_SETTING" page, the bridge's settings page and the v2 page, opened with plain intents. */
    @Test
    public void settingsScreensListTheirRows() {
        // All three screens run in one test; the assert message names the screen and lists its
        // texts, so a failure shows which screen lacked a row.
        for (Class<? extends Activity> screen : List.of(UserSettingActivity.class, UserSettingActivity2.class, UserSettingV2Activity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            Activity settings = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            List<String> texts = texts(settings.getWindow().getDecorView());
            // containsAll ignores order and any further texts.
            assertTrue(screen + " " + texts, texts.containsAll(List.of("联系客服", "当前版本", "隐私权限管理")));
        }
    }

    @Test
    public void redPacketGroupTabHoldsItsWebPage() throws Exception {
        // The module is hosted only after the app has started, with two seconds given, that is
        // three passes of run's loop.
        AppStart.run(System.out, 2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare host whose whole content is a frame carrying the library's fragment_container id.
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.fragment_container);
        host.setContentView(container);
        RedPacketGroupModule module = new RedPacketGroupModule();
        module.init(host, QfqStringUtil.fromJson("{\"name\":\"RED_PACKET_GROUP\",\"url\":\"https://rp.example/\"}", QfqModuleConfig.class));
        module.attachFragment(host, false);
        // Commits the pending fragment transactions, the child fragment's included, before
        // anything is looked up.
        ShadowLooper.idleMainLooper();

        Fragment web = module.getFragment().getChildFragmentManager().findFragmentByTag("rpgFragment");
        assertNotNull(web);
        // The web fragment's root must sit directly in the module fragment's container view.
        assertEquals(module.getFragment().requireView().findViewById(R.id.container), web.requireView().getParent());
        assertNotNull(web.requireView().findViewById(R.id.tbsWebview));
        // Read from the host's container, so the text counts only if it shows in a visible view.
        assertTrue(texts(container).contains("存钱罐"));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppStart.collect(view, texts);
        return texts;
    }
}
