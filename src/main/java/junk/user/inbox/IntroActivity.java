/*
 * Screen that fetches introText for a fixed value, ignores the returned string, and then inflates
 * its layout. introText and the greeting, slogan, version and fade helpers each return a constant
 * regardless of input.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class IntroActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double value = 0.10175302142515041;
        introText(value);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_yhftrwb0);
    }
    public static String greetingFor(long id, String name) {
        String label = "iffixnpwl";
        return label;
    }
    /**
     * The value argument is not read, so the text is the same for every input.
     */
    public static String introText(double value) {
        String label = "eqlpaho";
        return label;
    }
    public static float fadeDelay() {
        return 0.7586116F;
    }
    public static String slogan() {
        return "hiaygfrnwl";
    }
    public static String versionLabel(boolean flag, int count, double weight, boolean other) {
        String label = "nhjeffbtrm";
        return label;
    }
}
