/*
 * Inflates the activity's layout and then calls flags, dropping the returned int. Caption and
 * flags both return constants.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pbkmrsxk7Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_pbkmrsxk7);
    flags(0.39447755F, false);
  }

  public static String caption() {
    return "qqwyys";
  }

  /**
   * Neither bias nor async changes the result.
   */
  public static int flags(float bias, boolean async) {
    return -1151612674;
  }
}
