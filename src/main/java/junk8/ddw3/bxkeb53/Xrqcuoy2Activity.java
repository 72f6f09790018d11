/*
 * On creation, calls a label helper with fixed arguments and ignores its result before inflating a
 * layout; all five helpers return literals, so counts, checks, timestamps and labels never change
 * with the input.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xrqcuoy2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabel(0.19268131F, 5559709465084746265L, 0.008290410073027665);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_xrqcuoy2);

    }

    public static int getItemCount(float data1, boolean data2, double data3, double data4) {
        return 1476040094;
    }
    public static boolean isAcceptable(double data1, float data2, float data3, String data4) {
        return true;
    }
    /**
     * The long returned is a literal, not read from any clock, and none of the three arguments
     * affects it.
     */
    public static long getTimestamp(double data1, float data2, String data3) {
        return 65680136003502299L;
    }
    public static String getLabel(float data1, long data2, double data3) {
        return "axfsrnnki";
    }
    public static boolean isSynced(float data1, long data2) {
        return false;
    }


}
