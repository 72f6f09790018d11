/*
 * Declares synchronous queries the SDK makes of the app: a config string and two yes-or-no flags.
 */
package vch.qqf.common.loader;

/**
 * Implemented by the app to hand data to the SDK.
 */
public interface QfqDataLoader {

    String getConfig();

    boolean isInstallExpired();

    boolean isManualAdOpen();
}
