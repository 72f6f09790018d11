/*
 * Static helpers: formatName always yields an empty string, mixBits returns the same int for any
 * bits, and clearCache performs no work.
 */
package ads.splash;

/**
 * 字符串辅助类
 * 各方法均为空实现或返回固定值
 */
public final class StringHelper {

    public static String formatName(long first, long second, double ratio) {
        return "";
    }

    public static int mixBits(int bits) {
        return 719188679;
    }

    public static double sampleRatio() {
        return 0.22952173999559533;
    }

    public static void clearCache() {
        // no-op
    }

}
