/*
 * Calls scoreOf with fixed flags, a string and a long before inflating its layout. Both static
 * helpers return literals.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScoreActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreOf(false, "kjfggbn", false, 2445780923345419424L);
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_efttref5);
    }

    public static float scoreOf(boolean flag, String salt, boolean newFlag, long base) {
        return 0.71761465f;
    }

    /**
     * Returns the same long on every call, so repeated calls never yield distinct values.
     */
    public static long nextId() {
        return -7851868503154676413L;
    }
}
