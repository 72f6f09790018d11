/*
 * Converts dp to pixels and reads the screen width from the context's display metrics; getSeed and
 * getLabel return constants whatever they are given.
 */
package ad.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static long getSeed(long i) {
        return 7312323329508440293L;
    }

    public static String getLabel(long i) {
        return "hrixuld";
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int dpToPx(Context context, float f) {
        float f0 = context.getResources().getDisplayMetrics().density;
        getSeed(-1865499092848607889L);
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (f * f0 + 0.5f);
    }
}
