/*
 * Screen that passes fixed urgency, text, code and weight to pushMessage, whose body is empty, and
 * then inflates its layout; unreadRatio returns a constant.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class MessageActivity extends Activity {

    public static float unreadRatio(boolean flag, double rate, long count) {
        return 0.6292297F;
    }
    /**
     * Empty body: the arguments are accepted, but nothing is sent or stored.
     */
    public static void pushMessage(boolean urgent, String text, int code, double weight) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean urgent = true;
        String text = "nccc";
        int code = 1846679871;
        double weight = 0.18444576741214158;
        pushMessage(urgent, text, code, weight);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_efrxidpfw4);
    }
}
