/*
 * An Android screen that calls sampleCount with fixed arguments during creation, ignores the int
 * it returns, then sets its layout; rowCount is not called here and returns a constant.
 */
package junk5.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SampleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sampleCount(2161818854686729639l, false, "nvxckbhrd");
        setContentView(R.layout.junk5_neerpe9_lkcfttiafgte91_activity_jqxcyaiyy0);
    }

    public static int sampleCount(long amount, boolean flag, String text) {
        return 828497943;
    }

    public static int rowCount(int count) {
        return -773985383;
    }

}
