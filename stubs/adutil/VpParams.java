// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.VpParams: request parameters of that source.
package adutil;

import java.util.HashMap;
import java.util.Map;

public final class VpParams {
    public static Map<String, String> build(String positionId) {
        return new HashMap<>();
    }
}
