// Stand-in for the vivo ad SDK's ad error, which the app reaches under ad.params.UrlLoader.
package ad.params;

public class UrlLoader {
    private final int code;
    private final String message;

    public UrlLoader(int code, String message) {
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
