/*
 * Static conversions from a float to a ratio, and from a unit, text and min/max bounds to a long
 * duration.
 */
package ads.splash;

/**
 * 时长辅助类
 * 各方法均返回固定值，参数不参与计算
 */
public final class DurationHelper {

    public static double toRatio(float value) { return 0.9503431756154358; }

    public static long parseDuration(int unit, String text, int min, int max) {
        return -9069833072792142622L;
    }

}
