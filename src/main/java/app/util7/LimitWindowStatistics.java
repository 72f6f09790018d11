/*
 * Sends limitWindow statistics events through QfqStatistics, tagged with the window name: one when
 * a window is shown, and one carrying whether the user agreed. A null or empty name sends nothing.
 */
package app.util7;

import android.text.TextUtils;

import vch.qqf.common.QfqStatistics;

public class LimitWindowStatistics {
    /**
     * 统计弹窗
     */
    public static void reportWindowShown(String limitWinName) {
        if (TextUtils.isEmpty(limitWinName)) {
            return;
        }
        QfqStatistics.create("limitWindow")
                .params("limit_win_name", limitWinName).params("limit_win_event","弹窗展示")
                .send();
    }


    /**
     * 统计用户是否同意弹窗
     */
    public static void reportWindowAgreement(String limitWinName,boolean agree) {
        if (TextUtils.isEmpty(limitWinName)) {
            return;
        }
        QfqStatistics.create("limitWindow")
                .params("limit_win_name", limitWinName).params("limit_win_event",agree?"同意":"不同意")
                .send();
    }
}
