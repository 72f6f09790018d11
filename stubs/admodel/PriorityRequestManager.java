// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under admodel.PriorityRequestManager: picks the winner by priority.
package admodel;

import java.util.HashMap;

import adentity.SourceConfig;

public class PriorityRequestManager extends ParallelRequestManager {

    public PriorityRequestManager(HashMap<Integer, SourceConfig> sources, String positionId, String mediaId) {
        super(sources, positionId, mediaId);
    }

    public void setPriority(int adSource, int priority) {
    }
}
