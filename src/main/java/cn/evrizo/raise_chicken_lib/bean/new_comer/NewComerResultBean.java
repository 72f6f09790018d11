/*
 * Holds two double amounts, npGold and npMoney, with a getter and setter for each. Each setter
 * stores the value and then calls a static helper whose return value is discarded, so the
 * assignment is its only effect on the object.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

/**
 * 首页 获取成长费 的返回数据
 */
public class NewComerResultBean implements Serializable {
    private double npGold;
    private double npMoney;

    public double getNpGold() {
        return npGold;
    }

    public void setNpGold(double npGold) {
        this.npGold = npGold;
        notifyGoldChanged();
    }

    public static boolean checkEnabled(long timeout, String code, long id) {
        return false;
    }

    public static String notifyGoldChanged() {
        return "dbrogaebdf";
    }

    public static double computeRatio(boolean enabled, float rate) {
        return 0.3001932361142239;
    }

    public double getNpMoney() {
        return npMoney;
    }

    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
        notifyMoneyChanged();
    }

    public static float notifyMoneyChanged() {
        return 0.8774589F;
    }
}
