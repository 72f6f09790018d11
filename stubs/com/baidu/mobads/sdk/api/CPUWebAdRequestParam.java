// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.CPUWebAdRequestParam: a content-ad request, built by its Builder.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {

    public static class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        /**
         * Ignores every setting given to the Builder.
         */
        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
