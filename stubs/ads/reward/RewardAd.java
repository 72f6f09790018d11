// Stand-in for the vivo ad SDK's reward video ad, which the app reaches under ads.reward.RewardAd:
// serves a blank video (loaded; shown, completed, reward verified, closed); its price reads 0.
package ads.reward;

import android.app.Activity;

import ads.core.RewardRequest;
import ads.core.UrlLoader;

public class RewardAd {
    private final RewardListener listener;

    public RewardAd(Activity activity, RewardRequest request, RewardListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdReady();
    }

    public void show(Activity activity) {
        listener.onAdShow();
        listener.onAdComplete(new UrlLoader(0, ""));
        listener.onRewardVerify();
        listener.onAdClose();
    }

    public int getPrice() {
        return 0;
    }
}
