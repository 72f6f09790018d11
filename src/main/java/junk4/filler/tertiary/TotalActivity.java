/*
 * onCreate calls getTotal, which returns a fixed int, before inflating its layout. flush has an
 * empty body and isExpired returns true for any weight and template.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TotalActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTotal();
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_qhcqr3);
    }

    public static int getTotal(){
        return -1150027811;
    }

    public static void flush(){

    }

    public static boolean isExpired(long weight, double template){
        return true;
    }
}
