/*
 * Screen that computes noticeWeight for a fixed id, title and body, discards the constant result,
 * and inflates its layout; showNotice has an empty body.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NoticeActivity extends Activity {

    /**
     * Returns one fixed number whatever id, title and body it gets.
     */
    public static double noticeWeight(long id, String title, String body) {
        return 0.3636471866367834;
    }
    public static void showNotice(float scale, String text, double weight, float ratio) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long id = -6541397453024528273L;
        String title = "jxyau";
        String body = "stqe";
        noticeWeight(id, title, body);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_okyybilj7);
    }
}
