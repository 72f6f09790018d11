/*
 * onCreate passes four fixed numbers to getSeed and then inflates its layout. getSeed, getSlot,
 * isActive and getMask each return a literal without reading their parameters, and clearCache does
 * nothing.
 */
package junk4.filler.secondary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SeedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double size = 0.1089424511835233;
        float rate = 0.14044422f;
        float total = 0.3948108f;
        double path = 0.5753026170192463;
        getSeed(size, rate, total, path);
        setContentView(R.layout.junk4_cbrcl5_ftraa75_activity_pkmyp0);
    }

    /**
     * The body is empty, so nothing is cleared for any token value.
     */
    public static void clearCache(long token){

    }

    public static int getSlot(int id){
        return -1106201653;
    }

    public static long getSeed(double count, float length, float template, double scale){
        return -7049873081605396641L;
    }

    public static boolean isActive(long templateList, double templateItem){
        return false;
    }

    /**
     * Returns the same long for every scale, including 0 and negative values.
     */
    public static long getMask(long scale){
        return 9097542937801952843L;
    }
}
