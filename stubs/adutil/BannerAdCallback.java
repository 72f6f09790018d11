// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.BannerAdCallback: reports nothing.
package adutil;

public final class BannerAdCallback {
    public static void report(String callbackUrl) {
    }
}
