/*
 * Screen that sets a fixed layout, then calls flushBuffer, which executes no statements, so the
 * call leaves the screen unchanged.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class FlushActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_mfariq8);
        flushBuffer(0.9734022F, -1538511823);
    }
    public static void flushBuffer(float f, int i) {
    }
}
