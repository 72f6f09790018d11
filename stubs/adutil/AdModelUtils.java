// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdModelUtils.
package adutil;

import com.vivo.ad.model.b;

public final class AdModelUtils {
    public static int getSourceType(b adModel) {
        return 0;
    }
}
