/*
 * Receives the VersionInfo that ModelFetcher extracts from an upgrade response.
 */
package app.analytics;

import app.upgrade.model.VersionInfo;

public interface ModelCallback {
    void onModel(VersionInfo versionInfo);
}
