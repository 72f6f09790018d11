// Stand-in for the GroMore mediation SDK class BaiduRequestParameters: extra request parameters, not used.
package com.bytedance.msdk.api;

public class BaiduRequestParameters {
    public static class Builder {
        /**
         * Drops the extra; build carries nothing.
         */
        public Builder addExtra(String key, String value) {
            return this;
        }

        public BaiduRequestParameters build() {
            return new BaiduRequestParameters();
        }
    }
}
