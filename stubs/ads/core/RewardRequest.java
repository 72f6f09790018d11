// Stand-in for the vivo ad SDK's reward video request (its AdParams), which the app reaches under ads.core.RewardRequest.
package ads.core;

import com.vivo.mobilead.model.BackUrlInfo;

public class RewardRequest {
    private final String positionId;

    private RewardRequest(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public RewardRequest build() {
            return new RewardRequest(positionId);
        }
    }
}
