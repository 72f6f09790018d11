package junk2.sfbfr6.wlbniblu14;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mdvmcbhub2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alwaysFalse(0.7313693486145257, false);
        setContentView(R.layout.junk2_sfbfr6_wlbniblu14_activity_mdvmcbhub2);
    }

    /**
     * Both arguments are ignored, so the result is false for any double and either flag.
     */
    public static boolean alwaysFalse(double value, boolean flag) {return false;}
    public static String fixedText(long value) {return "sfcy";}
}
