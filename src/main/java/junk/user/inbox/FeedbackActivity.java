/*
 * Screen that calls resetForm, which has an empty body, and then inflates its layout;
 * submitFeedback is empty as well.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FeedbackActivity extends Activity {

    public static void submitFeedback(String text) {
    }
    public static void resetForm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetForm();
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_objokdnjl6);
    }
}
