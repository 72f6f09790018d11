// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdRequestScheduler: schedules nothing.
package adutil;

import admodel.ParallelRequestManager;

public final class AdRequestScheduler {
    public static void schedule(ParallelRequestManager manager, long timeout) {
    }
}
