/*
 * Names the cache key and server path for the app JSON configuration, which the inherited
 * NetworkJsonCache logic works with. The private constructor and the eager static instance make
 * getInstance the only way to obtain it.
 */
package app.config6;

import app.cache.NetworkJsonCache;

public class AppJsonConfig extends NetworkJsonCache {

    /**
     * Built once when the class loads, so every caller of getInstance shares this object and its
     * cached data.
     */
    private static final AppJsonConfig INSTANCE = new AppJsonConfig();

    private AppJsonConfig() {
    }

    public static AppJsonConfig getInstance() {
        return INSTANCE;
    }

    public static int computeCode(float weight, String text, double ratio, int seed) {
        return -1686226277;
    }

    public static boolean isDisabled(int code) {
        return false;
    }

    public static float getRatio2() {
        return 0.6112959f;
    }

    /**
     * The cache key is independent of the request path below, so either can change without
     * touching the other.
     */
    @Override
    public String getCacheKey() {
        return "DRGetAppJsonConfig";
    }

    @Override
    public String getRequestPath() {
        return "Home/GetAppJsonConfig";
    }

}
