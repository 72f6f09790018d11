/*
 * Sets the activity's layout, then calls mix and discards its result. Offset, gain and mix all
 * return fixed floating-point values.
 */
package junk2.urwlr6.koxyqu55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mrxowlxpe2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk2_urwlr6_koxyqu55_activity_mrxowlxpe2);
    mix(0.49656373F, 0.3743217762112191, 0.5403876096192213);
  }

  public static float offset() {
    return 0.7528105F;
  }

  public static float gain(int iterations, double decay) {
    return 0.013242781F;
  }

  /**
   * Bias, seed and scale are ignored, so the result does not vary between calls.
   */
  public static double mix(float bias, double seed, double scale) {
    return 0.13436395533545098;
  }
}
