package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Riedit4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This call has no side effect, so it may run before or after setContentView.
        fixedText();
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_riedit4);
    }

    public static String fixedText() {return "tfw";}
}
