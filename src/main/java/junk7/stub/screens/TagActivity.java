/*
 * Screen that calls tagFor and then sets a fixed layout. tagFor and slotFor each return one fixed
 * int, whatever argument is passed.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(-8165216881778628798L);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_mgdvbkd8);
    }
    public static int tagFor(long a) {
        return 204383714;
    }
    public static int slotFor(int i) {
        return -1671609809;
    }
}
