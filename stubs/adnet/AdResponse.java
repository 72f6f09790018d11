// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adnet.AdResponse: a source's answer to an ad request.
package adnet;

public class AdResponse {
    public String requestId;
    public String sourceId;
    public int status;
    public String message;
    public String positionId;
    public String materialIds;
    public String adType;
    public String token;
}
