package screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.app.main.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthCallback;
import app.auth.AuthHelper;
import app.webjs.WebAppJsBridge;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import codec.StringDecoder;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Signing in with WeChat on the splash, and logging out from the web page back to the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndLogoutTest {

    /**
     * In WeChat-login mode (channel "0", debug mode on) the splash shows its agreement box; the
     * WeChat button with the box unticked asks for it and starts no sign-in.
     */
    @Test
    public void weChatButtonWithTheBoxUntickedAsksForTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "0");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        LoginManager.getInstance().getSdkConfig().setDebugMode(true);
        CustomSplashActivity splash = (CustomSplashActivity) AppStart.run(System.out, 2);
        CheckBox box = splash.findViewById(R.id.cb_privacy);
        View button = splash.findViewById(R.id.btn_wx_login);
        assertTrue(box.isShown() && button.isShown());
        box.setChecked(false);
        byte step = LoginManager.getInstance().getLoginStep();

        button.performClick();
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertEquals(step, LoginManager.getInstance().getLoginStep());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The page's logout("0") forgets the WeChat openid, resets the login step and starts the
     * splash again, without closing the account.
     */
    @Test
    public void pageLogoutClearsTheOpenidAndStartsTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.run(System.out, 2);
        QfqPreferencesUtil.putString(app, "login_wx_openid", "openid-1");
        Intent intent = new Intent(app, MyWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "{}");
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        WebAppJsBridge drqfq = (WebAppJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        drqfq.logout("0");
        assertEquals("", QfqPreferencesUtil.getString(app, "login_wx_openid", null));
        assertEquals(0, LoginManager.getInstance().getLoginStep());
        assertFalse(QfqPreferencesUtil.getBoolean(app, "logout_close_account", false));
        assertEquals(CustomSplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The phone check whose token request the backend doesn't answer tells its caller of the error. */
    @Test
    public void phoneCheckWithNoTokenReportsAnError() throws Exception {
        Activity splash = AppStart.run(System.out, 2);
        String[] error = new String[1];
        AuthHelper.startAuth(splash, "phone", new AuthCallback() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public boolean isCancelable() {
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError(String msg) {
                error[0] = msg;
            }
        });
        for (int wait = 0; error[0] == null && wait < 500; wait++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error[0]);
    }
}
