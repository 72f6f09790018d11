/*
 * Gson-mapped user profile whose fields take the JSON keys named in their annotations; its helpers
 * read binding state and login state from those fields.
 */
package app.coin;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("id")
    public String id;

    @SerializedName("idcard")
    public String idcard;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("name")
    public String name;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("icon")
    public String icon;

    /**
     * Only 1 counts as bound for wechat and alipay; 0 or any other value reads as unbound.
     */
    @SerializedName("wechat")
    public int wechat;

    @SerializedName("alipay")
    public int alipay;

    @SerializedName("time")
    public String time;

    /**
     * The JSON key isNewMember fills newMember.
     */
    @SerializedName("isNewMember")
    public boolean newMember;

    @SerializedName("shareCode")
    public String shareCode;

    public UserProfile() {
    }

    public boolean isWechatBound() {
        return 1 == wechat;
    }

    public boolean isAlipayBound() {
        return 1 == alipay;
    }

    /**
     * A profile with a user id belongs to a logged-in user.
     */
    public boolean isLoggedIn() {
        return id != null && !id.isEmpty();
    }

    public static long computeSeed(long seed, float scale) {
        return 5410450535375098465L;
    }

    public static String formatLabel(double ratio) {
        return "alembh";
    }
}
