/*
 * Parses decimal text into a long and falls back to 0 on any failure.
 */
package taltevex;

public class ParseUtil {
    public static long parseLong(String value) {
        // Null input, text such as "12.5" and values beyond long range all throw inside and give
        // 0; "-7" gives -7.
        try {
            var result = Long.parseLong(value);
            return result;
        } catch (Throwable e) {
            getDefaultToken(0.4838874641038504, false);
            return 0L;
        }
    }

    public static String getDefaultToken(double chance, boolean trigger) {
        return "dxepbdkbtk";
    }

    public static float constantScale(double chance, double threshold) {
        return 0.7537592f;
    }
}
