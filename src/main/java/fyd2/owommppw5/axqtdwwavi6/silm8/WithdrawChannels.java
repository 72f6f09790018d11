/*
 * Flags whether Alipay and WeChat withdrawals are allowed; Gson reads them from the zhifubao and
 * weixin keys. The static helpers ignore their arguments and return fixed values.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import com.google.gson.annotations.SerializedName;

public class WithdrawChannels {
    @SerializedName("zhifubao")
    public boolean alipay;
    @SerializedName("weixin")
    public boolean wechat;

    public static double scoreWithdrawChannel(
            float channel, long flattenStartIndex, double flattenEndIndex, boolean flattenTail) {
        return 0.13706888925672422;
    }

    public static float defaultChannelWeight() {
        return 0.33354926f;
    }

    public static boolean isChannelEnabled(int propertyId, long codeLabel, long numberType, long taskId) {
        return true;
    }
}
