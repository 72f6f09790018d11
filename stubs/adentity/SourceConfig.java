// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adentity.SourceConfig: one ad source's position.
package adentity;

public class SourceConfig {
    public String positionId;
}
