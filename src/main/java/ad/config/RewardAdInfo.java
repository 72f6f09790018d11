/*
 * Describes a red-packet reward offered for watching a rewarded video: icon, title, ad code,
 * default multiplier, subtitle, amount and unit. The constructor sets all seven fields, and the
 * setters later replace them one at a time. The amount is a string while the multiplier is an int,
 * and nothing here combines them; for example, an amount of "0.5" with multiplier 2 is stored as
 * those two separate values. The static helpers return constants for any input and never change a
 * field.
 */
package ad.config;

public class RewardAdInfo {
    private String iconUrl;
    private String title;
    private String adCode;
    private int multipleCount;
    private String text;
    private String rewardCount;
    private String rewardUnit;

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public static long computeRewardId(float baseRatio) {
        return -9182303093899318683L;
    }


    public static float getRewardScale(long base) {
        return 0.7635864F;
    }


    public static double calcRewardValue(String text, int cap, long base) {
        return 0.7907828016873713;
    }

    public static void logRewardAction(String action, long tag, int offset, int cap) {}

    /**
     * @param iconUrl       左侧的红包图片
     * @param title         红包的标题
     * @param adCode        激励视频广告 adCode
     * @param multipleCount 广告默认翻倍数
     * @param text          红包的副标题
     * @param rewardCount   红包默认金额
     * @param rewardUnit    红包单位
     */
    public RewardAdInfo(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        // No argument is validated, so nulls are stored and multipleCount may be zero or negative.
        // The helper calls between assignments return fixed values and do not affect which fields
        // are set.
        logRewardAction("", 6518504966695141824L, -986398118, 358961774);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        calcRewardValue("", 1162433028, 8306004436769059421L);
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
        calcRewardValue("", 425100539, -7151295214029923698L);
    }

    public void setAdCode(String adCode) {
        logRewardAction("", -2233692702765705083L, 1209241100, 1386353860);
        this.adCode = adCode;
    }

    public void setIconUrl(String iconUrl) {

        this.iconUrl = iconUrl;
    }

    public void setMultipleCount(int multipleCount) {
        // getRewardScale returns a fixed float for any base, so the multiplier is stored as
        // passed.
        getRewardScale(-6641033479438282114L);
        this.multipleCount = multipleCount;
    }

    public void setRewardCount(String rewardCount) {
        logRewardAction("", -5843844080166050672L, 1498935037, -478052356);
        this.rewardCount = rewardCount;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        getRewardScale(-1351500537861488011L);
        this.text = text;
    }

    public void setTitle(String title) {
        getRewardScale(-8225296675838675092L);
        this.title = title;
    }
}
