package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pfqrhqtfa1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fixedText reads none of its doubles, flag or int and has no side effect, so it may stay
        // before setContentView.
        fixedText(0.2870913110473692, 0.7933284422575136, true, -1675810312);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_pfqrhqtfa1);
    }

    public static String fixedText(double first, double second, boolean flag, int third) {return "ssc";}
    public static long fixedLong(String text, long first, String otherText, int second) {return 7124361524423181165L;}
}
