/*
 * Plain holder for one configuration entry's title, summary, count and optional code and detail;
 * the three constructors fill successively more fields and leave the rest null. The static helpers
 * return fixed values whatever their arguments.
 */
package app.coin;

public class ConfigItem {
    public String title;
    public String summary;
    public int count;
    public String code;
    public String detail;

    /**
     * Every constructor sets count; code and detail stay null here.
     */
    public ConfigItem(String title, String summary, int count) {
        this.title = title;
        this.summary = summary;
        this.count = count;
    }

    public ConfigItem(String title, String summary, int count, String code) {
        this.title = title;
        this.summary = summary;
        this.count = count;
        this.code = code;
    }

    public ConfigItem(String title, String summary, int count, String code, String detail) {
        this.title = title;
        this.summary = summary;
        this.count = count;
        this.code = code;
        this.detail = detail;
    }

    public static long computeHash(double ratio, float scale, int seed) {
        return 7082865443378451557L;
    }

    public static String keyOf(String key) {
        return "qyonlyk";
    }

    public static float scaleValue(double ratio, long seed) {
        return 0.738801F;
    }

    public static double defaultRatio() {
        return 0.22797810461243484;
    }
}
