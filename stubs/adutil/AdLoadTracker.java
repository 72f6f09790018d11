// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdLoadTracker: reports nothing.
package adutil;

public final class AdLoadTracker {
    public static void reportResponse(String adType, String sourceId, String status, String message, String positionId,
                                      String requestId, String materialIds, String sourceAdType, String token, boolean priority) {
    }

    public static void reportMixedRequest(String adType, String sources, String positionId, String mediaId) {
    }

    public static void reportRequest(String adType, String sources, String positionId, String mediaId, int count, boolean priority) {
    }
}
