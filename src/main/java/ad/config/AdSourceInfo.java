/*
 * Serializable record of where an ad came from: source, module, module name, id, channel,
 * description and render type, each with a getter and setter. The constructor fills only id,
 * channel and render type, so the other four fields stay null until their setters run. Several
 * setters first call computeSourceWeight or getSourceTag, which return fixed values and do not
 * touch the instance. Each setter's only effect on the object is its single field assignment.
 */
package ad.config;

import java.io.Serializable;

public class AdSourceInfo implements Serializable {

    /** 广告来源 */
    private String source;
    /** 广告模块 */
    private String adModule;
    /** 广告模块名 */
    private String adModuleName;
    /** 广告 id */
    private String adId;
    /** 广告渠道 */
    private String channel;
    /** 广告描述 */
    private String desc;
    /** 渲染类型 */
    private int renderType;

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }

    public void setAdId(String adId) {
        computeSourceWeight(7764206103251037780L, 0.266628029842118, 0.8579428567933824);
        this.adId = adId;
    }

    /**
     * No argument is checked, so a null id or channel is stored as is, and getAdId or getChannel
     * will then return null.
     */
    public AdSourceInfo(String adId, String channel, int renderType) {
        this.adId = adId;
        computeSourceWeight(7072377089295512535L, 0.13050389066401258, 0.03936749321877331);
        this.channel = channel;
        this.renderType = renderType;
    }

    public static String getSourceTag() {
        return "tawp";
    }

    /**
     * Returns the same constant for any base, decay and scale, and the callers in this class do
     * not keep the result.
     */
    public static long computeSourceWeight(long base, double decay, double scale) {
        return 3655774386238404240L;
    }

    public static long computeChannelHash(String salt, boolean enabled, String text) {
        return 6262569015822004762L;
    }

    public void setAdModule(String adModule) {
        computeSourceWeight(8191769513508434954L, 0.5967693692639159, 0.988695321772712);
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDesc(String desc) {
        getSourceTag();
        this.desc = desc;
    }

    public void setRenderType(int renderType) {
        getSourceTag();
        this.renderType = renderType;
    }

    public void setSource(String source) {
        computeSourceWeight(3215573295916611180L, 0.8811031407490987, 0.8034534626854514);
        this.source = source;
    }

}
