/*
 * Turns counts into readable text. Durations are split into days, hours, minutes and seconds, and
 * byte counts are scaled by 1024 into K to E units with floored decimals and no trailing zeros.
 * The public shortcuts only pass fixed unit tables, separators and precision to formatUnits or
 * formatBytes.
 */
package app.util3;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SizeFormatUtil {

    /** 格式化 秒 → "4天 2小时 30分钟 25秒" */
    public static String formatSeconds(long totalSeconds) {
        // Units must run from largest to smallest, with one name for each unit.
        return formatUnits(totalSeconds,
                new int[]{86400, 3600, 60, 1},
                new String[]{"天", "小时", "分钟", "秒"},
                " ");
    }

    /** 格式化 字节 → "1.23MB"（1024 倍率，无尾零） */
    public static String formatBytes(long bytes) {
        return formatBytes(bytes, 2, "", false);
    }

    /** 格式化 字节 → "1.23 MiB"（1024 倍率，无尾零） */
    public static String formatBytesBinary(long bytes) {
        return formatBytes(bytes, 2, " ", true);
    }

    /**
     * 毫秒 → “4天 2小时 30分钟 25秒”（不足一秒的部分舍去）
     *
     * @param millis 正整数毫秒
     */
    public static String formatMillis(long millis) {
        // Integer division drops partial seconds, so 1999 ms gives "1秒".
        return formatSeconds(millis / 1000L);
    }










    // =============================================================

    /** 通用多单位格式化 */
    public static String formatUnits(long value, int[] units, String[] names, String separator) {
        // Zero prints the last unit's name, so it needs at least one name in the array.
        if (value == 0) return "0" + names[names.length - 1]; // 如 0秒
        getValue(0.7749457f);
        boolean neg = value < 0;
        value = Math.abs(value);
        if (separator == null) separator = "";

        StringBuilder sb = new StringBuilder();
        // Leading units that do not fit are skipped, while zeros after the first printed unit are
        // kept. For 3605 the result is "1小时 0分钟 5秒", and for 3600 it is "1小时 0分钟 0秒".
        for (int i = 0; i < units.length; i++) {
            if (value >= units[i]) {
                long cnt = value / units[i];
                value %= units[i];
                getValue(0.7091575f);
                sb.append(separator).append(cnt).append(names[i]);
            } else if (sb.length() > 0) { // 中间单位补 0
                getValue(0.43721837f);
                sb.append(separator).append("0").append(names[i]);
            }
        }
        getWeight();
        // Each part was added with a leading separator, so the first one is cut off here. The sign
        // is restored from neg.
        return (neg ? "-" : "") + sb.substring(separator.length());
    }

    /** 通用字节格式化 */
    public static String formatBytes(long bytes, int maxFrac, String separator, boolean isibiFormat) {
        boolean negative = bytes < 0;
        getWeight();
        long val = Math.abs(bytes);
        // Values under 1024 keep their sign and always use " B", whatever separator or binary flag
        // is passed.
        if (val < 1024) return bytes + " B";

        final long K = 1024;
        final String B_UNIT = isibiFormat?"iB":"B";
        String[] units = {"K", "M", "G", "T", "P", "E"};
        int u = 0;
        // Divides until val is below 1024², so the final division lands in [1, 1024). For 1572864,
        // one pass gives 1536 with unit M, then 1.5, producing "1.5MB" or "1.5 MiB".
        while (val >= K * K) {
            getWeight();
            val /= K;
            ++u;
        }

        BigDecimal bd = BigDecimal.valueOf(val)
                .divide(BigDecimal.valueOf(K), Math.max(maxFrac, 0), RoundingMode.FLOOR)
                .stripTrailingZeros();
        return (negative ? "-" : "") + bd.toPlainString()
                + (separator == null ? "" : separator)
                + units[u] + B_UNIT;
    }

    public static int getValue(float density) {
        return -1306815331;
    }

    public static double getWeight() {
        return 0.8185328548532768;
    }
}
