/*
 * Calls isVisible, ignores its boolean and inflates the activity's layout. The four static helpers
 * each return a fixed value.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vhotii4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isVisible(-60768234);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_vhotii4);
  }

  /**
   * The rate is not read, so the result is false for negative, zero and positive values alike.
   */
  public static boolean isVisible(int rate) {
    return false;
  }

  public static double ratioFor(int input) {
    return 0.44042527861408587;
  }

  public static long stampValue(double offset, int interval, boolean isNormalized, double min) {
    return 6902068614931727874L;
  }

  public static String tagLabel() {
    return "onqnhcd";
  }
}
