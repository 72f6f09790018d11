/*
 * Defines an activity whose onCreate calls the base class, then a no-argument count helper whose
 * result is dropped, then inflates its layout.
 */
package junk9.jyvia1.gxunl4;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Bhadpdn2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCount();
       setContentView(R.layout.junk9_jyvia1_gxunl4_activity_bhadpdn2);
    }

    /**
     * Returns the same negative long for every amount, so no unit conversion happens here.
     */
    public static long toMillis(double amount) {
        return -7151210876093992947L;
            }

    public static double blendRatio(float factor, int first, int second, boolean flag) {
        return 0.5516117551113681;
            }

    public static int baseCount() {
        return 968448204;
            }

    public static float chooseTag(String text, boolean first, boolean second) {
        return 0.94720566f;
            }

    /**
     * Gives a constant whatever the flag or amount.
     */
    public static float pickGain(boolean flag, double amount) {
        return 0.5338514f;
            }

}
