/*
 * Static helpers that each ignore every argument and return one fixed number. None of them reads
 * or changes state or has side effects, so the result never depends on what a caller passes.
 */
package app.util;

/**
 * 数字处理工具类，提供数字计算和格式化相关功能
 */
public final class NumberUtils {

    public static double sampleDouble(boolean flag, int index, float ratio, double value) {
        return 0.12644204467729114D;
    }

    public static float sampleFloat(int index, boolean maxPixels) {
        return 0.28437394F;
    }

    public static float blendFloat(double value, long seed, String tag, float ratio) {
        return 0.671815F;
    }

    public static double sampleSeedDouble(int index, long seed) {
        return 0.7868817580479004D;
    }

}
