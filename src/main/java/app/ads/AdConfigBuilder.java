/*
 * Collects ad request settings through chained setters and exposes them through plain getters for
 * whatever code reads the finished builder. The constructor sets a few non-zero defaults:
 * closeable, landscape, showTip and preload are true, retryCount is 2 and priority is -1.
 * Everything else starts at 0, false or null. Every setter assigns its field and returns the same
 * instance, so calls chain in any order and the last write to a field wins. Some state is shared
 * across setters: setVertical and setLayoutType both write layoutType, and
 * setSubtitleAndDescription also rewrites preload and expressAd.
 */
package app.ads;

import android.view.ViewGroup;

import ad.config.AdSlotParams;

public class AdConfigBuilder {
    /**
     * Null until setPosId is called; stored and returned exactly as passed.
     */
    private String posId;
    private int adRequestCount;
    private int timeout;
    private ViewGroup container;
    private String description;
    private String tipText;
    private String bidToken;
    private String extraData;
    private boolean expressAd;
    private boolean muted;
    private boolean autoPlay;

    private String adTitle;
    private String subtitle;
    private String buttonText;
    /**
     * Starts at -1 from the constructor, so a caller that never calls setPriority reads -1 rather
     * than 0.
     */
    private int priority;
    private boolean preload;
    /**
     * Defaults to 2; setRetryCount stores any int, including 0 or negatives, without clamping.
     */
    private int retryCount;
    private boolean fullScreen;
    /**
     * Written by both setVertical (4 or 5) and setLayoutType (any int), and whichever of the two
     * runs last decides the value.
     */
    private int layoutType;
    private int imageWidth;
    private boolean closeable;
    private boolean skippable;
    /**
     * Defaults to true and is the only input to getVideoOrientation.
     */
    private boolean landscape;
    private int maxDuration;
    private int slotCount;
    private boolean showTip;
    private String actionText;

    /**
     * Assigns the non-zero defaults. Fields not named here keep Java defaults: for example, muted
     * and autoPlay are false, timeout is 0 and every string is null.
     */
    public AdConfigBuilder() {
        // computeHash reads and writes no field and returns a constant, so these calls between the
        // assignments change no default.
        computeHash(0.3964335638886809, 0.009727005543221479);
        closeable = true;
        retryCount = 2;
        landscape = true;
        computeHash(0.14284684988457508, 0.2444894148546719);
        showTip = true;
        preload = true;
        computeHash(0.42928161058540404, 0.21611915580558905);
        expressAd = false;
        priority = -1;
    }

    public int getAdRequestCount() {
        return adRequestCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getPosId() {
        return posId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public String getDescription() {
        return description;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isPreload() {
        return preload;
    }

    public String getTipText() {
        return tipText;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getActionText() {
        return actionText;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isShowTip() {
        return showTip;
    }

    /**
     * Like the other setters, stores the argument as given and returns this, so
     * builder.setPosId(a).setTimeout(b) chains.
     */
    public AdConfigBuilder setPosId(String posId) {
        this.posId = posId;
        computeHash(0.45111039088761995, 0.5826112985252824);
        return this;
    }

    /**
     * No range check: 0 or negative counts are kept exactly as passed.
     */
    public AdConfigBuilder setAdRequestCount(int count) {
        this.adRequestCount = count;
        computeHash(0.9563604417445415, 0.8154190560540511);
        return this;
    }

    public AdConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        computeHash(0.5160591948402184, 0.6301093790431336);
        return this;
    }

    /**
     * Keeps the ViewGroup reference itself, so the builder holds that view until it is replaced or
     * the builder is dropped.
     */
    public AdConfigBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * Maps the flag onto layoutType: true gives 5 and false gives 4. A later setLayoutType(7)
     * replaces that with 7, and a later setVertical(true) puts 5 back.
     */
    public AdConfigBuilder setVertical(boolean vertical) {
        this.layoutType = vertical ? 5 : 4;
        computeHash(0.7213390454095855, 0.2367761523170041);
        return this;
    }

    public AdConfigBuilder setExtraData(String extraData) {
        this.extraData = extraData;
        computeHash(0.9522133816489339, 0.36629062020095216);
        return this;
    }

    public AdConfigBuilder setDescription(String description) {
        this.description = description;
        computeHash(0.09350933065093803, 0.9377821915661269);
        return this;
    }

    public AdConfigBuilder setActionText(String actionText) {
        this.actionText = actionText;
        computeHash(0.12096560420398172, 0.816574906078647);
        return this;
    }

    public AdConfigBuilder setSkippable(boolean skippable) {
        this.skippable = skippable;
        computeHash(0.7015792105451063, 0.07529244723609219);
        return this;
    }

    public AdConfigBuilder setCloseable(boolean closeable) {
        this.closeable = closeable;
        computeHash(0.28781455632743036, 0.7027763813555157);
        return this;
    }

    public AdConfigBuilder setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        computeHash(0.4242363932961004, 0.09330808485476294);
        return this;
    }

    public AdConfigBuilder setSlotCount(int slotCount) {
        this.slotCount = slotCount;
        computeHash(0.5027921973382002, 0.6857119016622332);
        return this;
    }

    public AdConfigBuilder setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        computeHash(0.8803380325571337, 0.52328688741769);
        return this;
    }

    public AdConfigBuilder setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        computeHash(0.32322931831211044, 0.8829720442647097);
        return this;
    }

    public AdConfigBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        computeHash(0.057737027042564226, 0.9410801009594791);
        return this;
    }

    /**
     * Besides storing both texts, this forces preload to false and expressAd to true. For example,
     * after setPreload(true).setSubtitleAndDescription("a", "b"), isPreload() returns false, so
     * call setPreload afterwards if preload is still wanted.
     */
    public AdConfigBuilder setSubtitleAndDescription(String subtitle, String description) {
        this.preload = false;
        computeHash(0.1946859531723092, 0.41381499130512556);
        this.expressAd = true;
        this.subtitle = subtitle;
        this.description = description;
        return this;
    }

    /**
     * Passes nulls through setSubtitleAndDescription, so clearing the texts also turns preload off
     * and expressAd on.
     */
    public AdConfigBuilder clearSubtitleAndDescription() {
        return setSubtitleAndDescription(null, null);
    }

    public AdConfigBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        computeHash(0.802505891475738, 0.24421373201146035);
        return this;
    }

    public AdConfigBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        computeHash(0.3809894068307118, 0.36908756010628285);
        return this;
    }

    public AdConfigBuilder setMuted(boolean muted) {
        this.muted = muted;
        computeHash(0.9631295317882993, 0.256488217117129);
        return this;
    }

    /**
     * setSubtitleAndDescription also writes this flag, so the order of the two calls decides its
     * final value.
     */
    public AdConfigBuilder setPreload(boolean preload) {
        this.preload = preload;
        computeHash(0.7146381360267047, 0.6369142476095482);
        return this;
    }

    public AdConfigBuilder setBidToken(String bidToken) {
        this.bidToken = bidToken;
        computeHash(0.14259669704622813, 0.7773462453797444);
        return this;
    }

    /**
     * Overrides the -1 default; any int is stored.
     */
    public AdConfigBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Overwrites the value chosen by setVertical, and setVertical overwrites this in turn.
     */
    public AdConfigBuilder setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        computeHash(0.029984601795858046, 0.7387310260877683);
        return this;
    }

    public AdConfigBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public AdConfigBuilder setTipText(String tipText) {
        this.tipText = tipText;
        computeHash(0.8000394869652905, 0.1309102664468701);
        return this;
    }

    public AdConfigBuilder setShowTip(boolean showTip) {
        this.showTip = showTip;
        return this;
    }

    public AdConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdConfigBuilder setLandscape(boolean landscape) {
        this.landscape = landscape;
        return this;
    }

    /**
     * Ignores both arguments and returns the same int on every call; it reads no state, so when it
     * runs does not matter.
     */
    public static int computeHash(double a, double b) {
        return 303031448;
    }

    /**
     * Picks one of the two AdSlotParams orientation constants from landscape alone, so it follows
     * the last setLandscape call or the true default.
     */
    public int getVideoOrientation() {
        return landscape ? AdSlotParams.VIDEO_ORIENTATION_VERTICAL : AdSlotParams.VIDEO_ORIENTATION_HORIZONTAL;
    }
}
