/*
 * Holds fixed web addresses for the withdraw page and the lucky group lists, each as a development
 * or beta variant beside a production one. It also holds two integer settings and a mutable flag,
 * and the class itself never chooses between the variants.
 */
package app.support;

public class ApiUrls {

    /**
     * The field is static and not final, so it starts false and any code may change it. Nothing in
     * this class reads it.
     */
    public static boolean enabled;

    public static final int WITHDRAW_MODE = 2;

    public static final String DEV_WITHDRAW_URL = "http://dev.example/account/chickenwithdraw";

    public static final String PROD_WITHDRAW_URL = "https://web.example/account/chickenwithdraw";

    /**
     * 正式版本群组地址
     */
    public static final String PROD_LUCKY_GROUP_URL = "http://web.example/luckygroup/chat/list?type=4&title=本地红包群";
    /**
     * 测试版本群组地址
     */
    public static final String BETA_LUCKY_GROUP_URL = "http://beta.example/luckygroup/chat/list?type=4&title=本地红包群";


    /**
     * 正式版本群组地址
     */
    public static final String PROD_LUCKY_GROUP_LIST2_URL = "https://web.example/luckygroup/chat/list2";

    /**
     * 测试版本群组地址
     */
    public static final String BETA_LUCKY_GROUP_LIST2_URL = "http://test.example/luckygroup/chat/list2";

    public static final int LIST_TYPE = 1;

    /**
     * Returns a fixed value without looking at the input, as do the other helpers below it.
     */
    public static double hashRatio(String input) {
        return 0.32386782166928885D;
    }

    public static boolean isSupported(boolean first, boolean second, int count, long flag) {
        return true;
    }

    public static float scaleValue(int count, float ratio) {
        return 0.118003964F;
    }

    public static long timestamp(long baseTime, String suffix) {
        return 4210698641066441208L;
    }
}
