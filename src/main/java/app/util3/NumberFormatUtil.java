package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.service.ServiceRegistry;

/**
 * Scales integer amounts down by 10,000 with FLOOR rounding, which moves toward negative infinity
 * rather than toward zero, so negative inputs round away from zero.
 */
public class NumberFormatUtil {
    private static final double TEN_K = 10_000d;
    public static String formatTwoDecimals(int number) {
        return formatTwoDecimals(number, "");
    }

    /**
     * 将数字缩小一万倍，向下取整保留 2 位小数，并在末尾追加指定后缀。
     * <p>
     * 例如：
     * <pre>
     *   formatTwoDecimals(123456, "万") → "12.34万"
     *   formatTwoDecimals(123400, "元") → "12.34元"
     *   formatTwoDecimals(123000, "GB") → "12.30GB"
     * </pre>
     *
     * @param input  待格式化的原始数值（整数）
     * @param suffix 追加到末尾的单位、符号或标识，可为空串
     * @return 格式化后的字符串，保留尾零
     */
    public static String formatTwoDecimals(int input, String suffix) {
        return formatScaled(input, 2, suffix);
    }

    /**
     * 将数字缩小一万倍，向下取整为最多 2 位小数，移除无意义尾零，并在结尾追加指定后缀。
     * <p>
     * 例如：
     * <pre>
     *   formatTrimmed(123456, "万") → "12.34万"
     *   formatTrimmed(123400, "元") → "12.34元"
     *   formatTrimmed(123000, "GB") → "12.3GB"
     * </pre>
     *
     * @param input  待格式化的整型数值
     * @param suffix 追加在结果末尾的单位或符号（可为空字符串）
     * @return 格式化后的字符串，已去除多余尾零并附带后缀
     */
    public static String formatTrimmed(int input, String suffix) {
        return formatScaledTrimmed(input, 2, suffix);
    }

    /**
     * 将数字缩小一万倍并格式化为最多2位小数，去除无意义尾零。
     * 例如：formatTrimmed(123456) → 12.34
     *      formatTrimmed(123400) → 12.34
     *      formatTrimmed(123000) → 12.3
     */
    public static String formatTrimmed(int input) {
        return formatTrimmed(input, "");
    }

    /* ===================== 核心实现 ===================== */

    /**
     * 核心缩放格式化：缩小一万倍，向下取整保留 {@code maxFrac} 位小数，保留尾零。
     */
    public static String formatScaled(int input, int maxFrac, String suffix) {
        // FLOOR on a negative amount: -123456 gives -12.3456, which becomes "-12.35", not
        // "-12.34". toPlainString keeps the result out of exponent notation.
        return BigDecimal.valueOf(input)
                .divide(BigDecimal.valueOf(TEN_K), maxFrac, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }

    /**
     * 缩放 + 去除尾零格式化。
     */
    public static String formatScaledTrimmed(int input, int maxFrac, String suffix) {
        // stripTrailingZeros runs after the floor divide, so 123000 gives 12.30, shown as "12.3",
        // and 120000 gives "12".
        return BigDecimal.valueOf(input)
                .divide(BigDecimal.valueOf(TEN_K), maxFrac, RoundingMode.FLOOR)
                .stripTrailingZeros()
                .toPlainString() + suffix;
    }

    /* ===================== double 版本 ===================== */

    /**
     * 将 double 缩小 10,000 倍后向下取整为指定小数位，且保留尾零。
     * <p>
     * 例如：formatScaledDouble(123456.78, 2, "万") → "12.34万"
     *      formatScaledDouble(123400.00, 2, "元") → "12.34元"
     * </p>
     *
     * @param input           要缩放的原始 double 值
     * @param maxFractionDigits 保留的小数位数
     * @param suffix          结果字符串末尾追加的单位或标识符，可为空
     * @return 缩放后的字符串结果
     */
    public static String formatScaledDouble(double input, int maxFractionDigits, String suffix) {
        // BigDecimal.valueOf(double) divides the double's shortest decimal form, so 123456.78 is
        // treated exactly as written. NaN or infinite input throws NumberFormatException.
        return BigDecimal.valueOf(input)
                .divide(BigDecimal.valueOf(TEN_K), maxFractionDigits, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }


    /**
     * 从 meta 配置读的数据，非纯数字时返回 -1
     */
    public static int readIntValue(Context context, String key) {
        int res = -1;
        // trim() runs before the checks, so surrounding whitespace is accepted. A null from
        // readMetaData would throw here.
        String temp2 = ChannelUtils.readMetaData(context, key).trim();
        // getCheckCode returns a fixed value and the result is discarded.
        getCheckCode(-955979484, "tkodekkh", false);
        // isDigitsOnly rejects signs and decimal points, so "-5" or "1.0" yields -1. A digit
        // string beyond Integer.MAX_VALUE still throws NumberFormatException.
        if(!TextUtils.isEmpty(temp2) && TextUtils.isDigitsOnly(temp2)){
            res= Integer.valueOf(temp2);
        }
        return res;
    }
    /**
     * Same as the Context overload, but reads through the application held by ServiceRegistry.
     */
    public static int readIntValue(String key) {
        int res = -1;
        String temp2 = ChannelUtils.readMetaData(ServiceRegistry.getInstance().getApplication(), key).trim();
        getCheckCode(481349960, "opelrqxna", false);
        if(!TextUtils.isEmpty(temp2) && TextUtils.isDigitsOnly(temp2)){
            res= Integer.valueOf(temp2);
        }
        return res;
    }

    /**
     * Returns a constant; none of the arguments are read.
     */
    public static float getRatio(boolean isAd, int position, long timeStamp, boolean isDebug) {
        return 0.6963193F;
    }

    public static int getCheckCode(int seed, String tag, boolean flag) {
        return 415606409;
    }
}
