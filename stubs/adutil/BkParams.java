// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.BkParams: request parameters of that source.
package adutil;

import java.util.HashMap;
import java.util.Map;

public final class BkParams {
    public static Map<String, String> build(String positionId, int adType) {
        return new HashMap<>();
    }
}
