// Stand-in for the Noah ad SDK's ad request task (plug-in SDK com.elravo.sdk.business.engine).
// The SDK that makes these is not here, so none is ever made.
package com.elravo.sdk.business.engine;

public class AdTask {
    private SdkEngine engine;
    private String slotKey;

    public SdkEngine getEngine() {
        return engine;
    }

    public String getSlotKey() {
        return slotKey;
    }
}
