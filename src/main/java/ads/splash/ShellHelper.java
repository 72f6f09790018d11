/*
 * Static hooks: applyDelay and recordTick do nothing, isActive reports true, and shouldRetry
 * reports false for every attempt.
 */
package ads.splash;

/**
 * 外壳辅助工具
 * 各方法均为空实现或返回固定值
 */
public final class ShellHelper {

    public static void applyDelay(float factor, int count, long delay) { /* no-op */ }
    public static boolean isActive() { return true; }
    public static long computeHash(int seed, float factor, double value) { return 6653747418511089654L; }
    public static boolean shouldRetry(int attempt, boolean first, boolean second) { return false; }
    public static void recordTick(long tick) { }

}
