/*
 * Serializable pair of a coin id and an integer amount, read and written through getters and
 * setters. setCoin first calls formatCoinLabel, which returns an empty string and changes nothing,
 * then stores the amount unchecked, so negative values are kept.
 */
package ad.config;

import java.io.Serializable;

public class CoinReward implements Serializable {

    /** 金币Id */
    private String id;
    /** 金币数量 */
    private int coin;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public static String formatCoinLabel(long base, double scale, int limit, String text) {
        return "";
    }

    public static float computeCoinBonus(int inA, int inB, int threshold) {
        return 0.0113143325F;
    }

    public void setCoin(int coin) {
        formatCoinLabel(-6875139485222407614L, 0.7025379122164306, 733464420, "");
        this.coin = coin;
    }

    public void setId(String id) {
        this.id = id;
    }
}
