/*
 * onCreate narrows a fixed long to int, passes it with a float to getToken, and then sets the
 * layout. getToken, getCode and getRatio each return a constant whatever their input.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TokenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long tempIndex = 1768146307;
        float speedItem = (float) 0.38279265;
        // 1768146307 is below Integer.MAX_VALUE, so the int cast keeps the value unchanged; a
        // literal above that limit would wrap when cast.
        getToken((int)tempIndex, speedItem);
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_grumb1);
    }

    public static int getCode(int callback, double part){
        return -175989059;
    }

    public static long getToken(int partIndex, float template){
        return -2696736176827805026L;
    }

    public static double getRatio(){
        return 0.7344308820377732;
    }
}
