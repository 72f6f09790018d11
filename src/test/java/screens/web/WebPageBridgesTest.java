package screens.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jsbridge.JsBridge;
import app.webjs.WebAppJsBridge;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import codec.StringDecoder;
import com.evrizo.lucky_group.share.ShareBoardActivity;

/**
 * The app's web page (MyWebViewActivity), opened with its page config under the key that it reads,
 * answers its page's scripts through the bridges that it registers on its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgesTest {

    /** The page keeps data for its scripts: a value written is read back, and removed is gone. */
    @Test
    public void storageBridgeKeepsAndRemovesAValue() {
        MyWebViewActivity page = openPage();
        JsBridge storage = (JsBridge) shadowOf(page.getWebView())
                .getJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));

        storage.writeData("coins", "120");
        assertEquals("120", storage.readData("coins"));
        storage.removeData("coins");
        assertEquals("", storage.readData("coins"));
    }

    /** A share with no WeChat channel opens the share board with the page's title. */
    @Test
    public void boardShareOpensTheShareBoardWithItsTitle() {
        MyWebViewActivity page = openPage();
        WebAppJsBridge drqfq = (WebAppJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        drqfq.share("board", "我的小鸡", "快来养鸡", "https://share.example/", "https://share.example/coin.png", "", "");
        Intent board = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("我的小鸡", board.getStringExtra("SHARE_TITLE"));
    }

    private static MyWebViewActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "{}");
        return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
    }
}
