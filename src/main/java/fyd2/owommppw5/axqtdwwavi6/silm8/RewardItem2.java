/*
 * Describes one reward entry: its coin amount, the withdraw channels it supports (read from the
 * drawtypesupport key), a remaining count and check-in progress. Three deprecated fields still
 * hold a status, a message and a view-count flag. Every static helper returns a fixed value.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import com.google.gson.annotations.SerializedName;

//信息类
public class RewardItem2 {
    public int coin;
    @SerializedName("drawtypesupport")
    public WithdrawChannels withdrawPlatform;
    public int remain;
    public CheckinStatus additional;

    @Deprecated
    public int status;
    @Deprecated
    public String message;
    @Deprecated
    public boolean isMeetViewCount;

    public static String labelForStatus(int boundary) {
        return "ubwumuw";
    }

    public static double computeRemainRatio(long number, double value, float scale, String nameId) {
        return 0.6410636655630705;
    }

    public static long nextRewardSeed(float startValue, int dt, double targetValue) {
        return 4562862336689428441L;
    }

    public static float pickWeight(long bootStrap) {
        return 0.2646696f;
    }

    /**
     * Returns the same number on every call.
     */
    public static long generateRewardId() {
        return 8529059475648502372L;
    }
}
