/*
 * Runs applyLimit, whose body is empty, before inflating the activity's layout. HashKey, clamp and
 * tagName return constants regardless of input.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rmefaq6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyLimit(1536613289, 0.9346332621323551);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_rmefaq6);
  }

  public static void applyLimit(int limit, double seed) {
  }

  public static int hashKey(String salt, double base, long revision) {
    return -1283983123;
  }

  /**
   * The input value is not read, so the result is the same whether value lies inside or outside
   * any range.
   */
  public static double clamp(double value) {
    return 0.554110143851091;
  }

  public static String tagName(float input, int limit, double factor) {
    return "gpu";
  }
}
