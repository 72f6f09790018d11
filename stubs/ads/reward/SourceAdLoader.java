// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.SourceAdLoader: one source's loader; here none loads.
package ads.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.ad.model.b;

import admodel.AdParams;
import admodel.ParallelRequestManager;

public abstract class SourceAdLoader {
    protected final Context context;
    protected final AdParams params;

    public SourceAdLoader(Context context, AdParams params) {
        this.context = context;
        this.params = params;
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

    public void setSessionId(String sessionId) {
    }

    public void setRequestManager(ParallelRequestManager manager) {
    }

    public void setStateManager(LoadingStateManager stateManager) {
    }

    public void setVideoCallback(UrlLoader.VideoCallback callback) {
    }

    public void setLoadTime(long time) {
    }

    public void onSelected() {
    }

    public void notifyCached() {
    }

    public void setMediaId(String mediaId) {
    }

    public void setPosId(String posId) {
    }

    public void load() {
    }

    public void loadWithParams(int adType, int count, int index, boolean cached) {
    }

    public void loadFromModel(b adModel, long expireTime) {
    }
}
