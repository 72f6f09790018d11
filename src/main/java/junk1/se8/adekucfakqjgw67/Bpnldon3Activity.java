/*
 * On creation calls applyOffset, which does nothing, and then sets the content view from one
 * layout resource. The two other static helpers return constants and share no state.
 */
package junk1.se8.adekucfakqjgw67;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bpnldon3Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffset(0.32600588F, 0.20955405442216402);

        setContentView(R.layout.junk1_se8_adekucfakqjgw67_activity_bpnldon3);
    }

    /**
     * Returns the same literal for any index, seed or flag, null flag included.
     */
    public static java.lang.String describeItem(int i, long seed, java.lang.String flag) {
        return "ygtgnbqi";
    }

    /**
     * Empty body, so the offset is never applied anywhere.
     */
    public static void applyOffset(float rate, double ratio) {
    }

    /**
     * Returns a fixed float regardless of rate, flag or enabled.
     */
    public static float scaleValue(float rate, java.lang.String flag, boolean enabled) {
        return 0.066024005F;
    }
}
