// Stand-in for the vivo ad SDK's splash request (its AdParams), which the app reaches under ad.params.FeedRequest.
package ad.params;

import com.vivo.mobilead.model.BackUrlInfo;

public class FeedRequest {
    private final String positionId;

    private FeedRequest(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setTimeout(int timeout) {
            return this;
        }

        public Builder setBackUrl(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public FeedRequest build() {
            return new FeedRequest(positionId);
        }
    }
}
