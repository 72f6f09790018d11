package adrule;

/**
 * 新人/签到广告规则, read from the asset newcomer_ad_rule.json by CheckInManager.getRule. A missing
 * key reads false, so every feed is on by default.
 */
public class AdCacheManager {

    /** 新人红包信息流关闭 */
    public boolean newcomerFeedDisabled;
    /** 签到页信息流关闭 */
    public boolean checkInFeedDisabled;
    /** 翻倍结果信息流关闭 */
    public boolean multipleFeedOff;
    /** 签到结果信息流关闭 */
    public boolean resultFeedOff;
    /** 新人奖励结果信息流关闭 */
    public boolean rewardResultFeedOff;
    /** 跳过新人奖励结果信息流的 AB 测试 */
    public boolean abTestFeed;
}
