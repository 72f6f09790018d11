/*
 * Holds the settings for one ad slot request: code, ids, channel, expected view size, interaction
 * type, reward and video orientation. Values go in through the nested Builder and are read back
 * through getters. AdEventReport.create reads actionId, taskId and adCode from it. After build(),
 * only errChannel, param and isOtherSplash can be changed, and the Builder never fills errChannel
 * or param.
 */
package ad.config;

public class AdSlotParams {
    private String adCode, actionId, taskId, channel, errChannel, userId, rewardName;
    private int adWidth, adHeight, param, interactionType, rewardAmount, orientation;
    private boolean isOtherSplash;
    /**
     * VERTICAL has no initializer, so it holds 0. That is also the orientation a Builder produces
     * when orientation() is never called.
     */
    public static int VIDEO_ORIENTATION_HORIZONTAL = 1;
    public static int VIDEO_ORIENTATION_VERTICAL;

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getParam() {
        return param;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
    }

    /**
     * Overwrites param. Until this is called, a built config holds 0 here.
     */
    public void setParam(int parama) {
        param = parama;
    }

    public static class Builder {
        private String adCode;
        private int adWidth;//期望view的宽高
        private int adHeight;
        private String userId;
        private String actionId, taskId;
        private String channel;
        private int interactionType;
        private boolean isOtherSplash;
        private String rewardName;
        private int rewardAmount;
        private int orientation;//视频播放方向

        public Builder() {
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        /**
         * Sets the expected width and height of the ad view together. If it is never called, both
         * stay 0.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            this.adWidth = width;
            this.adHeight = height;
            return this;
        }

        /**
         * Copies each Builder field into a new AdSlotParams, leaving errChannel null and param 0.
         * The Builder keeps its values, so one Builder can produce several equal configs.
         */
        public AdSlotParams build() {
            AdSlotParams config = new AdSlotParams();
            config.adCode = adCode;
            config.adWidth = adWidth;
            config.adHeight = adHeight;
            config.userId = userId;
            config.actionId = actionId;
            config.taskId = taskId;
            config.channel = channel;
            config.orientation = orientation;
            config.interactionType = interactionType;
            config.isOtherSplash = isOtherSplash;
            config.rewardName = rewardName;
            config.rewardAmount = rewardAmount;

            return config;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder isOtherSplash(boolean otherSplash) {
            this.isOtherSplash = otherSplash;
            return this;
        }

        /**
         * Compare the value with VIDEO_ORIENTATION_HORIZONTAL (1) or VIDEO_ORIENTATION_VERTICAL
         * (0). Any int is stored unchecked.
         */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder rewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder rewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

    }
}
