/*
 * Formats, parses and compares dates, and computes millisecond ranges for the current day, for the
 * current month so far, and for monthly cycles that begin on a chosen day of the month. The cycle
 * methods build Calendar objects in the default time zone and shift them by months, clamping the
 * day to each month's length. When the flag is set, they widen the range through setStartOfDay and
 * setEndOfDay to run from 00:00:00.000 to 23:59:59.999. Overloads without the flag pass true, and
 * the OfToday variants pass the current date.
 */
package app.util3;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtils2 {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 根据date格式化date
     *
     * @param date    日期，为 null 时返回空字符串
     * @param pattern 格式
     * @return 格式化后的字符串
     */
    public static final String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls; a null date gives "" instead of an exception.
        return date != null ? new SimpleDateFormat(pattern, Locale.CHINA).format(date) : "";
    }

    /**
     * 取当前格式化的时间
     */
    public static final String getFormattedNow(String pattern) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TIME_PATTERN;
        }
        return formatDate(new Date(System.currentTimeMillis()), pattern);
    }

    /**
     * 把表示日期的字符串转换为 Date对象，字符串中的 "T" 会先替换为空格
     *
     * @param pattern 格式 ,表示dateStr字符转的格式
     * @param dateStr yyyy-MM-dd HH:mm:ss或者 yyyy-MM-dd
     * @return 解析得到的 Date，解析失败返回 null
     */
    public static final Date parseDate(String pattern, String dateStr) {
        Date date = null;
        try {
            // Uses the default locale, whereas formatDate fixes its locale.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Every T is replaced, so a date and time joined by T parses against the
            // space-separated DATE_TIME_PATTERN. A null dateStr raises a NullPointerException,
            // which this catch does not handle.
            date = sdf.parse(dateStr.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when parsing failed.
        return date;
    }

    public static boolean isSameDay(long time1, long time2) {
        // Both instants are rendered as yyyy-MM-dd in the default time zone, so two times match
        // exactly when their local calendar dates are equal.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = format.format(time1);
        String date2 = format.format(time2);
        return date1.equals(date2);
    }

    /**
     * Moves the given calendar in place to the last millisecond of its current day; year, month
     * and date stay unchanged.
     */
    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Moves the given calendar in place to midnight at the start of its current day.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 获取日期范围：当前月 1 号开始到现在（当前时刻）
     *
     * @return long[2]: [startTimeMillis, currentTimeMillis]
     */
    public static long[] getMonthStartAndNow() {
        // Taken before the calendar is adjusted; the start becomes 00:00 on day 1 of the current
        // month in the default time zone.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // 将日期设置为当月 1 号
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTimeMillis = calendar.getTimeInMillis();
        return new long[]{startTimeMillis, currentTimeMillis};
    }

    /**
     * 获取当前时刻的开始时间（当天开始）
     *
     * @return 返回当前时刻的开始时间
     */
    public static long getStartOfDayMillis() {
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        // 设置当前时刻
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 计算当天的开始时间
        setStartOfDay(calendar);
        return calendar.getTimeInMillis();
    }

	/**
	 * 获取当前时刻的结束时间（当天结束）
	 *
	 * @return 返回当前时刻的结束时间
	 */
	public static long getEndOfDayMillis() {
		Calendar calendar;
		calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getDefault());
		// 设置当前时刻
		calendar.setTimeInMillis(System.currentTimeMillis());
		// 计算当天的结束时间
		setEndOfDay(calendar);
		return calendar.getTimeInMillis();
	}

    /**
     * 获取给定日期所属周期的开始时间和结束时间
     *
     * @param date 当前时刻
     * @param day  周期起始日 取值 1-31
     * @return 返回该周期的开始时间和结束时间，以时间戳形式返回
     */
    public static long[] getNextCycleRange(Date date, @IntRange(from = 1, to = 31) int day) {
        return getNextCycleRange(date, day, true);
    }

    public static long[] getNextCycleRangeOfToday(@IntRange(from = 1, to = 31) int day) {
        return getNextCycleRange(new Date(), day);
    }

    /**
     * 获取给定日期所属周期的开始时间和结束时间
     *
     * @param date     当前时刻
     * @param day      周期起始日 取值 1-31
     * @param endOfDay 是否把开始时间置为当天开始、结束时间置为当天结束
     * @return 返回该周期的开始时间和结束时间，以时间戳形式返回
     */
    public static long[] getNextCycleRange(Date date, @IntRange(from = 1, to = 31) int day, boolean endOfDay) {
        // 月起始日
        Calendar month = Calendar.getInstance();
        month.setTime(date);
        // 本期开始时间
        Calendar startCalendar = Calendar.getInstance();
        // 本期结束时间
        Calendar endCalendar = Calendar.getInstance();
        // 开始时间是当前月份的起始日的这天
        if (day <= month.get(Calendar.DATE)) {
            month.set(Calendar.DATE, day);
            //构造本期开始时间
            startCalendar.setTime(month.getTime());
            //构造本期结束时间
            // 设置下个月的期末日期，即本期结束日期
            endCalendar.setTime(month.getTime());
            // Calendar.add keeps the day but clamps it to the target month's length; for example,
            // 31 January plus one month gives 28 February in a common year.
            endCalendar.add(Calendar.MONTH, 1);

            int end = endCalendar.getActualMaximum(Calendar.DATE);
            // When the next month is shorter than the start day, the end becomes that month's last
            // day instead of the day before. For example, day 31 from 31 March ends on 30 April.
            if (end < day) {
                endCalendar.set(Calendar.DATE, end);
            } else {
                endCalendar.add(Calendar.DATE, -1);
            }
        } else {
            // Reached only when day is greater than today's date, so day is at least 2 and day - 1
            // is a valid date. For example, date 5 March with day 10 ends on 9 March and starts on
            // 10 February.
            endCalendar.setTime(month.getTime());
            // 当月天数不足起始日时，设置为当月最大日期
            int currentMax = endCalendar.getActualMaximum(Calendar.DATE);
            endCalendar.set(Calendar.DATE, currentMax < day ? currentMax : day - 1);
            //构造本期开始时间
            startCalendar.setTime(endCalendar.getTime());
            startCalendar.add(Calendar.MONTH, -1);
            int max = startCalendar.getActualMaximum(Calendar.DATE);
            // If the previous month has no such day, the cycle starts on the 1st of the end's
            // month instead. For example, date 15 March with day 30 in a common year ends on 29
            // March; going back a month gives 28 February, which is too short, so the start
            // becomes 1 March.
            if (max < day) {
                startCalendar.add(Calendar.MONTH, 1);
                startCalendar.set(Calendar.DATE, 1);
            } else {
                startCalendar.set(Calendar.DATE, day);
            }
        }
        // Without the flag, both ends keep the time of day taken from the given date.
        if (endOfDay) {
            // 找到本期开始时间的凌晨 00:00:00
            setStartOfDay(startCalendar);
            // 找到本期结束时间的 23:59:59
            setEndOfDay(endCalendar);
        }
        return new long[]{startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis()};
    }

    /**
     * 获取距离给定日期最近的上一个周期的起止日期
     *
     * @param date  给定日期
     * @param cycle 周期起始日 取值 1-31
     * @return 数组[start, end]，start=上期时间周期起始日期，end=上期期末日期
     */
    public static long[] getPreviousCycleRange(Date date, @IntRange(from = 1, to = 31) int cycle) {
        return getPreviousCycleRange(date, cycle, true);
    }

    public static long[] getPreviousCycleRangeOfToday(@IntRange(from = 1, to = 31) int cycle) {
        return getPreviousCycleRange(new Date(), cycle);
    }

    /**
     * 获取距离给定日期最近的上一个周期的起止日期
     *
     * @param date  给定日期
     * @param cycle 周期起始日 取值 1-31
     * @param trim  是否把开始时间置为当天开始、结束时间置为当天结束
     * @return 数组[start, end]，start=上期时间周期起始日期，end=上期期末日期
     */
    public static long[] getPreviousCycleRange(Date date, @IntRange(from = 1, to = 31) int cycle, boolean trim) {
        // 月起始日
        Calendar month = Calendar.getInstance();
        month.setTime(date);
        // 上期开始时间
        Calendar startCalendar = Calendar.getInstance();
        // 上期结束时间
        Calendar endCalendar = Calendar.getInstance();
        // Places the previous cycle's last day into month. With cycle 10, both 10 March and 15
        // March give 9 March, while 5 March gives 9 February, because the cycle that ended on 9
        // March is still running.
        int day = month.get(Calendar.DATE);
        if (day == cycle) {
            //如果当天是起始日，上期结束日期是前一天
            month.add(Calendar.DATE, -1);
        } else if (day > cycle) {
            // With cycle 1, cycle - 1 is 0, which the default lenient Calendar resolves to the
            // last day of the previous month.
            month.set(Calendar.DATE, cycle - 1);
        } else {
            // Setting the 1st first means the month subtraction never has to clamp the day.
            month.set(Calendar.DATE, 1);
            //先往前退一个1号
            month.add(Calendar.MONTH, -1);
            //如果当月的天数不够
            int max = month.getActualMaximum(Calendar.DATE);
            // Here cycle is above today's date, so it is at least 2. If the earlier month is
            // shorter than cycle, its last day becomes the end.
            if (cycle > max) {
                //月末的那一天.
                month.set(Calendar.DATE, max);
            } else {
                month.set(Calendar.DATE, cycle - 1);
            }
        }
        // 上期结束日期
        endCalendar.setTime(month.getTime());
        //构造上期开始时间
        startCalendar.setTime(month.getTime());
        // The start lies one month before the end, on the cycle day; for example, an end of 9
        // March gives a start of 10 February.
        startCalendar.add(Calendar.MONTH, -1);
        int max = startCalendar.getActualMaximum(Calendar.DATE);
        // When that month lacks the cycle day, the start moves to the 1st of the following month,
        // matching the short-month handling in getNextCycleRange.
        if (cycle > max) {
            startCalendar.set(Calendar.DATE, 1);
            startCalendar.add(Calendar.MONTH, 1);
        } else {
            startCalendar.set(Calendar.DATE, cycle);
        }
        // Applies the same day-boundary trimming as getNextCycleRange.
        if (trim) {
            setStartOfDay(startCalendar);
            setEndOfDay(endCalendar);
        }
        return new long[]{startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis()};
    }

    /**
     * 根据给定的月份和起始日，计算从该月起始日开始的一个周期的起止时间
     */
    public static long[] getRangeByMonthAndDay(@IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int day) {
        return getRangeByMonthAndDay(month, day, true);
    }

    /**
     * 根据给定的月份和起始日，计算从该月起始日开始的一个周期的起止时间
     */
    public static long[] getRangeByMonthAndDay(@IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int day, boolean trim) {
        // The current year is kept and only the month and date change, so month 12 produces an end
        // in January of the next year.
        Calendar calendar = Calendar.getInstance();
        // 将日期设置为1号，以避免有些月份没有这个日期
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, month - 1);
        // 开始时间
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(calendar.getTimeInMillis());
        // A start day beyond the chosen month's length moves the start to the 1st of the following
        // month. For example, month 2 with day 30 in a common year starts on 1 March.
        if (day > calendar1.getActualMaximum(Calendar.DATE)) {
            calendar1.add(Calendar.MONTH, 1);
        } else {
            calendar1.set(Calendar.DATE, day);
        }
        // 结束时间
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(calendar.getTime());
        calendar2.add(Calendar.MONTH, 1);
        // The end is the day before the start day in the following month, or that month's last day
        // when it is shorter. For example, month 2 with day 30 ends on 29 March. With day 1 the
        // date is set to 0, which the lenient Calendar resolves to the last day of the chosen
        // month.
        if (day > calendar2.getActualMaximum(Calendar.DATE)) {
            calendar2.set(Calendar.DATE, calendar2.getActualMaximum(Calendar.DATE));
        } else {
            calendar2.set(Calendar.DATE, day - 1);
        }
        if (trim) {
            setStartOfDay(calendar1);
            setEndOfDay(calendar2);
        }
        return new long[]{calendar1.getTimeInMillis(), calendar2.getTimeInMillis()};
    }
    /**
     * Treats the argument as a number of seconds: 125 gives "02:05". Negative values become 0, and
     * minutes are not folded into hours, so 3600 gives "60:00".
     */
    public static String formatDuration(long startTime) {
        if (startTime < 0) startTime = 0;
        long timeMillis = startTime;
        long minutes = timeMillis / 60;
        long seconds = timeMillis % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * These trailing helpers return constants whatever their arguments.
     */
    public static double getNoopRatio() {
        return 0.886904155269887;
    }

    public static String getNoopTag(String seed) {
        return "erlrk";
    }

    public static boolean checkNoop(long value, int first, int second) {
        return false;
    }
}
