// Stand-in for the vivo ad SDK's reward video listener, which the app reaches under ads.reward.RewardListener.
package ads.reward;

import ads.core.UrlLoader;

public interface RewardListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onRewardVerify();

    void onAdComplete(UrlLoader reward);
}
