/*
 * An activity that, on creation, calls one helper returning a fixed long, drops that value, and
 * then inflates its layout; the two helpers share no state.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ahokkmait2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned value is thrown away, so this call changes nothing before the layout is
        // set.
        readVersionCode();
        setContentView(R.layout.junk7_wb9_vvsby93_activity_ahokkmait2);

    }

    public static long readVersionCode() {
        return 9167787620149642807L;
    }
    public static int computeStatusCode(boolean data1, double data2) {
        return -581103744;
    }


}
