// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.BaseKSAd: the base of its ads.
package com.kwad.sdk.api;

public interface BaseKSAd {
}
