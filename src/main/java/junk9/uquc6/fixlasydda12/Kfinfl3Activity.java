/*
 * Calls refreshView, which has an empty body, before setting the layout during creation;
 * buildTitle returns one fixed string for any index and delay.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kfinfl3Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Kfinfl3Activity.refreshView();
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_kfinfl3);
    }
    public static String buildTitle(int index, double delayMs) {
        return "lqwrmvqy";
    }
    public static void refreshView() {
    }
}
