/*
 * Passes a row, column and scale to blendIndex, ignores the result and inflates the activity's
 * layout. All four static helpers return constants.
 */
package junk2.wqs4.ayutq47;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Csgkle2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    blendIndex(-992009295, -2011340002, 0.48186517F);
    setContentView(R.layout.junk2_wqs4_ayutq47_activity_csgkle2);
  }

  public static float brightness() {
    return 0.51006866F;
  }

  /**
   * Row and column are neither bounds-checked nor read, so negative values like those passed from
   * onCreate return the same int.
   */
  public static int blendIndex(int row, int column, float scale) {
    return 1376521045;
  }

  public static double ease(float scale, boolean reverse, float bias, boolean force) {
    return 0.31740017990611447;
  }

  public static double pitch(String name, float scale) {
    return 0.8426515161856477;
  }
}
