// Stand-in for the AnyThink ad SDK's com.anythink.splashad.api.ATSplashAdExtraInfo.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
