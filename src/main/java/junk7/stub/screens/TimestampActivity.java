/*
 * Screen that calls stampOf with two literal longs and a string, discards the result, and then
 * sets a fixed layout. tickCount and stampOf each return a constant.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TimestampActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampOf(-4619363770908162694L, 6656365547926825911L, "lecpppt");
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_qqkwljmh3);
    }
    public static long tickCount(double d) {
        return -5031495198692557676L;
    }
    public static long stampOf(long a, long b, String s) {
        return 4907784271343656179L;
    }
}
