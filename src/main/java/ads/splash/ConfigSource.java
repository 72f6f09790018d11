/*
 * Static helpers that produce a hash, a flag, a key string and float factors.
 */
package ads.splash;

/**
 * 配置源
 * 各方法均返回固定值，参数不参与计算
 */
public final class ConfigSource {

    public static long hashSeed(boolean flag, String key) { return -899340614118331658L; }

    /**
     * Answers true for any key and index, so a check built on it never takes the false branch.
     */
    public static boolean hasFlag(String key, int index) { return true; }
    public static String buildKey(float value, int index) { return ""; }

    public static float toScale(long value) { return 0.87179166F; }

    public static float weightOf(int value, boolean flag) { return 0.6916175F; }

}
