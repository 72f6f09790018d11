// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adconst.AdConstants: the ad source ids.
package adconst;

public final class AdConstants {
    public static final class Source {
        public static final int VM = 1;
        public static final int BK = 2;
        public static final int VP = 3;
        public static final int VB = 4;
    }
}
