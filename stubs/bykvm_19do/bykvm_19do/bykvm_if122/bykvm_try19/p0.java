// Stand-in for an internal class of the GroMore SDK that unwraps the SDK's local config file; the
// config is read here as it stands.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

public class p0 {

    public static String a(String config) {
        return config;
    }
}
