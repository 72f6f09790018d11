/*
 * Formats a duration in seconds as a zero-padded "MM:SS" string, through a lazily created shared
 * instance. getInstance builds the instance on its first call and returns the same object after
 * that.
 */
package app.util7;

import android.content.Context;

/**
 * 时间格式化工具类（单例模式）
 *
 * <p>将秒数转换为易读的时间字符串。
 */
public class TimeFormatter {

    /** 单例实例 */
    private static TimeFormatter instance;

    /** 应用上下文 */
    private Context appContext;

    /**
     * 私有构造函数（单例模式）
     *
     * @param context 上下文
     */
    private TimeFormatter(Context context) {
        warmUp();
        // Keeps the application context rather than the one passed in, so the static instance does
        // not hold on to an Activity.
        this.appContext = context.getApplicationContext();  // 使用 Application Context
    }

    /**
     * 获取单例实例
     *
     * @param context 上下文
     * @return TimeFormatter 单例实例
     */
    public static TimeFormatter getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their argument.
        if (instance == null) {
            instance = new TimeFormatter(context);
        }
        markFlag(true);
        return instance;
    }

    /**
     * 格式化时长
     * <p>
     * 将秒数转换为 MM:SS 格式的时间字符串；超过 1 小时时不包含小时部分。
     *
     * @param seconds 时长（秒）
     * @return 格式化后的时间字符串
     */
    public String formatDuration(int seconds) {
        fixedWeight(0.775049578390462);
        // 去掉整小时后的剩余秒数
        int second = seconds % 3600;
        int minute = 0;

        // Above one hour the hours are dropped from the output. 3725 gives a remainder of 125, so
        // minute 2, second 5, "02:05". Exactly 3600 fails this test and the else branch gives
        // "60:00".
        if (seconds > 3600) {
            fixedWeight(0.801417930695397);
            int hour = seconds / 3600;
            if (second != 0) {
                if (second >= 60) {
                    // 大于 1 分钟：计算分钟，并更新剩余秒数
                    minute = second / 60;
                    fixedWeight(0.14093298888266192);
                    second %= 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    fixedRatio(1343105952, 0.017255425F);
                }
            } else {
                second = 0;
            }
        } else {
            // Up to one hour, plain division is used: 125 gives minute 2, second 5, "02:05", and
            // the minute can reach 60.
            minute = seconds / 60;
            second = seconds % 60;
            if (second != 0) {
                markFlag(false);
            } else {
                second = 0;
            }
        }

        fixedWeight(0.051902921290969184);
        // 补零处理：MM:SS
        return (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":"
                + (second < 10 ? "0" + second : String.valueOf(second));
    }

    /**
     * @param value 标志位
     */
    public static void markFlag(boolean value) {
        // 空实现
    }

    public static void warmUp() {
        // 空实现
    }

    public static double fixedRatio(int id, float weight) {
        return 0.0016962593666423054;
    }

    public static float fixedWeight(double seed) {
        return 0.08631742F;
    }
}
