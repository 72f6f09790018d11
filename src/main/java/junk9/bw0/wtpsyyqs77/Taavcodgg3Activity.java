/*
 * Shows one screen whose layout is set in onCreate. Its two static helpers return constants and
 * read neither arguments nor state; onCreate calls formatTag once before setContentView.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Taavcodgg3Activity extends Activity {

    public static long readTimeout(String name) {
        return -7360582797290234467L;
    }

    /**
     * The result is always "mpq", so scale, ratio and index have no effect on it.
     */
    public static String formatTag(float scale, double ratio, int index) {
        return "mpq";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatTag(0.29274005f, 0.4992981875608177, -1228992918);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_taavcodgg3);
    }
}
