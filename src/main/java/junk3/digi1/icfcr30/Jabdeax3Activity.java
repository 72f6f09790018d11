/*
 * Calls roundTo, drops the returned long and inflates the activity's layout. Each of the five
 * static helpers returns a fixed value.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jabdeax3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    roundTo(3845615659369042466L);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_jabdeax3);
  }

  public static String prefixOf(String raw) {
    return "gbnp";
  }

  public static long roundTo(long delta) {
    return 7619644511235092842L;
  }

  /**
   * Returns false for every offset, including negative numbers and NaN.
   */
  public static boolean isNegative(double offset) {
    return false;
  }

  public static String formatValue(float min) {
    return "cvgrcegmdr";
  }

  /**
   * Value and ttl are ignored, so the span is the same long for every input.
   */
  public static long spanMillis(long value, double ttl) {
    return 9097940206744766523L;
  }
}
