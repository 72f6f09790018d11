// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under admodel.AdError: an error handed to the loading state.
package admodel;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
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
