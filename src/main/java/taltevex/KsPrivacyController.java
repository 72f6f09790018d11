/*
 * Supplies KsCustomController answers that deny the ad SDK phone state, location, installed
 * packages, MAC address, network state and storage. The matching getters return null or an empty
 * string. OAID permission and value, and the Android ID, defer to the superclass defaults.
 */
package taltevex;

import android.location.Location;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public class KsPrivacyController extends KsCustomController {
    @Override
    public boolean canUsePhoneState() {
        return false;
    }

    @Override
    public boolean canReadLocation() {
        return false;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return false;
    }

    @Override
    public boolean canUseMacAddress() {
        return false;
    }

    @Override
    public boolean canUseNetworkState() {
        return false;
    }

    @Override
    public boolean canUseOaid() {
        // Inherits whatever the base controller allows for OAID; getOaid and getAndroidId defer
        // the same way.
        return super.canUseOaid();
    }

    @Override
    public boolean canUseStoragePermission() {
        return false;
    }

    /**
     * Null is returned for the package list, IMEI array and location, while getImei and
     * getMacAddress return empty strings.
     */
    @Override
    public List<String> getInstalledPackages() {
        return null;
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String[] getImeis() {
        return null;
    }

    @Override
    public String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public String getOaid() {
        return super.getOaid();
    }

    public KsPrivacyController() {
        checkConfig("vdh", 0.77957815f, 0.8696073f, 0.604095335878948d);
    }

    public static boolean checkConfig(String hint, float weight, float dampening, double noise) {
        return false;
    }

    public static boolean isSdkReady() {
        return true;
    }

    public static double computeRatio(double input, boolean reverse, long salt, String hint) {
        return 0.3047841898162017d;
    }
}
