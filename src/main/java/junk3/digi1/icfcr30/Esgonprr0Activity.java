/*
 * Calls seedValue and discards its result before inflating the activity's layout. The two value
 * helpers return constants, and updateState does nothing.
 */
package junk3.digi1.icfcr30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Esgonprr0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    seedValue(0.6354230778952399, true, -5139366427574023171L);
    setContentView(R.layout.junk3_digi1_icfcr30_activity_esgonprr0);
  }

  public static long seedValue(double scale, boolean pinned, long revision) {
    return 8553958695416170055L;
  }

  /**
   * All three flags and the padding are ignored, so every combination gives the same mask.
   */
  public static long maskBits(boolean compact, boolean force, int padding, boolean remote) {
    return 54944616630174558L;
  }

  public static void updateState(int padding, float level, boolean isActive) {
  }
}
