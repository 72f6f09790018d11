/*
 * Only inflates its layout on creation. handleValue is a static method with an empty body that
 * nothing here calls.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mcuwsmiyi0Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_mcuwsmiyi0);
    }

    public static void handleValue(double weight) {
    }
}
