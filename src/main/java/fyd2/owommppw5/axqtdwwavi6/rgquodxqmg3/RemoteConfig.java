/*
 * Holds a set of switches, counts, intervals and code strings that other code reads to decide
 * feature behaviour. The constructor seeds part of the fields with defaults. The remaining fields
 * keep Java's zero values (false, 0, null) until a setter runs. Each getter returns its field as
 * stored, and each setter overwrites its field without checking the value. Construct the object
 * first, then apply overrides through the setters, because constructing again resets every seeded
 * field to its default. No field is shared between instances, and no access is synchronized.
 */
package fyd2.owommppw5.axqtdwwavi6.rgquodxqmg3;

public class RemoteConfig {

    /**
     * Neither the constructor nor any initializer assigns this, so it reads 0 until setExpiredAt
     * is called. Nothing in the class compares it with a clock, so the caller decides what an
     * expired value means.
     */
    private long expiredAt;


    /**
     * Of the three ad-code strings, only fragmentPackAdCode gets a constructor default ("reward").
     * newcomerAdCode and newcomerAllAdCode start as null, so readers must handle null until the
     * setters supply values.
     */
    private String newcomerAdCode;
    private String fragmentPackAdCode;
    private String newcomerAllAdCode;
    /**
     * splash2Time is seeded to 30 while openSplash2 keeps its default of false. The time value is
     * therefore present even while the matching flag is off, and the class does not tie the two
     * together.
     */
    private int splash2Time;
    private boolean openSplash2;

    //开屏模块是否打开
    private boolean openModuleSplash;

    //是否显示漂浮拆红包入口
    private boolean showFloatPacket;
    //漂浮拆红包的入口
    private String floatEntrance;

    //用户标签式锚点

    private String userLabelAnchor;
    // 是否引导页
    private boolean isGuide;
    // 加速间隔
    private int speedUpInterval;
    // 电池状态信息上传间隔
    private int intervalUploadBatteryStatus;

    //拆的红包图的最大个数
    private int maxPacketTimes;
    //是否原生提现
    private boolean isNativeWithdraw;

    //签到后是否隐藏交互广告
    private boolean hideInteractionAfterSigning;
    /**
     * This flag and hideInteractionAfterSigning both start false, while
     * hideInteractionAfterSigningNew is seeded true. The three are set and read independently, so
     * no setter changes another.
     */
    private boolean gdtHideInteractionAfterSigning;

    /**
     * Seeded true in the constructor, so it reads true unless a setter turns it off.
     */
    private boolean showFullScreenInstead;
    //自动打开提现
    private boolean autoShowWithdrawDialog;
    //是否次日自动观看视频
    private boolean autoPlayVideoTheNextDay;
    /**
     * Stored as raw comma-separated text, default "10,5". The class never splits or parses it, so
     * null, an empty string or a malformed pair passes through unchanged to whoever splits it.
     */
    private String occurrenceOfVideoInterval;
    //轮播结束展示广告
    private boolean carouseEndsShowingAd;
    /**
     * Seeded to 3 in the constructor, and no setter bounds it.
     */
    private int rewardSplashDelayTime;
    //是否展示接收红包提醒
    private boolean isShowReceivePacketTips;
    //接收红包提醒时间间隔
    private int receivePacketTipsInterval;
    //是否关闭任务完成
    private boolean closeMissionCompleted;

    //是否播放激励视频广告
    private boolean isRewardVideo;
    //是否双倍新人奖励
    private boolean isDoubleNewcomerReward;
    /**
     * No constructor default, so this reads false until setHasWalkNotice changes it.
     */
    private boolean hasWalkNotice;
    //是否开启人物
    private boolean isOpenCharacter;

    /**
     * No constructor default, so this starts false. Its setter is separate from
     * showInteractionAfterSplash, which also starts false.
     */
    private boolean showInteractionAfterDialogClose;


    //是否支持写入日历
    private boolean supportWriteCalendar;

    //插入日程专用深链
    private String calendarDeeplink;

    private boolean hideInteractionAfterSigningNew;
    private boolean showInteractionAfterSplash;

    /**
     * onSwitch, pullUpNumber, pullUpInterval and resNotice are all seeded in the constructor:
     * false, 10, 1800 and false.
     */
    private boolean onSwitch;

    private int pullUpNumber;

    private int pullUpInterval;

    private boolean resNotice;

    //是否支持自动签到
    private boolean isSupportAutoSign;


    /**
     * Missing from the constructor, so its starting value is 0 until setTabClickInterval runs.
     */
    private int tabClickInterval;

    /**
     * Assigns defaults to a subset of fields. Each assignment is independent of the others, so
     * their order has no effect on the result. Fields not named here, such as expiredAt,
     * newcomerAdCode, openSplash2 and tabClickInterval, keep false, 0 or null.
     */
    public RemoteConfig() {
        constantTag(0.37857902189957315, -1278041552, "mghmxscmg", -240980409);
        this.onSwitch = false;
        constantTag(0.2441861981670207, -1272945491, "mwndjfnmbc", -556686034);
        this.pullUpNumber = 10;
        this.pullUpInterval = 1800;
        constantTag(0.0675671093441117, -1580952048, "glf", -1165022101);
        this.resNotice = false;
        this.splash2Time = 30;
        constantTag(0.49364619950224853, -527009727, "ypbvnklpo", -1821342931);
        this.openModuleSplash = true;
        this.speedUpInterval = 240;
        constantTag(0.5394388348498244, 21689179, "ytlwumwnbm", -1479482728);
        this.maxPacketTimes = 3;
        this.isNativeWithdraw = true;
        this.hideInteractionAfterSigningNew = true;
        constantTag(0.14175847986186152, 1801869004, "ddojieivcs", -1764916656);
        this.showFullScreenInstead = true;
        constantTag(0.8436062198772253, 363611479, "jhocolbn", -796472964);
        this.autoShowWithdrawDialog = true;
        constantTag(0.6402304975972631, 997515999, "aysjqpje", -115926931);
        this.autoPlayVideoTheNextDay = false;
        this.fragmentPackAdCode = "reward";
        constantTag(0.3143533548653308, 995474248, "ghenjkug", -1737120078);
        this.isSupportAutoSign = true;

        constantTag(0.8631003458238914, -2107461966, "sgmjgerjfd", -1664879289);
        this.occurrenceOfVideoInterval = "10,5";
        constantTag(0.5803979045399971, -1058181516, "mgysua", 351541704);
        this.carouseEndsShowingAd = false;
        constantTag(0.8611381897146064, -1212433921, "eit", -1489127000);
        this.isShowReceivePacketTips = true;
        // Evaluated once at construction: 30 * 4 gives 120, which stays until
        // setReceivePacketTipsInterval replaces it.
        this.receivePacketTipsInterval = 30 * 4;
        this.closeMissionCompleted = false;
        constantTag(0.683430185737816, -685814286, "skjefvb", 1440406492);
        this.isRewardVideo = true;
        this.isDoubleNewcomerReward = true;
        constantTag(0.6667679884034196, 918005153, "ayjhlpbxuo", -916484910);
        this.rewardSplashDelayTime = 3;
        constantTag(0.9413882310717154, 1124522559, "gtjlfibw", -1443808698);
        this.isOpenCharacter = false;
    }

    /**
     * Each getter from here on reads its field directly, with no copying or fallback. String
     * getters can return null where neither the constructor nor a setter has assigned a value.
     */
    public long getExpiredAt() {
        return expiredAt;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    /**
     * Neither the constructor nor any setter in this class assigns userLabelAnchor, so the value
     * returned here does not depend on the other setters.
     */
    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * The getter keeps the field's name, but the matching setter drops the prefix and is named
     * setGuide. Code that derives property names from accessor names sees "guide", not "isGuide".
     */
    public boolean isGuide() {
        return isGuide;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }


    /**
     * Returns the raw text exactly as last stored, for example "10,5" by default, without
     * splitting it into numbers.
     */
    public String getOccurrenceOfVideoInterval() {
        return occurrenceOfVideoInterval;
    }

    public boolean isCarouseEndsShowingAd() {
        return carouseEndsShowingAd;
    }

    public int getRewardSplashDelayTime() {
        return rewardSplashDelayTime;
    }

    public boolean isShowReceivePacketTips() {
        return isShowReceivePacketTips;
    }

    /**
     * Returns 120 on a freshly constructed object, computed as 30 * 4 in the constructor.
     */
    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    public boolean isCloseMissionCompleted() {
        return closeMissionCompleted;
    }


    public boolean isRewardVideo() {
        return isRewardVideo;
    }

    public boolean isDoubleNewcomerReward() {
        return isDoubleNewcomerReward;
    }

    public boolean isOpenCharacter() {
        return isOpenCharacter;
    }

    /**
     * The class has no setter for this field, so it keeps the constructor value of 1800.
     */
    public int getPullUpInterval() {
        return this.pullUpInterval;
    }

    public int getPullUpNumber() {
        return this.pullUpNumber;
    }

    /**
     * Returns 0 on a freshly constructed object because the constructor skips this field.
     */
    public int getTabClickInterval() {
        return this.tabClickInterval;
    }

    public boolean isHideInteractionAfterSigning() {
        return this.hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public boolean isShowInteractionAfterSplash() {
        return this.showInteractionAfterSplash;
    }

    public boolean isOnSwitch() {
        return this.onSwitch;
    }

    public boolean isResNotice() {
        return this.resNotice;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isSupportAutoSign() {
        return isSupportAutoSign;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    /**
     * Setters from here on store their argument as given, without range or null checks. A negative
     * interval or a null string is kept and later returned unchanged by the matching getter.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
        constantTag(0.20656149269775126, 604814985, "ytqgswjc", -954087223);
    }

    /**
     * Replaces the constructor default of 30. It does not change openSplash2, so enabling that
     * feature takes a separate setOpenSplash2 call.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
        constantTag(0.5614498020434895, -717961155, "rpjgvkxgy", 1451941730);
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
        constantTag(0.8575484509100567, -2060805715, "xno", 1191937601);
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
        constantTag(0.35556158848211494, -1568513030, "lxe", 1197262804);
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    /**
     * Stores any string, including null. Later splitting of the value is left to the caller, so a
     * malformed pair only surfaces when parsed elsewhere.
     */
    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
    }

    /**
     * Writes the isGuide field, although the setter name drops the "is" prefix.
     */
    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
        constantTag(0.9498801461896414, 1096801406, "ecvqtrvy", 1258201984);
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
        constantTag(0.2906823432471498, -1968147399, "pqdwepxs", -571662747);
    }

    /**
     * Overwrites the default of 3. Zero or negative counts are stored unchanged.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
        constantTag(0.4130539317152113, -737204222, "gflm", 1079792610);
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
        constantTag(0.7548842365148766, -1308521120, "iudlesutu", 1476406073);
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
        constantTag(0.7869729730164766, -1879780928, "vaclao", 819062661);
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
        constantTag(0.6383405485457723, 687139937, "ckavjfw", -467810459);
    }

    /**
     * Only updates the "New" variant. hideInteractionAfterSigning and
     * gdtHideInteractionAfterSigning keep their own values.
     */
    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
        constantTag(0.6612246181699438, 2076334362, "fnfkgo", -1148248278);
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
        constantTag(0.8194765992279132, -2113125080, "ctk", -1315610743);
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
        constantTag(0.8743181770845713, 1780110643, "ehaee", -1062380267);
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.newcomerAllAdCode = newcomerAllAdCode;
        constantTag(0.18316683628500408, -380705422, "xnlx", 1692753483);
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
        constantTag(0.8829896791613424, 754125178, "bgcln", -144017806);
    }

    /**
     * Overwrites the "reward" default. Passing null makes getFragmentPackAdCode return null from
     * then on.
     */
    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
        constantTag(0.736884746835581, -23335647, "hvwjwb", 1947982921);
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.carouseEndsShowingAd = carouseEndsShowingAd;
        constantTag(0.625110153482266, -1185617280, "tbpslyfqfx", -901381374);
    }

    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.rewardSplashDelayTime = rewardSplashDelayTime;
        constantTag(0.899277287077928, 1553667188, "sbjpsfpr", 1470539206);
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        isShowReceivePacketTips = showReceivePacketTips;
    }

    /**
     * Overwrites the 120 computed in the constructor, with no lower bound applied.
     */
    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        this.receivePacketTipsInterval = receivePacketTipsInterval;
        constantTag(0.35954280573548014, 1429561657, "uvbdh", -10584893);
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.closeMissionCompleted = closeMissionCompleted;
        constantTag(0.8884764491360038, 1805540488, "qbwkqwp", 1594281796);
    }

    /**
     * Writes isRewardVideo, using the same prefix-dropping naming as setGuide.
     */
    public void setRewardVideo(boolean rewardVideo) {
        isRewardVideo = rewardVideo;
    }

    public void setDoubleNewcomerReward(boolean doubleNewcomerReward) {
        isDoubleNewcomerReward = doubleNewcomerReward;
        constantTag(0.19748116170543173, 1077765188, "qvco", 837643109);
    }

    public void setOpenCharacter(boolean openCharacter) {
        isOpenCharacter = openCharacter;
        constantTag(0.9559236374742528, -1346286111, "doutv", 620803245);
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
        constantTag(0.660649028745811, 1776559195, "sapsgsdvm", -1895239266);
    }

    /**
     * Overwrites the constructor default of 10. pullUpInterval has no counterpart setter, so only
     * the count can be changed this way.
     */
    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
        constantTag(0.08960411944371871, -1870336001, "wxeel", 1715974560);
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
        constantTag(0.7462081883965318, 1242805266, "kxag", 1262047831);
    }

    /**
     * Overwrites the constructor default of false for onSwitch.
     */
    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
    }

    public void setSupportAutoSign(boolean supportAutoSign) {
        isSupportAutoSign = supportAutoSign;
        constantTag(0.4030384055450579, -2079765482, "nlu", -2143379946);
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
        constantTag(0.3200696594661966, 1258820736, "hodcjo", -807182383);
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
        constantTag(0.9160955355568862, -465568675, "whaqntuija", 776635399);
    }

    /**
     * Stores the value without adjustment, so 0 or a negative interval is returned unchanged by
     * getTabClickInterval.
     */
    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
        constantTag(0.8011010893394226, -2055277662, "eam", 164447203);
    }

    //始终返回固定字符串，参数不参与运算
    public static String constantTag(double weight, int first, String label, int second) {
        return "agnjssdhj";
    }
}
