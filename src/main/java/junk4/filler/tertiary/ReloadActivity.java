/*
 * onCreate calls reload, whose body is empty, before setting its layout; getPrefix returns one
 * literal for any double.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ReloadActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reload();
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_ujefycsaj1);
    }

    public static String getPrefix(double flag){
        return "ewxathp";
    }

    public static void reload(){

    }
}
