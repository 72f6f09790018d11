// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsCustomController: the app's answers to the SDK's privacy
// questions. The base allows the OAID and knows no device ids.
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

public abstract class KsCustomController {

    public abstract boolean canUsePhoneState();

    public abstract boolean canReadLocation();

    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUseMacAddress();

    public abstract boolean canUseNetworkState();

    public boolean canUseOaid() {
        return true;
    }

    public abstract boolean canUseStoragePermission();

    public abstract List<String> getInstalledPackages();

    public abstract String getImei();

    public abstract String[] getImeis();

    public String getAndroidId() {
        return "";
    }

    public abstract String getMacAddress();

    public abstract Location getLocation();

    public String getOaid() {
        return "";
    }
}
