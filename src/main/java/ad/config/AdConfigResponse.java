/*
 * Holds a parsed ad configuration as a tree of plain data holders under one AdConfigResponse.
 * AdConfigModel is the root record: it carries scalar settings plus lists of PlatformBean,
 * PositionBean and PriorityBean entries, two UnitedEnable groups and an AppConfig template. Each
 * PositionBean in turn nests one PriorityBean and one Originalities. Every holder keeps its state
 * in private fields exposed through plain getters and setters, with no validation, copying or
 * cross-field logic. PlatformBean is the only static nested type, so every other nested type needs
 * an enclosing AdConfigResponse instance to be created.
 */
package ad.config;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends BaseResponse and adds one AdConfigModel reference. The nested holder types are declared
 * here as members, so they are named as AdConfigResponse.AdConfigModel and so on from outside the
 * class.
 */
public class AdConfigResponse extends BaseResponse {

    /**
     * This class declares no setter for this field, so it cannot be assigned from outside through
     * a method of this class; until something assigns it, it is null and getModel returns null.
     */
    private AdConfigModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject obj) {
        return null;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned model are seen by
     * every other holder of this response.
     */
    public AdConfigModel getModel() {
        return model;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an AdConfigResponse
     * and must be built as response.new AdConfigModel(); a plain new AdConfigModel() only compiles
     * inside the outer class's instance code.
     */
    public class AdConfigModel {
        /**
         * Int fields in this model default to 0 and object fields to null, so an unset value
         * cannot be told apart from an explicit 0 by reading the getter.
         */
        private int appId;

        private int turn;

        private int day;

        /**
         * Kept as a plain int, so any value is carried through unchanged; nothing in this class
         * limits it to a set of codes.
         */
        private int switchTo;

        private int adTurn;

        private String channel;

        /**
         * Stored and returned as the same List reference the setter received, with no copy, so the
         * caller and the model share one list.
         */
        private List<PlatformBean> platform;

        private List<PositionBean> position;

        /**
         * Held separately from the platform list; no code in this class derives one from the
         * other, so setting either leaves the other as it was.
         */
        private String platform_str;

        private AppConfig template;

        /**
         * Entries are PriorityBean instances, which are inner classes and so also need an
         * enclosing AdConfigResponse to exist.
         */
        private List<PriorityBean> priority;

        private String aid;

        /**
         * Typed as a UnitedEnable object here, while PositionBean has a field with the same name
         * typed as int; code moving values between the two must convert explicitly.
         */
        private UnitedEnable csj_unEnable;

        /**
         * Same type as the field above; both UnitedEnable groups are independent objects, and
         * nothing here keeps their flags in step.
         */
        private UnitedEnable top_unEnable;

        private String barrel;

        private int adPopConfirm;

        private String csite;

        /**
         * Keys and values are both strings; the map is stored by reference, so later changes made
         * through the caller's map show up here.
         */
        private Map<String, String> dimension;

        private String captchaUrl;

        /**
         * An int, not a boolean, so a caller testing it has to choose its own rule, for example
         * comparing to 1 or testing for non-zero.
         */
        private int isForceWaterfall;

        private String ab_test_groups;

        private String backupField;

        /**
         * Like the other int settings it reads as 0 when never set, which a caller cannot tell
         * apart from a stored 0.
         */
        private int off;

        private String presetAdUrl;

        private String presetAdMd5;

        private String activity_platform;
        /**
         * A long rather than an int, so it holds values above 2,147,483,647 without overflow.
         */
        private long register_time;

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public String getPresetAdMd5() {
            return presetAdMd5;
        }

        public void setPresetAdMd5(String presetAdMd5) {
            this.presetAdMd5 = presetAdMd5;
        }

        public String getPresetAdUrl() {
            return presetAdUrl;
        }

        public void setPresetAdUrl(String presetAdUrl) {
            this.presetAdUrl = presetAdUrl;
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }

        public String getBackupField() {
            return backupField;
        }

        public void setBackupField(String backupField) {
            this.backupField = backupField;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }

        public String getCaptchaUrl() {
            return captchaUrl;
        }

        public void setCaptchaUrl(String captchaUrl) {
            this.captchaUrl = captchaUrl;
        }

        /**
         * Returns the live map, not a copy; putting entries into the result changes this model's
         * dimension.
         */
        public Map<String, String> getDimension() {
            return dimension;
        }

        /**
         * Accepts null and stores it as given; getDimension then returns null.
         */
        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        public String getBarrel() {
            return barrel;
        }

        public void setBarrel(String barrel) {
            this.barrel = barrel;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        /**
         * Returns the shared list; a null result means setPriority was never called or was given
         * null.
         */
        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getSwitchTo() {
            return switchTo;
        }

        public void setSwitchTo(int switchTo) {
            this.switchTo = switchTo;
        }

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        /**
         * Replaces the whole list reference; the previous list is not changed or merged into the
         * new one.
         */
        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        /**
         * Returns the AppConfig object as stored, or null when no template was set.
         */
        public AppConfig getTemplate() {
            return template;
        }

        public void setTemplate(AppConfig template) {
            this.template = template;
        }
    }

    /**
     * Inner class holding one int per name plus a newPriority array; nothing here links the array
     * to the scalar fields, so updating one leaves the other unchanged.
     */
    public class PriorityBean {
        private int type;
        private int csj;
        private int gdt;
        private int dk;
        private int ks;
        private int to;
        private int official;
        private int ow;
        /**
         * Unlike the scalar fields this defaults to null, not 0, so callers must check for null
         * before reading its length.
         */
        private int[] newPriority;

        /**
         * Returns the array itself, so writing an element through the result changes this bean's
         * stored order as well.
         */
        public int[] getNewPriority() {
            return newPriority;
        }

        /**
         * Stores the caller's array without copying; later edits the caller makes to that array
         * are visible here.
         */
        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        /**
         * Unset ints such as this read as 0, which callers cannot tell apart from an explicit 0.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

    }

    /**
     * Inner class pairing each name with a matching Style int, seven pairs in all; each pair is
     * stored and read on its own, and no code here checks one value against its partner.
     */
    public class Originalities {
        private int csj;
        private int csjStyle;
        private int ks;
        private int ksStyle;
        private int gdt;
        private int gdtStyle;
        private int ow;
        private int owStyle;
        private int official;
        private int officialStyle;
        private int dk;
        private int dkStyle;
        private int to;
        /**
         * Fourteen int fields with no further state; an instance built with no setter calls
         * returns 0 from every getter.
         */
        private int toStyle;

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }
    }

    /**
     * Inner class describing one position: a code, type, description and cache value, per-name
     * string fields and render-type ints, plus a nested PriorityBean and Originalities.
     */
    public class PositionBean {
        private String code;
        private int type;
        private String desc;
        /**
         * An int, not a boolean, so any value passes through unchanged; nothing in this class
         * interprets it.
         */
        private int cache;
        private int gdtRenderType;
        private int csjRenderType;
        private int owRenderType;
        private int officialRenderType;
        private int ksRenderType;
        /**
         * These per-name fields are Strings here, while PriorityBean and Originalities use ints
         * under the same names, so values for one name cannot be copied across without conversion.
         */
        private String gdt;
        private String csj;
        private String official;
        /**
         * Reuses the same PriorityBean type that AdConfigModel keeps in its priority list, but
         * this reference is separate and not kept in step with that list.
         */
        private PriorityBean priority2020;
        /**
         * Null until set, so callers reading nested values through getOriginalities must check for
         * null first.
         */
        private Originalities originalities;
        private String boardName;
        private String boardToken;
        private String csj_un;
        /**
         * An int here, unlike the UnitedEnable object that AdConfigModel stores under the same
         * field name.
         */
        private int csj_unEnable;
        private String top_un;
        /**
         * Paired with the top_un string above; the two are stored separately, and nothing here
         * checks that they agree.
         */
        private int top_unEnable;
        private String ks;
        private String ow;
        private String dk;

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
        }

        /**
         * Returns the nested bean by reference, so setting fields on the result changes this
         * position's priority data.
         */
        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        /**
         * Accepts null; getOriginalities then returns null, not an empty instance.
         */
        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns the stored int, 0 when never set.
         */
        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
        }
    }


    /**
     * The only static nested type in this class, so it needs no enclosing AdConfigResponse and can
     * be built anywhere with new AdConfigResponse.PlatformBean().
     */
    public static class PlatformBean {
        private String id;
        private String appKey;
        private String channel;
        /**
         * Seven String fields here each have a RenderType int below with the matching name prefix,
         * covering reward, banner, splash, fullscreen, interactionfull, interaction and feed; each
         * pair is set and read on its own.
         */
        private String reward;
        private String banner;
        private String splash;
        private String fullscreen;
        private String interactionfull;
        private String interaction;
        private String feed;
        /**
         * Render-type ints default to 0 and are not checked against their String partner, so a
         * type can be set while its String is null.
         */
        private int rewardRenderType;
        private int splashRenderType;
        private int fullscreenRenderType;
        private int interactionfullRenderType;
        private int interactionRenderType;
        private int feedRenderType;
        private int bannerRenderType;

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }

        public void setInteractionfullRenderType(int interactionfullRenderType) {
            this.interactionfullRenderType = interactionfullRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
        }

        /**
         * Id and appKey are plain Strings with no format check; null is stored and returned as
         * given.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        public String getInteractionfull() {
            return interactionfull;
        }

        public void setInteractionfull(String interactionfull) {
            this.interactionfull = interactionfull;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        /**
         * Last of the seven String accessors; like the others it returns the stored reference,
         * null when never set.
         */
        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

    /**
     * Inner class holding one Enable int for each of the same seven ad formats that PlatformBean
     * names, plus a splashBottomCode String; AdConfigModel keeps two independent instances of it.
     */
    public class UnitedEnable {
        private int rewardEnable;
        private int splashEnable;
        /**
         * The only String among these fields, so it defaults to null while every Enable int
         * defaults to 0.
         */
        private String splashBottomCode;
        private int fullscreenEnable;
        private int interactionfullEnable;
        private int interactionEnable;
        private int feedEnable;
        private int bannerEnable;

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
        }

        /**
         * Returns the stored String unchanged, or null when it was never set.
         */
        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public void setInteractionfullEnable(int interactionfullEnable) {
            this.interactionfullEnable = interactionfullEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        /**
         * Like every Enable getter here it returns the raw int; the meaning of a value is left to
         * the caller.
         */
        public int getFeedEnable() {
            return feedEnable;
        }

        /**
         * Stores any int without range checks; negative or large values pass through as given.
         */
        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
        }
    }
}
