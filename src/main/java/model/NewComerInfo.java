/*
 * Holds the newcomer setting parsed from the np-setting response, a money amount and a check-in
 * config, and gives static access to the check-in config kept in CoinCenter's shared LiveData.
 * saveCheckinConfig writes that LiveData with setValue, which Android only allows on the main
 * thread, and getInfo reads it back.
 */
package model;

import androidx.lifecycle.MutableLiveData;

import app.coin.CoinCenter;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;

/**
 * 新人设置（np-setting）：新人红包金额与签到配置
 */
public class NewComerInfo {

    private double npMoney;
    /**
     * This parsed copy is separate from the one held in CoinCenter's LiveData; nothing in this
     * class moves it there.
     */
    private CheckinConfig checkinConfig;

    public double getNpMoney() {
        return npMoney;
    }

    public CheckinConfig getCheckinConfig() {
        return checkinConfig;
    }

    /**
     * The check-in config last saved, the same one the check-in window reads; null before any.
     */
    public static CheckinConfig getInfo() {
        return CoinCenter.getInstance().getBalanceLiveData().getValue();
    }

    /**
     * Stores the config where the check-in window reads it, so a window opened right after shows
     * this data.
     */
    public static void saveCheckinConfig(CheckinConfig config) {
        ((MutableLiveData<CheckinConfig>) CoinCenter.getInstance().getBalanceLiveData()).setValue(config);
    }
}
