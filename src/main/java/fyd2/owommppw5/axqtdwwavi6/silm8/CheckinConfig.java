/*
 * Carries check-in settings: daily check-in switches, a first check-in offer, multi-day reward
 * data, notice entries and ad video options for the check-in dialog and for new users. Most fields
 * are private and are reached through getters, setters or derived checks, while a few are public
 * and read directly. Video options are plain ints: 2 selects an interstitial, 3 or -1 means no
 * video for new users, and only -1 means no video at check-in. getCountdown chooses between two
 * countdown fields and falls back to a fixed 8.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import java.util.List;

public class CheckinConfig {

    //签到配置
    public boolean activate;
    /**
     * Check-in dialog video mode, read by showFullScreen4Checkin and noVideo4Checkin. Any value
     * other than 2 and -1, including the int default 0, makes both checks return false.
     */
    public int checkVideoType;
    private boolean isautocheckin;
    public boolean checkinCloseAD;

    //首次签到配置
    private int firstStatus;
    private String firstTitle;
    private int firstReward;
    private int firstCountdown;

    //多签配置
    public List<Integer> checkinList;
    private int checkinCountdown;
    private int checkinFromGeneral;
    private boolean checkinIsOpen;
    /**
     * The setter stores the given list itself and the getter returns that same object, so edits
     * made through either reference are shared. The field is null until set.
     */
    private List<Integer> checkinCoinList;
    private int checkinKeepDays;
    private boolean isDisplayRPBtn;
    private int checkinRemain;
    private int checkinTimes;
    private int checkinCloseAble;
    public int dwVideoType;

    //无弹广告配置
    private int npVideoType;//视频类型 插屏:2，不展示视频:3或-1
    /**
     * getCountdown treats zero or a negative value as unset.
     */
    private int countdown;//倒计时
    public boolean unShowAfterNp;
    public int npWithdraw;//是否开启新手提现
    public boolean isNpCloseBtn;//是否显示关闭按钮
    public boolean isDoubleCheckin;//翻倍按钮是否属于签到

    private boolean ischeckin;
    private List<QfqNoticeModel> noticeList;

    private boolean isAutoEjectWindow;

    private boolean isAutoGetVideo;

    /**
     * getCountdown consults this only when countdown is not positive, and it too must be above 0
     * to be used.
     */
    private int npCountdown;//视频倒计时

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    //倒计时，未配置时用视频倒计时，默认8
    public int getCountdown() {
        // A positive countdown wins outright: countdown 5 returns 5 whatever npCountdown holds.
        if (this.countdown > 0) {
            return countdown;
        }
        adjustCountdownScale(0.7430311875552745);
        // With countdown 0 and npCountdown 15 the result is 15. With both at 0 or below, the
        // result falls back to 8.
        if (this.npCountdown > 0) {
            return npCountdown;
        }
        return 8;
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    /**
     * Returns the stored list, not a copy, or null if none was set.
     */
    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    //是否展示插屏
    public boolean isShowFullScreenVideo() {
        // An unset npVideoType stays 0, so this returns false, as does any value other than 2.
        return npVideoType == 2;
    }

    public boolean showFullScreen4Checkin(){//签到弹框视频是否展示插屏。
        // Only 2 counts, so an unset checkVideoType of 0 returns false.
        return checkVideoType == 2;
    }

    //是否没有视频广告-新用户
    public boolean isNoVideo4NewCommer() {
        // The default 0 is neither 3 nor -1, so an unset type returns false here as well as in
        // isShowFullScreenVideo.
        return npVideoType == 3 || npVideoType == -1;
    }

    public boolean noVideo4Checkin() {
        // Unlike the new-user check, 3 does not count here; only -1 does.
        return checkVideoType == -1;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        adjustCountdownScale(0.6193962807441384);
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        adjustCountdownScale(0.18960577864840156);
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
        adjustCountdownScale(0.6246695310417693);
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
        adjustCountdownScale(0.3314134812966256);
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
        adjustCountdownScale(0.9123967900593182);
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
        adjustCountdownScale(0.6080824383570883);
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
        adjustCountdownScale(0.32699484330221174);
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
        adjustCountdownScale(0.2703785878547499);
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        adjustCountdownScale(0.5514117877458269);
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        adjustCountdownScale(0.27968779509919495);
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        adjustCountdownScale(0.08025396174026111);
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        adjustCountdownScale(0.7042621976249808);
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        adjustCountdownScale(0.5697417700666697);
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Returns the same constant for any argument and changes no field, so its calls in the setters
     * and in getCountdown leave the stored values as they are.
     */
    public static double adjustCountdownScale(double packageEquivalent){
        return 0.7921117928752386;
    }

    /**
     * Holds one name and value pair for the check-in notice list. Both strings stay null until
     * their setters run.
     */
    public static class QfqNoticeModel{
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
            formatNoticeKey(0.9376492796594162);
        }

        public void setValue(String value) {
            this.value = value;
            noticeTimestamp();
        }

        /**
         * Returns one fixed string for any argument.
         */
        public static String formatNoticeKey(double large){
            return "tsmj";
        }

        /**
         * Returns one fixed number rather than reading a clock.
         */
        public static long noticeTimestamp(){
            return 1151263407482934420L;
        }

        /**
         * Ignores all four arguments and returns a fixed value.
         */
        public static double scoreNotice(boolean startStamp, String longitude, String tLine, int h0) {
            return 0.9683050593343709;
        }
    }
}
