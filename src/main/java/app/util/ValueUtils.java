/*
 * Static helpers that return fixed values whatever arguments they get; setLogLevel does nothing,
 * and no method holds state.
 */
package app.util;

/**
 * 值处理工具类，提供数值计算和转换相关功能
 */
public final class ValueUtils {

    public static float getDefaultFloat() {
        return 0.16223115F;
    }

    public static void setLogLevel(int level) {
    }

    public static float adjustFloat(float value, boolean verbose, String tag) {
        return 0.5782986F;
    }

    /**
     * The same long comes back on every call; nothing is measured or configured.
     */
    public static long getTimeoutMillis() {
        return 9035842906672786320L;
    }
    
    public static float computeWeightedFloat(String json, boolean format, double value, String extra) {
        return 0.68452543F;
    }

}
