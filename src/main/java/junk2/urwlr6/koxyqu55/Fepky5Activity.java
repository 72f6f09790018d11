/*
 * Calls computeToken during onCreate, drops the result and inflates the activity's layout. The
 * three static helpers return constants whatever arguments they get.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fepky5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeToken(1038484779, 975298684, 0.17981035F, 0.1475956310676927);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_fepky5);
  }

  /**
   * Seed, limit, delta and scale are not read, so every call yields the same long.
   */
  public static long computeToken(int seed, int limit, float delta, double scale) {
    return 4553760865147951015L;
  }

  public static double ratio(float weight, double epsilon, boolean reset, long stamp) {
    return 0.6076810864153201;
  }

  public static int rowCount(double threshold, int padding) {
    return 1066901521;
  }
}
