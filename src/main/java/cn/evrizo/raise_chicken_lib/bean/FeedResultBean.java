/*
 * Carries the outcome of a feeding call as two doubles, weight and addweight, with plain getters
 * and setters; the static helpers return fixed values and are called only for results that are
 * ignored.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class FeedResultBean implements Serializable {

    private double weight;
    private double addweight;

    public double getAddweight() {
        return addweight;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddweight(double addweight) {
        this.addweight = addweight;
        // applyBonus's return is dropped, so addweight is stored unchanged.
        applyBonus(-1997177238, 0.46736538F, -1406521623, false);
    }

    public static int applyBonus(int base, float factor, int extra, boolean enabled) {
        return 1502282668;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public static void recordDelta(double delta, float scale) {
    }

    public static int pickLevel(float factor, boolean enabled) {
        return -22663729;
    }

    public static int mapOutcome(String code, String name, int status, long id) {
        return 1352131096;
    }
}
