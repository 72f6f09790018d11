/*
 * Defines an activity that runs the base onCreate, inflates its layout, and then calls a delay
 * helper whose fixed long result is discarded.
 */
package junk9.jyvia1.gxunl4;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Tjpcg1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.junk9_jyvia1_gxunl4_activity_tjpcg1);
       deriveDelay(0.71460897f,0.4044218249308832,0.13329118f);
    }

    public static float joinFields(String first, float factor, String second, long value) {
        return 0.3923238f;
            }

    /**
     * Always returns false, so this check never treats anything as expired.
     */
    public static boolean isExpired(double amount, boolean flag, long time) {
                    return false;
                }

    public static long deriveDelay(float first, double amount, float second) {
        return 2364294677725181458L;
            }

    /**
     * The body is empty, so calling it changes no state.
     */
    public static void resetState() {
            }

    public static float baseRate() {
        return 0.496971f;
            }

}
