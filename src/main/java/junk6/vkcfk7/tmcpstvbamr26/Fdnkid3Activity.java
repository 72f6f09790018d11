/*
 * Shows a fixed layout on creation after calling computeDelta and dropping its result.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fdnkid3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelta("lvygrgp");
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_fdnkid3);
    }

    /**
     * Returns one double for any n, including null, because n is never read.
     */
    public static double computeDelta(String n) {
        return 0.3682176816442476d;
    }
}
