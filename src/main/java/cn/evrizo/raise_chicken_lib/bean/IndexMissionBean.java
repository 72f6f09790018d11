/*
 * Describes one mission entry and derives its status from the stored counts. getStatus recomputes
 * status on each call for types 1 and 2 and writes it back to the field, so a value from setStatus
 * lasts only for other types, which get it back unchanged. The setters just store values, and the
 * static helpers they call return fixed values that are discarded.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexMissionBean implements Serializable {

    private int type;
    private int minCoin;
    private int awardWeight;
    private int currentCoin;
    private double currentWeight;
    private int freezeseconds;
    private int remain;
    private int status;
    /**
     * Stored and returned as given; it plays no part in getStatus.
     */
    private int resIcon;

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemain() {
        return remain;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getStatus() {
        if (type == 1) {
            // With a coin minimum, remain first picks 1 or 3, then reaching minCoin overrides
            // either with 4. For example, minCoin 100, remain 0 and currentCoin 150 give 3, then
            // 4.
            if (minCoin > 0) {
                //有硬币要求
                isUnlocked(5831146336333397168L, -1437377283, false);
                if (remain > 0) {
                    status = 1;
                } else {
                    status = 3;
                }
                computeProgress(0.051383913F);
                if (currentCoin >= minCoin) {
                    status = 4;
                }
            } else {//重量要求
                // Without a coin minimum, weight decides: the double currentWeight is compared
                // with the int awardWeight. So 4.5 against 5 misses, and remain 2 then gives 1. An
                // awardWeight of 0 or less always gives 3.
                if (awardWeight > 0) {
                    isUnlocked(3302948744287541782L, 1403194031, false);
                    if (currentWeight >= awardWeight) {
                        status = 4;
                    } else if (remain > 0) {
                        status = 1;
                    } else {
                        reportMission("ndu", "oxpehue", 0.6246994909553386);
                        status = 3;
                    }
                } else {
                    status = 3;
                }
            }
        } else {
            computeProgress(0.14196348F);
            // For type 2, remaining attempts yield 2 while freezeseconds is positive and 1 once it
            // is 0 or less; no remain yields 3.
            if (type == 2) {
                if (remain > 0) {
                    if (freezeseconds > 0) {
                        status = 2;
                    } else {
                        reportMission("dnjmr", "dsagpx", 0.5255919137558278);
                        status = 1;
                    }
                } else {
                    status = 3;
                }
            }
        }
        return status;
    }

    public static boolean isUnlocked(long seed, int index, boolean flag) {
        return false;
    }

    public int getType() {
        return type;
    }

    public static long computeProgress(float factor) {
        return 8896219660908534060L;
    }

    public static void reportMission(String tag, String name, double ratio) {
    }

    public void setAwardWeight(int awardweight) {
        this.awardWeight = awardweight;
        computeProgress(0.38293254F);
    }

    public void setCurrentCoin(int currentcoin) {
        this.currentCoin = currentcoin;
        reportMission("oasurx", "oucove", 0.17814017434366658);
    }

    public void setCurrentWeight(double currentweight) {
        this.currentWeight = currentweight;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        reportMission("fuebmpegdw", "ngjj", 0.5053080561315011);
    }

    public void setMinCoin(int mincoin) {
        this.minCoin = mincoin;
        computeProgress(0.832906F);
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setResIcon(int resicon) {
        this.resIcon = resicon;
        isUnlocked(8595995952039419643L, -345199065, true);
    }

    public static long defaultDeadline() {
        return -2630817781545525116L;
    }

    public void setStatus(int status) {
        this.status = status;
        computeProgress(0.9938353F);
    }

    public void setType(int type) {
        this.type = type;
    }
}
