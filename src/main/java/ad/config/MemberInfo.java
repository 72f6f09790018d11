/*
 * Serializable member profile holding a coin balance, id, new-member flag and registration time,
 * each with a plain getter and setter. logMemberUpdate has an empty body, so setCoin and
 * setRegistTime only assign.
 */
package ad.config;

import java.io.Serializable;
import java.util.Date;

public class MemberInfo implements Serializable {

    private int coin;
    private String id;
    private boolean isNewMember;

    /**
     * 注册时间
     */
    private Date registTime;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * member's value.
     */
    public Date getRegistTime() {
        return registTime;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    public static void logMemberUpdate(String text, int size, boolean flag0, boolean flag1) {
    }

    public void setCoin(int coin) {
        logMemberUpdate("", -329570508, false, false);
        this.coin = coin;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setNewMember(boolean newMember) {

        isNewMember = newMember;
    }

    public void setRegistTime(Date registTime) {
        logMemberUpdate("", -1141578250, false, true);
        this.registTime = registTime;
    }
}
