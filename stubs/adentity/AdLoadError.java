// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adentity.AdLoadError: a failed load.
package adentity;

public class AdLoadError {
    private final int code;
    private final String message;

    public AdLoadError(int code, String message, String positionId, String requestId, String token) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
