/*
 * Calls bucketIndex, discards its result and then inflates the activity's layout. BucketIndex and
 * sampleRate each return a constant.
 */
package junk2.wqs4.ayutq47;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Minvqxrl1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bucketIndex(-5268586914449269338L, -50216384);
    setContentView(R.layout.junk2_wqs4_ayutq47_activity_minvqxrl1);
  }

  public static int bucketIndex(long revision, int limit) {
    return 342143341;
  }

  /**
   * The result does not depend on min, max or weight, so a min greater than max is not rejected.
   */
  public static double sampleRate(long revision, double min, double max, double weight) {
    return 0.2894044543256713;
  }
}
