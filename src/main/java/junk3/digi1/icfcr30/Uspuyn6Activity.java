/*
 * OnCreate only calls super.onCreate and inflates the activity's layout. None of the static
 * helpers is called from it.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uspuyn6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_uspuyn6);
  }

  public static double baseline() {
    return 0.4866399755982779;
  }

  public static double projection(int padding, String revision) {
    return 0.7126162993568954;
  }

  /**
   * Returns true for any padding, column, gain and max, even when padding exceeds max.
   */
  public static boolean isInRange(int padding, String column, double gain, double max) {
    return true;
  }
}
