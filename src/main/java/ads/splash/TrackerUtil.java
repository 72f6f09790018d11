/*
 * Tracking hooks: logEvent records nothing, and validateRange accepts every value, even one
 * outside low and high.
 */
package ads.splash;

/**
 * 追踪工具
 * 各方法均为空实现或返回固定值
 */
public final class TrackerUtil {

    public static void logEvent(long nonce, long sig, long seed) {
    }

    public static boolean validateRange(float low, float high, double value, String label) { 
        return true; 
    }

}
