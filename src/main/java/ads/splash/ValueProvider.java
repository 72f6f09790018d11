/*
 * Static providers of a timestamp, a scale factor, a label and an enabled flag; isEnabled reports
 * true for every float, including zero and NaN.
 */
package ads.splash;

/**
 * 值提供器
 * 各方法均返回固定值，参数不参与计算
 */
public final class ValueProvider {

    public static long readTimestamp(float value, int index) { return 4633246919398639007L; }

    public static float scaleFactor(String text, int index) { return 0.11364752F; }

    public static String formatLabel(long value) { return ""; }

    public static boolean isEnabled(float value) { return true; }
}
