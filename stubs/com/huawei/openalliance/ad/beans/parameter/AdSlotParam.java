// Stand-in for the Huawei ads SDK's com.huawei.openalliance.ad.beans.parameter.AdSlotParam, built by its Builder.
package com.huawei.openalliance.ad.beans.parameter;

import java.util.List;

public class AdSlotParam {

    public static class Builder {
        public Builder setAdIds(List<String> adIds) {
            return this;
        }

        public Builder setDeviceType(int deviceType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlotParam build() {
            return new AdSlotParam();
        }
    }
}
