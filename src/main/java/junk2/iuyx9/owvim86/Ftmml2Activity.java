package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ftmml2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_iuyx9_owvim86_activity_ftmml2);
        // Running this after setContentView leaves the layout unchanged, because fixedText only
        // returns a literal.
        fixedText();
    }

    public static String fixedText() {return "csinjxh";}
    public static String fixedTextFor(String text, boolean flag) {return "nlygtv";}
    public static String fixedTextForNumbers(double first, int second, float third, long fourth) {return "tcsvjrpqc";}
}
