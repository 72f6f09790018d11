/*
 * Calls pulse, whose body is empty, and then inflates the activity's layout. The other helpers
 * either return constants or, like emitTrace, do nothing.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hrlkjopra2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pulse(7054450749868021676L, -1954707388);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_hrlkjopra2);
  }

  public static int indexOfKey(boolean isPrimary, double weight, String name) {
    return -1443101257;
  }

  public static double scale() {
    return 0.1419138760723434;
  }

  /**
   * Stamp, interval, tag and ttl are not read, so a zero interval or a null tag returns the same
   * count without error.
   */
  public static int channelCount(long stamp, long interval, String tag, long ttl) {
    return 1569721360;
  }

  public static void emitTrace(String prefix, int size, String suffix, int offset) {
  }

  public static void pulse(long ttl, int size) {
  }
}
