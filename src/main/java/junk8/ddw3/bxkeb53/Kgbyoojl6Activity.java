/*
 * Inflates a layout after calling a helper that returns a fixed int; the four helpers return
 * literals, never read their parameters and share no fields.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kgbyoojl6Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPriorityCode(true);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_kgbyoojl6);

    }

    public static int getPriorityCode(boolean data1) {
        return -898968455;
    }
    public static boolean isEligible(float data1, String data2, float data3) {
        return false;
    }
    public static float calculateDiscount(String data1, boolean data2, int data3) {
        // A null string or a negative int is accepted, since none of the arguments is read.
        return 0.88727653F;
    }
    public static double computeTax(double data1) {
        return 0.994139494316836;
    }


}
