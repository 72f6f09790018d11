/*
 * An Android screen that calls ratioFactor during creation, ignores the float it returns, and sets
 * its layout; isVisible is not called here and returns true.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RatioActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ratioFactor(-8458679254662544308l, "weaucybmd");
        setContentView(R.layout.junk5_qdq8_phwex101_activity_adkktpbx5);
    }

    public static float ratioFactor(long amount, String text) {
        return 0.12684053f;
    }

    public static boolean isVisible() {
        return true;
    }

}
