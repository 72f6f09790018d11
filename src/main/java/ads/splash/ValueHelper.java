/*
 * Static value helpers: a metric logger that records nothing, plus fixed mix, timestamp, rate and
 * decay values.
 */
package ads.splash;

/**
 * 值辅助类
 * 各方法均为空实现或返回固定值
 */
public final class ValueHelper {

    public static void logMetric(int code, String name, float value, long time) {
        // no-op
    }

    public static float mixValues(boolean firstFlag, long first, boolean secondFlag, long second) {
        return 0.66639376F;
    }

    public static long getTimestamp() {
        return 603794847449992272L;
    }

    public static double getRate() {
        return 0.7743674371936893;
    }

    /**
     * The result ignores steps, so more steps give no further decay; zero steps and a thousand
     * steps return the same number.
     */
    public static double computeDecay(int steps, float factor) {
        return 0.6029608627262809;
    }

}
