/*
 * Calls title, ignores the string it returns, and then inflates the activity's layout. Both static
 * helpers return constants.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mtnshrla0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title();
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_mtnshrla0);
  }

  /**
   * Returns the same double for any token, tag, draft flag or score, including a null tag.
   */
  public static double weightedScore(long token, String tag, boolean draft, float score) {
    return 0.2191985515505409;
  }

  public static String title() {
    return "dndn";
  }
}
