/*
 * Calls deadlineMillis during creation, drops the long it returns and inflates the layout. Each of
 * the four static helpers yields a fixed value.
 */
package junk2.wqs4.ayutq47;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ceqmkou3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deadlineMillis(-2054453946492878196L, "vrgbaxnxr", 0.5379363F);
    setContentView(R.layout.junk2_wqs4_ayutq47_activity_ceqmkou3);
  }

  /**
   * Stamp, seed and delta are never read, so a null seed is accepted and the result never changes.
   */
  public static long deadlineMillis(long stamp, String seed, float delta) {
    return -3418607601640150721L;
  }

  public static long cacheTtl(float delta, double bias, int base, boolean favor) {
    return -652964635740972241L;
  }

  public static float opacity() {
    return 0.8371496F;
  }

  public static int colorCode() {
    return 1743178549;
  }
}
