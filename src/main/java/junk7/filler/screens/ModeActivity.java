/*
 * Screen whose onCreate calls describeMode, drops the returned string, and sets a fixed layout.
 */
package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ModeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeMode("aipextmyvc", true, 0.027184725F);
        setContentView(R.layout.junk7_fkgpve7_wmudrsaehpc49_activity_wpwesain4);
    }
    /**
     * Yields the same string literal for any s, flag or f, including a null s.
     */
    public static String describeMode(String s, boolean flag, float f) {
        return "minsh";
    }
}
