/*
 * Holds a user's session and balance: uid, token, time values, cash, coin, login type and an sc
 * string, each behind a getter and a setter. ApiResponse carries one in its ext field. Setters
 * store the value they are given; the static helpers some of them call return constants and change
 * no field.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

public class UserAccount {

    private String uid;
    private String token;
    private long today;
    private String sc;
    private String ts;
    /**
     * Stored as a double, unlike the whole-number int coin count.
     */
    private double cash;
    private int coin;
    private int ltype;
    private String systime;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public UserAccount() {
    }

    /**
     * Parameter order differs from the field order: systime, ts, token, ltype, uid, sc, coin,
     * today, cash. Several String parameters sit side by side, so a positional call that swaps ts
     * and token still compiles.
     */
    public UserAccount(String systime, String ts, String token, int ltype, String uid, String sc, int coin, long today, double cash) {
        this.systime = systime;
        this.ts = ts;
        this.token = token;
        this.ltype = ltype;
        this.uid = uid;
        this.sc = sc;
        this.coin = coin;
        this.today = today;
        this.cash = cash;
    }

    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public long getToday() {
        return today;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        mixCashSeed(-358581998, 0.60472184f, -7876471996273104027L);
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public void setSc(String sc) {
        this.sc = sc;
        mixCashSeed(276076078, 0.25447756f, 160175601302306750L);
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public void setToday(long today) {
        this.today = today;
        isTodayValid();
    }

    public void setToken(String token) {
        this.token = token;
        scaleCoinWeight(0.7944657f);
    }

    public void setTs(String ts) {
        this.ts = ts;
        mixCashSeed(1565453928, 0.23137927f, -3803300127482830678L);
    }

    public void setUid(String uid) {
        this.uid = uid;
        mixCashSeed(-1654629080, 0.00062149763f, 569006289692838515L);
    }

    /**
     * Returns one fixed value for any arguments.
     */
    public static long mixCashSeed(int network, float success, long list) {
        return -5793814586984926277L;
    }

    /**
     * Returns true without checking any value, including the today value just set.
     */
    public static boolean isTodayValid() {
        return true;
    }

    public static void clearSession() {
    }

    public static int scaleCoinWeight(float kid) {
        return -1811038859;
    }
}
