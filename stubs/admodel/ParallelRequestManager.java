// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under admodel.ParallelRequestManager: waits for the sources loaded at once; here no source answers.
package admodel;

import java.util.HashMap;

import adentity.SourceConfig;

public class ParallelRequestManager {
    protected AdLoadListener listener;
    protected int count;

    public ParallelRequestManager(HashMap<Integer, SourceConfig> sources, String positionId, String mediaId) {
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
