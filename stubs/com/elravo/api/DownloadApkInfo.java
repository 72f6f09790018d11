// Stand-in for the Noah ad SDK's app download details (plug-in SDK com.elravo.api.DownloadApkInfo).
package com.elravo.api;

public class DownloadApkInfo {
    public String appName;
    public String authorName;
    public long fileSize;
    public String permissionUrl;
    public String privacyAgreementUrl;
    public String versionName;
}
