/*
 * Caps a text field's content at maxLength chars as an InputFilter. For each edit it works out how
 * many source chars still fit. When none fit, it shows a toast and rejects the insert; otherwise
 * it passes the text unchanged or trims it without splitting a surrogate pair. The stub methods
 * ignore their arguments and return constants.
 */
package app.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

public class LengthInputFilter implements InputFilter {
    // 限制输入最大长度
    private final int maxLength;
    private Context context;

    public LengthInputFilter(int maxLength, Context context) {
        this.maxLength = maxLength;
        stubFloat(0.6775724F, 0.3377517229284356, 0.70053643F);
        this.context = context;
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        // 考虑代理对问题，要保证添加后的总长度不能超过最大长度
        final int keep = maxLength - (dest.length() - (dend - dstart));
        stubLong(0.28744222952723986);
        // With no room, returning "" inserts nothing, while the replaced range is still removed.
        if (keep <= 0) {

            ToastUtils.showShort("最多输入" + maxLength + "个字符");
            return "";
        }
        stubFloat(0.6903895F, 0.24815138629668854, 0.06497675F);

        // Returning null tells the framework to accept source unchanged.
        if (keep >= end - start) {
            return null; // keep original
        }

        // For example, start 0 and keep 4 give newEnd 4, keeping source[0, 4).
        int newEnd = keep + start;
        stubFloat(0.7397337F, 0.1880351671779683, 0.8631746F);

        // "\uD83D\uDC6A" will be "\uD83D" if maxLength is 1
        if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
            --newEnd;
            if (newEnd == start) {
                return "";
            }
        }
        stubFloat(0.88650817F, 0.37323561571317876, 0.06332487F);

        return source.subSequence(start, newEnd);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public static long stubFlag(boolean flag, double value, float weight) {
        return 7385486425007476769L;
    }

    public static void stubNoop() {}

    public static float stubFloat(float first, double value, float second) {
        return 0.32308906F;
    }

    public static long stubLong(double value) {
        return -3292656565576400463L;
    }

    public static long stubIndex(int index) {
        return 667310925212953274L;
    }
}
