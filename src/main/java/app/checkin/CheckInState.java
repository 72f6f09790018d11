/*
 * Plain holder that Gson fills by field name, so renaming a field stops its JSON key from being
 * read. Fields the JSON leaves out keep Java defaults: false, 0, or null for dayRewards. Most
 * getters return a field unchanged; isCheckable and canCheckIn combine the remaining-times count
 * with a countdown.
 */
package app.checkin;

import java.util.List;

/**
 * 签到配置 (Home/GetCheckinSetting), parsed with Gson by CheckInManager.fetchSetting. It carries
 * the check-in switches, the seven-day progress and the newcomer reward settings read by the
 * check-in and newcomer dialogs.
 */
public class CheckInState {

    /** 数据是否有效 */
    public boolean valid;
    /** 新人 */
    public boolean newcomer;
    /** 是否开启签到 */
    public boolean isEnabled;
    /** 是否自动打开签到页 */
    public boolean isAutoOpen;
    /** 剩余自动弹出次数, 0 或更少时走定时任务 */
    public int showCount;
    /** 自动弹出延时 (秒) */
    public int delaySeconds;
    /** 最多签到天数 */
    public int maxDays;
    /** 弹签到前先展示广告 */
    public boolean shouldShowAd;
    /** 首次展示广告 */
    public boolean firstShowAd;
    /** 是否允许弹出签到 */
    public boolean dialogAvailable;

    /** 七日奖励 */
    public List<Integer> dayRewards;
    /** 当前第几天 (1-7) */
    public int currentDay;
    /** 当天剩余签到次数 */
    public int remainingTimes;
    /** 距离下次签到的秒数 */
    public int remainingSeconds;
    /** 距离下次签到的秒数 (签到页 v4) */
    public int waitSeconds;
    /** 累计签到次数 */
    public int checkinTimes;
    /** 连续签到天数 */
    public int continuousDays;
    /** 展示关闭按钮 */
    public boolean showClose;
    /** 信息流展示后提前结束倒计时 */
    public boolean adEnabled;
    /** 倒计时后自动签到 */
    public boolean autoStart;
    /**
     * Like the other fields without comments, it is only filled by Gson and read where it is used.
     */
    public boolean autoCheckin;
    /** 普通签到是否可用 */
    public boolean available;
    /** 普通签到金币 */
    public int normalCoin;
    /** 显示红包签到按钮 */
    public boolean displayRpBtn;
    /** 看视频签到 */
    public boolean videoCheckin;
    /**
     * fullscreen and fullScreen are separate fields that differ only in case; Gson reads them from
     * different keys, and isFullscreen and isFullScreen each return their own.
     */
    public boolean skipVideo;
    public boolean fullscreenVideo;
    public boolean fullscreenAd;
    public boolean fullscreen;
    /** 直接翻倍, 无需视频 */
    public boolean multipleReward;
    /** 已发放过翻倍奖励 */
    public boolean rewardDone;
    /** 关闭结果页前展示全屏视频 */
    public boolean closeFullscreen;
    public boolean enableFullscreenVideo;

    /** 新人红包金币 */
    public int coinAmount;
    public boolean skipAd;
    public boolean hasCountdown;
    public int countdownSeconds;
    public boolean hasCloseButton;
    public boolean fullScreen;
    /** 新人红包使用插屏广告 */
    public boolean interaction;

    public boolean isNewcomer() {
        return newcomer;
    }

    public boolean isDialogAvailable() {
        return dialogAvailable;
    }

    public boolean canShowClose() {
        return showClose;
    }

    /** 当天还有次数且倒计时已结束 */
    public boolean isCheckable() {
        // Uses remainingSeconds: remainingTimes 2 with remainingSeconds 0 gives true, with 30
        // gives false, and remainingTimes 0 gives false whatever the countdown.
        return remainingTimes > 0 && remainingSeconds <= 0;
    }

    /** 当天还有次数且等待已结束 */
    public boolean canCheckIn() {
        // Same test as isCheckable but on waitSeconds, so the two can disagree: remainingTimes 1,
        // waitSeconds 0 and remainingSeconds 10 make this true and isCheckable false.
        return remainingTimes > 0 && waitSeconds <= 0;
    }

    public boolean skipVideo() {
        return skipVideo;
    }

    public boolean isFullscreenVideo() {
        return fullscreenVideo;
    }

    public boolean isFullscreenAd() {
        return fullscreenAd;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isMultipleReward() {
        return multipleReward;
    }

    public boolean isRewardDone() {
        return rewardDone;
    }

    public boolean isSkipAd() {
        return skipAd;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isInteraction() {
        return interaction;
    }
}
