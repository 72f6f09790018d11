/*
 * Calls sampleRate with fixed arguments before inflating its single layout; the returned double is
 * not used.
 */
package junk1.se8.adekucfakqjgw67;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rvhkio0Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleRate("dxiymojlui", false, -6838166676428614334L);

        setContentView(R.layout.junk1_se8_adekucfakqjgw67_activity_rvhkio0);
    }

    /**
     * Returns the same double no matter the tag, mode flag or id, including a null tag.
     */
    public static double sampleRate(java.lang.String tag, boolean mode, long id) {
        return 0.11542585781522952;
    }
}
