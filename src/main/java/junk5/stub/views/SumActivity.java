/*
 * An Android screen that calls totalCount with fixed arguments during creation, discards its int
 * result, and then shows its layout; the other three helpers are not called here, and each returns
 * a constant.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SumActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        totalCount(-18417584, -116368664, 1872399840, 0.29980582f);
        setContentView(R.layout.junk5_qdq8_phwex101_activity_itedn4);
    }

    public static float offsetFactor(String text, String label) {
        return 0.1846335f;
    }

    public static int indexValue(float factor) {
        return 1468495958;
    }

    public static long hashValue(double ratio, boolean flag, float factor, boolean enabled) {
        return 2840607567151751645l;
    }

    /**
     * Does no arithmetic on its inputs; the result is a constant.
     */
    public static int totalCount(int count, int index, int offset, float factor) {
        return 27716484;
    }

}
