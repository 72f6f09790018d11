/*
 * Holds a media's channel, id, reward and splash strings, filled either by its setters or by the
 * nested Builder.
 */
package ad.config;

public class AdMediaInfo {
    private String channel, mediaId, reward, splash;

    public String getChannel() {
        return channel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getReward() {
        return reward;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    /**
     * Collects values through chained setters. build() copies them into a new AdMediaInfo, so
     * later Builder calls don't change objects already built, and each build() call returns a
     * separate instance.
     */
    public static class Builder {
        private String channel, mediaId, reward, splash;

        /**
         * Any field never set on the Builder comes out null.
         */
        public AdMediaInfo build() {
            AdMediaInfo info = new AdMediaInfo();
            info.channel = channel;
            info.mediaId = mediaId;
            info.reward = reward;
            info.splash = splash;
            return info;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setReward(String reward) {
            this.reward = reward;
            return this;
        }

        public Builder setSplash(String splash) {
            this.splash = splash;
            return this;
        }
    }
}
