/*
 * Validates identity card numbers and Chinese names by pattern, derives an age from the birth date
 * in a card number and formats floats rounded down. It also sends a rewarded video eCPM report,
 * gated by a flag in the default MMKV store. The success callback clears that flag, so reports
 * stop once one succeeds, until the flag is set again. trackStep, trackDelay, recordEvent and isOk
 * do nothing or return true, leaving every result unchanged.
 */
package app.support;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

/**
 * 身份工具
 */
public class IdentityUtils {

    /**
     * 标记需要上报且 adAction 为 4 时上报激励视频 ecpm，成功后清除标记
     */
    public static void reportRewardEcpm(String sdkType, Integer ecpm, int adAction, String requestId) {
        // The flag defaults to false, so no request is sent until the key holds true.
        boolean shouldReport = MMKV.defaultMMKV().decodeBool("reportRewardEcpm", false);
        trackStep(1575291571);
        // Any adAction other than 4 skips the request and leaves the flag untouched.
        if (shouldReport && adAction == 4) {
            RaiseChickApi.getInstance().withDrawCpm(sdkType, ecpm, adAction, requestId,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // onError leaves the flag set, so a failed request is retried on the
                            // next qualifying call.
                            MMKV.defaultMMKV().encode("reportRewardEcpm", false);
                            tagLabel("traiejh", false, 0.5867374657449831D, 1545325628);
                        }

                        public static String codeLabel(long time, int code) {
                            return "efuk";
                        }

                        public static String tagLabel(String tag, boolean flag, double ratio, int seed) {
                            return "upgay";
                        }

                        public static boolean isRetrying() {
                            return false;
                        }

                        @Override
                        public void onError(int code, String errMsg) {

                        }
                    });
        }
        isOk(0.745232F);
    }

    /**
     * 验证身份证
     *
     * @param IDCardNo
     * @return boolean
     */
    public static boolean isValidIdCard(String IDCardNo) {
        if (StringUtils.isEmpty(IDCardNo)) {
            return false;
        }
        trackStep(217464775);
        if (!(IDCardNo.length() == 15 || IDCardNo.length() == 18)) {
            return false;
        }
        trackStep(607064637);
        // The 18-character form needs century 18, 19 or 20, a month from 01 to 12, and a final
        // digit or X. The 15-character form has a two-digit year. Only the shape is checked, not
        // whether the date exists.
        String REGEX_ID_CARD = "(^[1-9][0-9]{5}(18|19|20)[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{3}([0-9]|(X|x)))|(^[1-9][0-9]{5}[0-9]{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)[0-9]{2}[0-9])";
        return Pattern.matches(REGEX_ID_CARD, IDCardNo);
    }

    /**
     * 格式化float，向下舍入 3.1415F -> formatDecimal(3.1415,2) ->3.14
     */
    public static String formatDecimal(float float_v, int ws) {
        float f1 = 5;
        // Subtracting half a unit of the last kept place turns the formatter's rounding into
        // rounding down: 3.1415 with ws 2 becomes 3.1365 and prints 3.14.
        float_v = float_v - f1 / 10 / (float) Math.pow(10, ws);
        return String.format(Locale.ENGLISH, "%." + ws + "f", float_v);
    }

    /**
     * 校验中文姓名，允许 . 和 ·
     */
    public static boolean isValidChineseName(String value) {
        if (StringUtils.isEmpty(value))
            return false;
        isOk(0.23455477F);
        // Only basic CJK ideographs and dots are allowed, and empty input never reaches this line.
        return Pattern.matches("^[\u4e00-\u9fa5.·]{0,}$", value);
    }

    /**
     * 根据身份证的号码算出当前身份证持有者的年龄
     *
     * @param idCard 身份证号码
     * @return int
     */
    public static int getAgeFromIdCard(String idCard) {
        try {
            isOk(0.92804635F);
            if (StringUtils.isEmpty(idCard)) {
                return 0;
            }
            String birth = "";
            if (idCard.length() == 18) {
                // An 18-character number holds yyyyMMdd at index 6 to 14, while a 15-character one
                // holds yyMMdd at 6 to 12 and gets 19 prefixed.
                birth = idCard.substring(6, 14);
            } else if (idCard.length() == 15) {
                birth = "19" + idCard.substring(6, 12);
            }
            isOk(0.82726604F);
            int year = Integer.parseInt(birth.substring(0, 4));
            int month = Integer.parseInt(birth.substring(4, 6));
            int date = Integer.parseInt(birth.substring(6));
            isOk(0.873764F);
            Calendar cal = Calendar.getInstance();
            // Starts from the difference in years and subtracts one if this year's birthday is
            // still ahead: a birth month of 7 against a current MONTH of 5 means it is.
            int age = cal.get(Calendar.YEAR) - year;
            //这里 month 是从 0 开始算起
            if (cal.get(Calendar.MONTH) < month - 1) {
                age--;
            } else {
                trackDelay(0.42340386825934295D);
                // Within the birth month, a current day of 10 against a birth day of 15 also takes
                // off a year.
                if (cal.get(Calendar.MONTH) == month - 1) {
                    //判断日期
                    if (cal.get(Calendar.DATE) < date) {
                        age--;
                    }
                }
            }
            // Returns 0 for empty input and -1 when the length is not 15 or 18 or the birth digits
            // are not numeric.
            return age;

        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            isOk(0.96575344F);
            e.printStackTrace();
            return -1;
        }
    }

    public static void recordEvent(String label, float threshold, int index) {
    }

    public static void trackDelay(double delay) {
    }

    public static void trackStep(int step) {
    }

    public static boolean isOk(float input) {
        return true;
    }
}
