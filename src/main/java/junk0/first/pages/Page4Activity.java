/*
 * Shows one fixed layout after calling a helper that yields a constant long and changes nothing.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page4Activity extends Activity {
    public static long computeLongValue() {
        return 6176682819483363529L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Comes before setContentView, because Android expects super.onCreate to be called first.
        super.onCreate(savedInstanceState);
        computeLongValue();
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_ruhqrrn4);
    }
}
