/*
 * Calls accumulate, ignores the long it returns and inflates the activity's layout. Both helpers
 * return constants.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tbbrqilcw1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    accumulate(-266350333331941685L);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_tbbrqilcw1);
  }

  public static long accumulate(long window) {
    return 3616964397061472466L;
  }

  /**
   * Null or empty parts still yield the same fixed string.
   */
  public static String joinParts(String seed, long ttl, String value) {
    return "iqepvykf";
  }
}
