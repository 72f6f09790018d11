/*
 * onCreate calls isAvailable with a fixed int and long, and then sets its layout. isAvailable and
 * isRunning return false for any input, getDescription returns one literal, and logEvent does
 * nothing.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class AvailabilityActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int totalAcc = 743926297;
        long info1 = 2304352424537489624L;
        isAvailable(totalAcc, info1);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_vofuayf0);
    }

    /**
     * The body is empty, so no event is recorded for any arguments, including a null title.
     */
    public static void logEvent(boolean orientation, int error, float scale, String title){

    }

    public static boolean isAvailable(int status, long msg){
        return false;
    }

    public static boolean isRunning(float size, boolean info){
        return false;
    }

    public static String getDescription(){
        return "olufof";
    }
}
