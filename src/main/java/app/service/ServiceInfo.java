/*
 * Base contract that every Api interface in this package extends, giving each service a name and a
 * version string.
 */
package app.service;

public interface ServiceInfo {
    String getName();

    String getVersion();
}
