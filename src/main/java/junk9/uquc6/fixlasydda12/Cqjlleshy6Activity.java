/*
 * Calls describeValue with a fixed delta and factor on creation, keeps none of the result, and
 * then shows its layout; describeValue gives the same string for any input.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cqjlleshy6Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cqjlleshy6Activity.describeValue(593949172405514326l, 0.11004714164374862);
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_cqjlleshy6);
    }
    public static String describeValue(long delta, double factor) {
        return "otdgffhlb";
    }
}
