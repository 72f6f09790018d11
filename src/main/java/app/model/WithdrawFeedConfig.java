/*
 * Holds three boolean flags that Gson fills from JSON, matching each one by its SerializedName key
 * rather than its field name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawFeedConfig {
    /**
     * A key missing from the JSON leaves its flag at the Java default, false.
     */
    @SerializedName("ignore_daywithdraw_success_feed")
    public boolean ignoreDayWithdrawSuccessFeed;

    @SerializedName("ignore_daywithdraw_alipay_feed")
    public boolean ignoreDaWithdrawAlipayFeed;

    @SerializedName("ignore_daywithdraw_newfeed")
    public boolean ignoreDayWithdrawNewFeed;

}
