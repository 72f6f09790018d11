/*
 * Calls computeKey with fixed arguments before inflating its layout. Every static helper returns a
 * literal that its parameters do not influence.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class KeyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeKey(0.5613236804875656d, "cyieqki", 0.20689742504759512d, -7706541639160273645L);
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_vpilyosew4);
    }

    public static float sampleWeight(int salt, boolean flag, float factor, long key) {
        return 0.12527227f;
    }

    /**
     * Maps every id to the same negative int.
     */
    public static int rotate(int id) {
        return -539086093;
    }

    /**
     * A null pa is accepted, since the string is never read.
     */
    public static long computeKey(double height, String pa, double distance, long base) {
        return 4525371314942912991L;
    }

    /**
     * Because neither a nor b is read, blend(a, b) equals blend(b, a) for all inputs, NaN
     * included.
     */
    public static float blend(float a, float b) {
        return 0.73978275f;
    }

    public static int countSteps(boolean flag, long value) {
        return -1521178609;
    }
}
