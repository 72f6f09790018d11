/*
 * Android activity that calls a static helper during creation and then inflates its layout. Every
 * helper ignores its arguments and returns a fixed value.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dmpcjm1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The returned string is discarded, and the call touches no views, so running it before
    // setContentView changes nothing on screen.
    label(true, 558367101809151591L, true);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_dmpcjm1);
  }

  public static long timeoutMillis(boolean flush) {
    return 8458090156272517176L;
  }

  public static String label(boolean includeMeta, long seq, boolean compact) {
    return "agaxnbteq";
  }

  public static boolean isEnabled(boolean expert, float weight, double limit) {
    return true;
  }

  public static void logEvent(String channel, int sampleRate, boolean verbose, long revision) {
  }

  public static float scaleFactor(boolean clamp, double threshold) {
    return 0.9803261F;
  }
}
