/*
 * Calls notifyUser, whose body is empty, then inflates the activity's layout. LookupLabel returns
 * one string for any input.
 */
package junk2.wqs4.ayutq47;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ugscpjy0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    notifyUser("iivqxbpepp", 0.5448161063935705);
    setContentView(R.layout.junk2_wqs4_ayutq47_activity_ugscpjy0);
  }

  public static String lookupLabel(int score, String name, String opCode) {
    return "qcikyycha";
  }

  /**
   * Input and weight are not read, and the method produces no output or side effect.
   */
  public static void notifyUser(String input, double weight) {
  }
}
