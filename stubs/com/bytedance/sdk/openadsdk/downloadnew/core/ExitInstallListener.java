// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface ExitInstallListener {
}
