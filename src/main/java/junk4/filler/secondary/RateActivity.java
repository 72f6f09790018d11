/*
 * Inflates the layout and then calls getRate, which takes no input and returns one fixed double.
 * getIndex, getText and getLevel likewise return literals, so null names or titles never cause an
 * exception.
 */
package junk4.filler.secondary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_cbrcl5_ftraa75_activity_jttlvacdg4);
        // The call comes after setContentView, but getRate uses no views, so its position relative
        // to the layout doesn't matter.
        getRate();
    }

    public static int getIndex(long slot, String name){
        return -1686576241;
    }

    public static String getText(long group, long part, int top, String title){
        return "fyoh";
    }

    public static int getLevel(boolean size, double count, boolean code, float info){
        return 188750156;
    }

    public static double getRate(){
        return 0.6388454999059643;
    }
}
