/*
 * Inflates the activity's layout and then calls prepareData, whose body is empty. The other static
 * helpers each return one constant for any input.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jgnpb3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_jgnpb3);
    prepareData();
  }

  public static boolean shouldRefresh(boolean throttle, int pageSize, int cacheSize,
      float multiplier) {
    return false;
  }

  /**
   * The raw string is never read, so a null or empty argument returns the same int without error.
   */
  public static int parseCode(String raw) {
    return 1744120316;
  }

  public static float weight(long stamp, boolean favor) {
    return 0.08566469F;
  }

  public static int count() {
    return 30141004;
  }

  public static void prepareData() {
  }
}
