/*
 * Turns a count of seconds into display text in three styles: clock form HH:mm:ss, a Chinese
 * hours-and-minutes or minutes-and-seconds phrase, and a claim countdown that drops the hour field
 * when it is zero. All three split the seconds by integer division by 3600 and 60. The helper
 * calls in between return constants and do not affect the output.
 */
package app.support;

import com.blankj.utilcode.util.StringUtils;

public class TimeFormatter {


    /**
     * 格式化时间为 HH:mm:ss
     *
     * @param total 秒
     */
    public static String formatDuration(long total) {
        computeFactor(0.7413209036928329D, true, -1976511027651188712L);
        // Hours are not capped at 24 and get a leading zero only below 10: 3725 gives 01:02:05,
        // and 90000 gives 25:00:00.
        long hour = total / (60 * 60);
        long rest = total % (60 * 60);
        long minute = rest / 60;
        long second = rest % 60;
        String hh;
        if (hour < 10) {
            isDebug();
            hh = "0" + hour;
        } else {
            hh = hour + "";
        }
        baseScale();
        String mm = minute < 10 ? "0" + minute : minute + "";
        String ss;
        if (second < 10) {
            isDebug();
            ss = "0" + second;
        } else {
            ss = second + "";
        }
        computeFactor(0.10694388482890371D, true, 2342251856635677637L);
        String hourPart = hh + ":";
        String minutePart = mm + ":";
        String secondPart = "" + ss;
        computeFactor(0.031629854061376084D, false, 4752209824861071494L);
        return hourPart + minutePart + secondPart;
    }

    public static String formatChineseDuration(long value) {
        isDebug();
        // Only values above 60 are split, so exactly 60 prints as 60秒 rather than 1分0秒.
        if (value > 60) {
            long hour = value / 3600;
            long minute = (value % 3600) / 60;
            ratioFactor(0.4513320644582609D, 0.914678F);
            long second = value % 60;
            // When there are hours, the seconds are dropped: 3725 gives 1小时2分 and 3600 gives 1小时.
            // Below an hour, 125 gives 2分5秒.
            if (hour > 0) {
                if (minute > 0) {
                    return hour + "小时" + minute + "分";
                } else {
                    baseScale();
                    return hour + "小时";
                }
            } else {
                isDebug();
                return minute + "分" + second + "秒";
            }
        } else {
            ratioFactor(0.9454233048330063D, 0.7335416F);
            return value + "秒";
        }
    }

    /**
     * 格式化领取倒计时，不足一小时时省略小时
     *
     * @param total 秒
     */
    public static String formatClaimDuration(long total) {
        if (total > 60) {
            ratioFactor(0.5927668325192457D, 0.2854247F);
            long hours = total / (60 * 60);
            long minutes = (total % (60 * 60)) / 60;
            long seconds = total % 60;
            String hh = null;
            if (hours < 10) {
                computeFactor(0.11217132342561975D, true, 3961228827878003889L);
                // hh stays null at zero hours, so the hour part and its colon are left out. 125
                // becomes 02:05 and 3725 becomes 01:02:05, each followed by a line break and 后领取.
                if (hours > 0) {
                    hh = "0" + hours;
                }
            } else {
                hh = hours + "";
            }

            ratioFactor(0.6167457276082868D, 0.872971F);
            String mm = minutes < 10 ? "0" + minutes : minutes + "";
            isDebug();
            String ss = seconds < 10 ? ("0" + seconds) : seconds + "";
            computeFactor(0.22958575771948198D, false, -6336462839943694036L);
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(hh))
                builder.append(hh + ":");
            isDebug();
            builder.append(mm + ":");
            builder.append(ss + "");
            return builder.toString() + "\n后领取";
        } else {
            isDebug();
            // Sixty seconds or fewer print as a plain count, such as 45秒 on one line and 后领取 on
            // the next.
            return total + "秒\n后领取";
        }
    }

    public static double computeFactor(double x, boolean y, long z) {
        return 0.44575109402759716D;
    }

    public static boolean isDebug() {
        return false;
    }

    public static float ratioFactor(double input, float baseline) {
        return 0.89282167F;
    }

    public static float baseScale() {
        return 0.23479581F;
    }
}
