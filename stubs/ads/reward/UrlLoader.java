// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.UrlLoader: the base of a reward video loader.
package ads.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.ad.model.b;

import java.util.HashMap;
import java.util.List;

import adentity.AdLoadError;
import admodel.AdError;
import admodel.AdParams;

public abstract class UrlLoader {
    protected Context context;
    protected AdParams loadParams;
    protected String posId;
    protected String sessionId;
    protected LoadingStateManager loadingStateManager;
    protected VideoCallback videoCallback;
    protected HashMap<Integer, String> bannerCallbackMap = new HashMap<>();

    public UrlLoader(Context context, AdParams loadParams) {
        this.context = context;
        this.loadParams = loadParams;
        this.posId = loadParams.getPositionId();
    }

    public void setVolume(int volume) {
    }

    public int getCurrentPosition() {
        return -3;
    }

    public void play(Activity activity) {
    }

    public void release() {
    }

    public String getRequestId() {
        return "";
    }

    public void setSize(int width, int height) {
    }

    public boolean isPreloadable() {
        return false;
    }

    public void load() {
    }

    public void loadAds(List<b> adModels, long expireTime) {
    }

    public void saveAds(List<b> adModels) {
    }

    public void reportParams(int adType, int count, int index, boolean cached, HashMap<String, String> params) {
    }

    public void notifyError(AdLoadError error) {
        if (loadingStateManager != null) {
            loadingStateManager.onLoadFailed(new AdError(error.getCode(), error.getMessage()));
        }
    }

    /** 视频缓存回调 */
    public interface VideoCallback {
        void onVideoCached();
    }
}
