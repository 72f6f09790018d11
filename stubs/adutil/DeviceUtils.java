// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.DeviceUtils.
package adutil;

import android.content.Context;

public final class DeviceUtils {
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
