/*
 * Holds one withdrawal option: a coin amount, a minimum coin threshold, an award weight, remaining
 * seconds, a selection flag, a string flag and a type code, each with a getter and setter. No
 * method compares currentCoin with minCoin or counts down remainTimeSeconds, so the object only
 * keeps what callers put in. Every setter except setMinCoin also calls a static helper whose
 * result is discarded.
 */
package cn.evrizo.raise_chicken_lib.bean.withdraw;

import java.io.Serializable;

/**
 * 提现的基本数据实体
 */

public class WithDrawItemBean implements Serializable {
    private int currentCoin;
    private int minCoin;
    private int awardWeight;
    private int remainTimeSeconds;
    /**
     * Holds the selection state of this one item; nothing here clears it on other items, so
     * keeping a single option selected is up to the code that holds the list.
     */
    private boolean isSelect;
    private String flag;
    private int type;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        markFieldChanged(true, false, 1424160775);
    }

    public static double markFieldChanged(boolean flag, boolean enabled, int code) {
        return 0.6787444709335424;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
    }

    public int getAwardWeight() {
        return awardWeight;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        markFieldChanged(false, false, 1065161953);
    }

    public int getRemainTimeSeconds() {
        return remainTimeSeconds;
    }

    public void setRemainTimeSeconds(int remainTimeSeconds) {
        this.remainTimeSeconds = remainTimeSeconds;
        markFieldChanged(false, false, 791012073);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        markFieldChanged(true, true, -1223222963);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
        markFieldChanged(false, false, 148197275);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        markFieldChanged(false, true, 243016125);
    }
}
