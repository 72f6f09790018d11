/*
 * onCreate passes a fixed int and long to getName before setting its layout. getName, isReady and
 * getHint return constant values and keep no state, so repeated calls or a recreated activity
 * yield identical results.
 */
package junk4.filler.secondary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long flat = 3014076329927423623L;
        int id = 292129561;
        getName(id, flat);
        setContentView(R.layout.junk4_cbrcl5_ftraa75_activity_evrvh2);
    }

    public static String getName(int ext, long word){
        return "nyjxwmu";
    }

    public static boolean isReady(){
        return true;
    }

    public static String getHint(){
        return "gpouqf";
    }
}
