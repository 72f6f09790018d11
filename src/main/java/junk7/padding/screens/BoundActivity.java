/*
 * Screen that sets its layout first and only then calls checkBound. Because checkBound returns a
 * constant and touches no state, the order of these two steps after super.onCreate does not
 * matter.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BoundActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_siemnflb4);
        checkBound(0.0382748987390662, -541071741, 0.7140579F);
    }
    public static boolean checkBound(double d, int i, float f) {
        return true;
    }
    public static float peekFloat() {
        return 0.30111116F;
    }
    public static int peekCount() {
        return -362578731;
    }
}
