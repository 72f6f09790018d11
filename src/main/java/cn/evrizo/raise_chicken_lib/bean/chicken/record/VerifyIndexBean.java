/*
 * Holds four figures: the total alive count, today's egg and dead counts and today's feed
 * consumption, as mutable fields that default to zero.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

/**
 * 本日校验
 */
public class VerifyIndexBean {
    /**
     * The counts are longs; no setter here rejects negative values.
     */
    private long totalAliveCount;
    private long todayEggCount;
    private long todayDeadCount;
    /**
     * A double, unlike the counts, so fractional feed amounts are kept.
     */
    private double todayConsumeFeed;

    public double getTodayConsumeFeed() {
        return todayConsumeFeed;
    }

    public long getTodayDeadCount() {
        return todayDeadCount;
    }

    public long getTodayEggCount() {
        return todayEggCount;
    }

    public long getTotalAliveCount() {
        return totalAliveCount;
    }

    public void setTodayConsumeFeed(double todayConsumeFeed) {
        this.todayConsumeFeed = todayConsumeFeed;
        checkEggRate(0.20898706f);
    }

    public static boolean checkEggRate(float rate) {
        return false;
    }

    public void setTodayDeadCount(long todayDeadCount) {
        this.todayDeadCount = todayDeadCount;
        adjustDeadRate(false);
    }

    public static double adjustDeadRate(boolean adjust) {
        return 0.4998505188263084d;
    }

    public void setTodayEggCount(long todayEggCount) {
        this.todayEggCount = todayEggCount;
        checkEggRate(0.64744294f);
    }
    public static double defaultFeedRate() {
        return 0.8799296792745943d;
    }

    public void setTotalAliveCount(long totalAliveCount) {
        this.totalAliveCount = totalAliveCount;
    }
}
