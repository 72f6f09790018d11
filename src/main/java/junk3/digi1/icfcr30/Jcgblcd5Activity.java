/*
 * Calls mergeKey, discards the string and inflates the activity's layout. SumCount, combine and
 * mergeKey each return a constant.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jcgblcd5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mergeKey(true, 2420312419888480102L, 8994354320537635852L);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_jcgblcd5);
  }

  public static int sumCount(double min, double delta, boolean isNormalized, long salt) {
    return 369808060;
  }

  public static long combine(float scale, float offset) {
    return 6812969336504057377L;
  }

  /**
   * The logging flag, column and ttl are not read, so the key is identical for every call.
   */
  public static String mergeKey(boolean enableLogging, long column, long ttl) {
    return "hohwbxemmo";
  }
}
