// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdControllerBase: the other sources' SDKs are absent.
package adutil;

public final class AdControllerBase {
    public static boolean isBkEnabled() {
        return false;
    }

    public static boolean isVpEnabled() {
        return false;
    }

    public static boolean isVbEnabled() {
        return false;
    }

    public static boolean isBkAvailable() {
        return false;
    }

    public static boolean isVpAvailable() {
        return false;
    }

    public static boolean isVbAvailable() {
        return false;
    }
}
