/*
 * Screen whose onCreate calls labelFor, which returns one string literal for any a and d, then
 * sets a fixed layout. The result is discarded.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelFor(5603946235554778742L, 0.4121541753243745);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_apqjjau0);
    }
    public static String labelFor(long a, double d) {
        return "opi";
    }
}
