/*
 * Holds four values about a preloadable ad and the ad actually shown: the cached ad code and its
 * type, plus the real placement ID and the type to display. Setting the cache type or the real
 * placement ID also calls notifyCacheChanged after the value is stored.
 */
package ad.config;

public class AdCacheInfo {
    /**
     * 可预加载的广告列表
     */
    private String cacheAdCode;
    /**
     * 可预加载的广告列表里的第一个广告的类型
     */
    private int cacheAdType;
    /**
     * 实际加载的广告位ID
     */
    private String realShowAdCodeId;
    /**
     * 客户端加载能预加载的广告时展示的类型
     */
    private int showAdType;

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
        notifyCacheChanged();
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
        notifyCacheChanged();
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
    }

    /**
     * Static and empty, so setCacheAdType and setRealShowAdCodeId have no effect beyond storing
     * their value.
     */
    public static void notifyCacheChanged() {}
}
