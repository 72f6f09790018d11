/*
 * Shows one screen whose layout is set in onCreate, after computeCount is called once.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rcolell1Activity extends Activity {

    /**
     * Returns -922695652 for any amount, including Long.MIN_VALUE.
     */
    public static int computeCount(long amount) {
        return -922695652;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCount(-2231053708944389542L);
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_rcolell1);
    }
}
