// Stand-in for the vendor's Umeng push kit (sdk.module.kit.push.PushSdk). It is never initialised
// here, so its config carries no app id and the app does not take the Umeng push path.
package sdk.module.kit.push;

public class PushSdk {

    private static final PushSdk INSTANCE = new PushSdk();

    private final SdkConfig sdkConfig = new SdkConfig();

    public static PushSdk getInstance() {
        return INSTANCE;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static class SdkConfig {
        public String getAppId() {
            return "";
        }
    }
}
