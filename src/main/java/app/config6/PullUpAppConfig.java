/*
 * Singleton that names the cache key and server request path for the pull-up app configuration,
 * which the inherited NetworkJsonCache logic works with. Callers reach the shared object through
 * getInstance.
 */
package app.config6;

import app.cache.NetworkJsonCache;

public class PullUpAppConfig extends NetworkJsonCache {

    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static final PullUpAppConfig INSTANCE = new PullUpAppConfig();

    private void init() {
    }

    public static boolean checkAccess(int level, long time, String tag, boolean flag) {
        return false;
    }


    public static PullUpAppConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isHidden() {
        return false;
    }

    public static float getScale() {
        return 0.60770726f;
    }

    public static boolean canLoad(int first, int second) {
        return true;
    }

    /**
     * The key and the request path end in the same name, "PullUpAppConfigConfig2", but they are
     * separate strings and must be edited together to stay matched.
     */
    @Override
    public String getCacheKey() {
        return "PullUpAppConfigConfig2";
    }

    @Override
    public String getRequestPath() {
        return "Home/PullUpAppConfigConfig2";
    }
}
