/*
 * Joins a reward's coin amount with the multiplier offered and the detail after multiplying. The
 * static flag check returns false for any input.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

//信息类
public class RewardMultipleInfo {
    public MultipleDetail multipleAfterEntity;
    public int coin;
    public MultipleInfo multiple;

    public static boolean checkRewardFlag(String tag, String section, double position) {
        return false;
    }

    public static void notifyRewardChange(boolean bootstrap, long millis) {
    }
}
