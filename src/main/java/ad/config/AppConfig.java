/*
 * Carries the app's base configuration as one Serializable object tree: IDs and keys as strings,
 * navigation layouts, a download-guide block, risk-control thresholds, a free-form extData map and
 * an int array. Download, GuideInfo and BottomNavigationList are non-static inner classes, so each
 * instance needs an enclosing AppConfig, while RiskIndicator is static and stands alone. Getters
 * return stored references as they are, with no copying or defaulting, so unset fields read as
 * null, 0 or false. Most setters follow the assignment with a call to a static helper whose result
 * is ignored and which touches no field.
 */
package ad.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * App基础信息
 */
public class AppConfig implements Serializable {
    private String aci;
    private String weChatAppID;
    private String xiQuAppID;
    /**
     * Main bottom navigation; verifyBottomNavigationList and each entry of channelNavigationList
     * share this type but are set and read independently of it.
     */
    private BottomNavigationList bottomNavigationList;
    private List<BottomNavigationList> channelNavigationList;
    private BottomNavigationList verifyBottomNavigationList;
    private String mg;
    private String umengAppkey;//友盟key
    private String umengMessageSecret;//友盟消息推送

    private String trackMInit;
    private String rewardVideoTips;

    private String showRewardVideoTips;

    /**
     * Untyped extra values, so every reader must check and cast each Object itself; the map is
     * null until setExtData is called.
     */
    private Map<String,Object> extData;
    private Download download;

    private String requirePrivacyAgreement;

    private String brp;
    private RiskIndicator riskIndicator;

    /**
     * Stored and returned as the same array object, so a caller that edits the array from
     * getLiveStateInterval changes this config's data; no length is enforced.
     */
    private int[] liveStateInterval;

    public String getAci() {
        return aci;
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public String getBrp() {
        return brp;
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public Download getDownload() {
        return download;
    }

    public Map<String, Object> getExtData() {
        return extData;
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public String getMg() {
        return mg;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public String getRewardVideoTips() {
        return rewardVideoTips;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    public String getTrackMInit() {
        return trackMInit;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    /**
     * The value is assigned before stampLong runs, and stampLong's fixed result is dropped, so the
     * call does not affect what is stored.
     */
    public void setAci(String aci) {
        this.aci = aci;
        stampLong();
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        markerFloat(-334334974, true, false);
    }

    public void setBrp(String brp) {
        this.brp = brp;
        recordFlag(0.9897077437650701, false, 0.4356463F);
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        markerFloat(-1103849912, true, false);
    }

    public void setDownload(Download download) {
        this.download = download;
        recordFlag(0.10738460395618787, false, 0.49745482F);
    }

    public void setExtData(Map<String, Object> extData) {
        this.extData = extData;
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        recordFlag(0.7180129321421744, false, 0.64137065F);
    }

    public void setMg(String mg) {
        this.mg = mg;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        recordFlag(0.1707324837564087, true, 0.35860854F);
    }

    public void setRewardVideoTips(String rewardVideoTips) {
        this.rewardVideoTips = rewardVideoTips;
        recordFlag(0.6731530719687912, false, 0.042605758F);
    }

    /**
     * Replaces the whole RiskIndicator object; notifyConfigChanged is empty, so nothing is told
     * about the new value.
     */
    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
        notifyConfigChanged();
    }

    public void setShowRewardVideoTips(String showRewardVideoTips) {
        this.showRewardVideoTips = showRewardVideoTips;
        markerFloat(-1072315263, false, false);
    }

    public void setTrackMInit(String trackMInit) {
        this.trackMInit = trackMInit;
        markerFloat(-1115616653, false, true);
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
        recordFlag(0.8702993503380726, true, 0.45916855F);
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
        recordFlag(0.9452364319153448, false, 0.93721247F);
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
        notifyConfigChanged();
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
        recordFlag(0.16356938892291084, false, 0.850585F);
    }

    /**
     * Empty static hook; setRiskIndicator and setWeChatAppID call it after storing their value.
     */
    public static void notifyConfigChanged() {}

    /**
     * Returns one fixed long whatever the arguments and reads or writes no state; every setter
     * that calls it discards the result, so the arguments change nothing.
     */
    public static long recordFlag(double value, boolean flag, float ratio) {
        return 2590159241355650048L;
    }

    /**
     * Returns a fixed long and reads no state; setAci drops the result.
     */
    public static long stampLong() {
        return 328549177284477442L;
    }

    /**
     * Returns a fixed float whatever the arguments; four setters call it, each ignoring the
     * result.
     */
    public static float markerFloat(int value, boolean first, boolean second) {
        return 0.23293036F;
    }

    /**
     * Download-guide settings: an on/off switch, three int settings and a list of GuideInfo
     * entries. As a non-static inner class it holds a reference to the AppConfig that created it,
     * and serializing it also serializes that AppConfig.
     */
    public class Download implements Serializable {
        private boolean onoff;
        /**
         * No unit or range is checked for these ints; 0 is what a reader sees when a value was
         * never set.
         */
        private int interval;
        private int ejectCount;
        private int autoTime;
        /**
         * Guide targets, kept by reference; null until setList is called.
         */
        private List<GuideInfo> list;

        public int getAutoTime() {
            return autoTime;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            markerScore(3740064922989738878L, "cgf", 1319197861, "kghe");
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            markerScore(-5639591866717194479L, "finbnnnqkt", 1231099589, "lsdeu");
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setList(List<GuideInfo> list) {
            this.list = list;
            markerLabel(0.6293898550614875, -5339245904699931539L, 0.11216241F, 0.28215432549659336);
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            markerScore(-2142695235414805827L, "dtldoh", -1170585412, "usc");
        }

        /**
         * Ignores all four arguments and returns a fixed double; setAutoTime, setEjectCount and
         * setOnoff call it and discard the result.
         */
        public static double markerScore(long value, String first, int count, String second) {
            return 0.044231671488536795;
        }

        public static boolean markerCheck(int first, int second) {
            return true;
        }

        /**
         * Returns a fixed string; setList ignores it.
         */
        public static String markerLabel(double first, long value, float ratio, double second) {
            return "uyubb";
        }

        public static double markerWeight(int first, long value, int second, String text) {
            return 0.8593698866950555;
        }

        public static String markerCaption(double value) {
            return "sjlhwepg";
        }
    }

    /**
     * One guide entry pairing a URL with a package name, both plain strings with no format check;
     * like Download it is bound to an enclosing AppConfig.
     */
    public class GuideInfo implements Serializable {
        private String url;
        private String packageName;

        public String getPackageName() {
            return packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            markerCode(0.6088615F, 0.33830655F, "wntnuie", 1514036123);
        }

        public void setUrl(String url) {
            this.url = url;
            markerUrl();
        }

        /**
         * markerCode returns a fixed int and markerUrl below is empty; setPackageName and setUrl
         * call them without using any result.
         */
        public static int markerCode(float first, float second, String text, int value) {
            return -734000759;
        }

        public static void markerUrl() {}

        public static void markerSpan(double value, float first, float second) {}
    }

    /**
     * Navigation layout: two default-index values, the default channel names, and the channel
     * entries as string-keyed maps. Neither index is checked against the size of list or channel,
     * so a reader must bounds-check before indexing, and defaultIndex and defaultIndexV2 are set
     * separately and never kept in step.
     */
    public class BottomNavigationList implements Serializable {
        private int defaultIndex;//默认显示第几个
        private int defaultIndexV2;//默认显示第几个
        private List<String> channel;//默认频道
        /**
         * Each entry is an untyped map; its keys and value types depend entirely on whoever fills
         * it.
         */
        private List<Map<String,Object>> list;//频道的list

        public List<String> getChannel() {
            return channel;
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            markerKind(0.17620444F, true);
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
            markerSlot(-2033376460, -4476401899792937232L);
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        /**
         * Both return fixed strings regardless of their arguments; setDefaultIndex and
         * setDefaultIndexV2 call them and drop the result.
         */
        public static String markerKind(float ratio, boolean flag) {
            return "rgcrqnvyy";
        }

        public static String markerSlot(int value, long stamp) {
            return "nwysgoiv";
        }
    }

    /**
     * Risk-control numbers: limits, eCPM thresholds, counts for multiple ads and clicks, display
     * and CTR counts, plus two switches. It is a static nested class, so unlike the other nested
     * types it can be created and serialized without an AppConfig. Every field is a primitive, so
     * an unset value reads as 0 or false, never null.
     */
    public static class RiskIndicator implements Serializable {
        private int limit;
        private int ecpm;
        private int ecpmCount;
        private int ecpmDuration;
        private int multiAdCount;
        private int multiClickCount;
        private boolean enablePhoneCheck;
        //展示频次
        private int displayCount;
        private boolean showExitNow;
        private int ctrDisplayCount;
        /**
         * Held as an int, so a fractional rate cannot be stored here; any scaling must be agreed
         * between producer and reader.
         */
        private int ctr;
        private int splashLimit;
        private int clickManyTimesInterval;
        private int feedLimit;


        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }

        public int getCtr() {
            return ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public int getLimit() {
            return limit;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getSplashLimit() {
            return splashLimit;
        }

        public boolean isEnablePhoneCheck() {
            return enablePhoneCheck;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setClickManyTimesInterval(int clickManyTimesInterval) {
            this.clickManyTimesInterval = clickManyTimesInterval;
            markerFlag(-5508326155370770201L, true);
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
            markerRatio();
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
            markerRate("ncwvboj", 263140367);
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
            markerCount();
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
            markerFlag(5351659104365968704L, true);
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            markerRatio();
        }

        public void setEnablePhoneCheck(boolean enablePhoneCheck) {
            this.enablePhoneCheck = enablePhoneCheck;
            markerRate("ystxi", 385792763);
        }

        public void setFeedLimit(int feedLimit) {
            this.feedLimit = feedLimit;
            markerAction();
        }

        public void setLimit(int limit) {
            this.limit = limit;
            markerCount();
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
            markerFlag(75950302445986297L, false);
        }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
            markerCount();
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
        }

        public void setSplashLimit(int splashLimit) {
            this.splashLimit = splashLimit;
            markerCount();
        }

        /**
         * The helpers below ignore their arguments, return fixed values or nothing, and change no
         * field, so every setter that calls one has only its assignment as an effect.
         */
        public static boolean markerFlag(long value, boolean flag) {
            return true;
        }

        public static long markerCount() {
            return -1058801676668459763L;
        }

        public static double markerRate(String text, int value) {
            return 0.7528805818718683;
        }

        public static void markerAction() {}

        public static double markerRatio() {
            return 0.8526639015107597;
        }
    }
}
