/*
 * An Android screen that calls tagValue during creation, ignores the returned string, then sets
 * its layout; idValue and flagValue are not called here and return constants.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TagActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagValue(-8384951209422909996l);
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_qpwubl4);
    }

    public static long idValue() {
        return 4382269032059506706l;
    }

    public static boolean flagValue(int count, float factor, int index, double ratio) {
        return false;
    }

    /**
     * The amount argument is not read.
     */
    public static String tagValue(long amount) {
        return "yendudkwun";
    }

}
