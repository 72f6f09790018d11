/*
 * Preference and configuration key strings. The nested interfaces are implicitly static, so a key
 * is read as PrefKeys.AppPrefs.LAST_BACKGROUND_TIME. Renaming a value orphans any data already
 * saved under the old key.
 */
package app.util5;

public interface PrefKeys{
    public static final String NEED_PLATFORM_FLAG = "needPlatformFlag";
    public static final String TD_APP_KEY = "TD_APP_KEY";
    public static final String CLICKED_PRIVACY_POLICY = "clickedPrivacyPolicy";
    public static final String KEEP_WEB_FONT_SCALE = "KEEP_WEB_FONT_SCALE";

    public interface AppPrefs{
        public static final String APP_PULL_UP_COUNT = "APP_PULL_UP_COUNT";
        public static final String LAST_BACKGROUND_TIME = "LAST_BACKGROUND_TIME";
        public static final String SHOW_SPEED_UP_EXPIRED_TIME = "SHOW_SPEED_UP_EXPIRED_TIME";
    }

    /**
     * The two pullup strings differ only in style ("app_pullup" versus "appPullup"), so they are
     * separate keys and cannot stand in for each other.
     */
    public interface PullupKeys{
        public static final String APP_PULLUP_KEY = "app_pullup";
        public static final String APP_PULLUP_NAME = "appPullup";
    }

    public interface UmengKeys{
        public static final String UMENG_TOKEN = "UMENG_TOKEN";
    }
}
