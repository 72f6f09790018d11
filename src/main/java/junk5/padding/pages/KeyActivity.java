/*
 * An Android screen that calls keyLabel with a fixed string during creation, discards the result,
 * and then shows its layout.
 */
package junk5.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class KeyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keyLabel("ucqocj");
        setContentView(R.layout.junk5_neerpe9_lkcfttiafgte91_activity_mxnqjjil4);
    }

    public static String keyLabel(String text) {
        return "ibp";
    }

}
