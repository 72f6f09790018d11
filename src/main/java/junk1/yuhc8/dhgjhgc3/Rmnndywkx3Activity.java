/*
 * Sets its layout and afterwards calls nextToken, ignoring the token. scoreItem and recordEvent
 * are independent statics.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rmnndywkx3Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_rmnndywkx3);
        nextToken(1553679905);
    }

    /**
     * Gives one float for any index and id.
     */
    public static float scoreItem(int i, long id) {
        return 0.48170674F;
    }

    /**
     * The token is one fixed long, so successive calls never advance.
     */
    public static long nextToken(int i) {
        return -1579958826126423607L;
    }

    /**
     * Empty body; no event is stored.
     */
    public static void recordEvent(int factor, double delta, int code, int retryCount) {

    }
}
