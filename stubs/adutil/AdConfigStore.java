// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdConfigStore: no source is configured here.
package adutil;

import java.util.HashMap;

import adentity.SourceConfig;

public final class AdConfigStore {
    public static HashMap<Integer, SourceConfig> getSourceConfigs(String mediaId) {
        return new HashMap<>();
    }

    public static long getTimeout(int adType) {
        return 0;
    }
}
