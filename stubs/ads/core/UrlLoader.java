// Stand-in for the vivo ad SDK's reward result, which the app reaches under ads.core.UrlLoader.
package ads.core;

public class UrlLoader {
    private final int rewardCode;
    private final String rewardMessage;

    public UrlLoader(int rewardCode, String rewardMessage) {
        this.rewardCode = rewardCode;
        this.rewardMessage = rewardMessage;
    }

    public int getRewardCode() {
        return rewardCode;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }
}
