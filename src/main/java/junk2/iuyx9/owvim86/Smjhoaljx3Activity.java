package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Smjhoaljx3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the helper call, and since fixedText only returns a literal,
        // swapping the two would not change the screen.
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_smjhoaljx3);
        fixedText(true, -2089882127, false, 0.46998388F);
    }

    public static int fixedInt() {return 1423881192;}
    public static long fixedLong() {return -2655051197940835818L;}
    public static int fixedIntFor(String text, String otherText, double first, long second) {return 630584661;}
    public static String fixedText(boolean flag, int first, boolean otherFlag, float second) {return "tvowcouwkl";}
    public static void noOp() { }
}
