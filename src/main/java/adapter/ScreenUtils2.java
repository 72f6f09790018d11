/*
 * Reads display metrics from a Context to give screen width in pixels and dp-to-pixel conversion;
 * the other static helpers return fixed values whatever their arguments.
 */
package adapter;

import android.content.Context;

public class ScreenUtils2 {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static long getSeedValue(double input1) {
        return -7819467886560858284L ;
    }

    public static double computeRatio(long input1, float input2, String input3, String input4) {
        return 0.4842214424077508D ;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getScale(long input1, boolean input2, float input3, long input4) {
        return 0.77054954f ;
    }

    public static boolean isEnabled(int input1, long input2) {
        return false ;
    }

    public static String getToken(String input1, int input2) {
        return "qsyr" ;
    }
}
