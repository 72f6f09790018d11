/*
 * Calls windowSize, ignores the long it returns, and inflates the activity's layout. AdjustBounds
 * has an empty body.
 */
package junk2.wqs4.ayutq47;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ycbles4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSize(0.741383384841676, 8868895727486344560L, 757139115);
    setContentView(R.layout.junk2_wqs4_ayutq47_activity_ycbles4);
  }

  /**
   * Offset, threshold and count do not affect the returned long.
   */
  public static long windowSize(double offset, long threshold, int count) {
    return 3990284255012914092L;
  }

  public static void adjustBounds(float alpha, float level) {
  }
}
