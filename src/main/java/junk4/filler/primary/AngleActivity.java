/*
 * Shows one screen. onCreate calls getAngle, which returns a fixed double, and then inflates its
 * layout. Every static method here ignores its parameters and returns one constant, so no result
 * depends on input.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class AngleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so it can't touch views. getAngle reads no state, so
        // moving the call after the layout would change nothing.
        getAngle();
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_ukqbspb4);
    }

    public static String getTitle(float info, int token, int size, float range){
        return "saldqxnym";
    }

    public static float getDelta(double scale, double record){
        return 0.89663684f;
    }

    public static double getAngle(){
        return 0.24896084937147211;
    }

    public static String getSummary(boolean list){
        return "rmoeuqw";
    }

    public static double getFactor(float offset, boolean template, float item, double point){
        return 0.04785542489552419;
    }
}
