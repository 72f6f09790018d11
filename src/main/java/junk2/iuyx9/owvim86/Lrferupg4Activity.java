package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lrferupg4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alwaysTrue(9173297563030170124L, -4588474939972421121L);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_lrferupg4);
    }

    /**
     * Both longs are ignored, so extreme values like those passed from onCreate cannot overflow
     * anything here.
     */
    public static boolean alwaysTrue(long first, long second) {return true;}
    public static boolean alwaysFalse(float value, String text, long second) {return false;}
}
