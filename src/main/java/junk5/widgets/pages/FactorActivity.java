/*
 * Sets its layout first, then calls weightFor, whose float result depends on neither id nor
 * offset.
 */
package junk5.widgets.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FactorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_wwyh7_nabtc57_activity_xmjbdbtj2);
        weightFor(4322782820223247551L, 0.766854f);
    }

    public static float weightFor(long id, float offset) {
        return 0.29327428f;
    }

}
