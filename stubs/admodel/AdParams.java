// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under admodel.AdParams: a load's parameters.
package admodel;

public class AdParams {
    private final String positionId;
    private String mediaId;
    private String userId;
    private String extraData;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtraData() {
        return extraData;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setUserId(String userId) {
            params.userId = userId;
            return this;
        }

        public Builder setExtraData(String extraData) {
            params.extraData = extraData;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
