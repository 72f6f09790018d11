/*
 * Holds one reward entry: title, ad code, multiplier, subtitle, amount string and unit, the same
 * data as RewardAdInfo without the icon. The constructor assigns all six fields, getters return
 * them unchanged, and each setter replaces one field. The static helpers return fixed numbers
 * whatever their arguments. The constructor and setters do not keep their results, so the helpers
 * never alter state.
 */
package ad.config;

public class RewardItem {
    private String title;
    private String adCode;
    private int multipleCount;
    private String text;
    private String rewardCount;
    private String rewardUnit;

    public RewardItem(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.title = title;
        computeSessionId("", -3927664550920161480L);
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        // getDefaultMultiple's value is not applied, and multipleCount keeps the constructor
        // argument, so a caller passing 0 gets 0.
        getDefaultMultiple();
        this.rewardUnit = rewardUnit;
    }

    public static int getRewardLimit(long base) {
        return -2039454367;
    }

    public static long computeAdPrice(float weight, float baseScore, long offset, double decay) {
        return -8827619818627802347L;
    }

    public static long computeSessionId(String salt, long timestamp) {
        return -7204856725016853282L;
    }

    public static int getDefaultMultiple() {
        return -288162957;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        computeAdPrice(0.73137957F, 0.20488083F, -119697120001550194L, 0.7786864783462276);
        this.adCode = adCode;
    }

    public void setMultipleCount(int multipleCount) {
        // getRewardLimit does not cap the value, so any int, including a negative one, is stored.
        getRewardLimit(-8942648107856165129L);
        this.multipleCount = multipleCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        computeAdPrice(0.1865148F, 0.31402326F, -3150564693839754175L, 0.1853502730084151);
        this.title = title;
    }
}
