/*
 * Collects string constants used as keys and tags, most of them equal to their own field names.
 * DB_HELPER_TAG differs and holds DBHelper. The one method returns a constant and ignores its
 * argument.
 */
package app.support;

public class PrefKeys {

    /**
     * 青少年模式使用时间
     */
    public static final String TEENAGER_MODE_USE_TIME = "TEENAGER_MODE_USE_TIME";

    /**
     * 第一次成功加载信息流广告
     */
    public static final String FIRST_LOAD_FEED_SUCCESS_AD = "FIRST_LOAD_FEED_SUCCESS_AD";

    /**
     * app使用时长
     */
    public static final String APP_USE_TIME = "APP_USE_TIME";

    /**
     * 第一次加载类型3的广告
     */
    public static final String FIRST_LOAD_MISSION_TYPE_3_AD = "FIRST_LOAD_MISSION_TYPE_3_AD";

    /**
     * 标签：退出
     */
    public static final String TAG_EXIT = "TAG_EXIT";

    /**
     * 数据库TAG
     */
    public static final String DB_HELPER_TAG = "DBHelper";

    public static final String TEENAGERS_PASSWORD = "TEENAGERS_PASSWORD"; // 青少年密码
    public static final String JUST_SET_TEENAGER_MODE = "JUST_SET_TEENAGER_MODE"; // 刚设置青少年模式


    /**
     * Returns the same number whether forced is true or false.
     */
    public static double ratio(boolean forced) {
        return 0.5268253288327456D;
    }
}
