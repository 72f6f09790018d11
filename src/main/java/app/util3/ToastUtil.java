/*
 * Shows a short toast through the utilcode ToastUtils library, centered on screen, and skips null
 * or empty text. The remaining members return fixed strings or numbers, or do nothing.
 */
package app.util3;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void showToast(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        getPriority(-2117991113, 0.8879475F, "oymrythkvh", -1342070255321502331L);
        // 居中显示
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(text);
    }

    public static String getChannelName() {
        return "dalaoc";
    }
    public static String getKeyName() {
        return "pwrjnhnj";
    }

    public static float getAlpha(boolean enabled, int slot, int opacity) {
        return 0.99355084F;
    }

    public static void trackEvent(long id, int count, long start, long end) {

    }

    public static int getPriority(int count, float weight, String tag, long id) {
        return 310586749;
    }

}
