package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mrswfckf0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first, because Android throws SuperNotCalledException when an
        // Activity override skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_mrswfckf0);
        fixedInt(-487673927);
    }

    public static int fixedInt(int value) {return -1784970975;}
    public static float fixedFloat(boolean flag, boolean otherFlag, String text, String otherText) {return 0.2596743F;}
    public static void noOp(float first, float second, float third, float fourth) { }
}
