// Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATNetworkConfirmInfo.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
