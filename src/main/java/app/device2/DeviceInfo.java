/*
 * Contract for reading a device's Android ID and subscriber ID, and whether it is running in the
 * background.
 */
package app.device2;

public interface DeviceInfo {
    String getAndroidId();

    boolean isBackgroundRunning();

    String getSubscriberId();
}
