// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdVideoPlayConfig, built by its Builder.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    public static class Builder {
        /**
         * Ignores the type; the SDK keeps it.
         */
        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
