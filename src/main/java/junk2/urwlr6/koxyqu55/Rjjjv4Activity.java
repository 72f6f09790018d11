/*
 * Calls isReady, ignores its result and inflates the activity's layout. The static helpers either
 * return constants or do nothing.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rjjjv4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The boolean is not checked, so the layout is set whatever isReady returns.
    isReady();
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_rjjjv4);
  }

  public static boolean isReady() {
    return true;
  }

  public static void reset() {
  }

  public static String describe(double stamp) {
    return "grwdbgc";
  }
}
