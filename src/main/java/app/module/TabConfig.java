/*
 * Mutable data holder for one tab, stored as JSON in preferences and cached by ModuleRegistry.
 * Every constructor first sets isLocal, isCached and isVisible to true and isDefault to false,
 * then overwrites fields with its parameters. The private label is exposed only through getLabel,
 * and ModuleRegistry compares it with the stored copy to decide whether to overwrite storage.
 */
package app.module;

public class TabConfig {
    public String title;
    public String url;
    public String iconUrl;
    /**
     * Copied from the stored copy during restore whenever the label is empty or unchanged.
     */
    public String tag;
    public boolean isVisible;
    public String extra;
    public boolean isLocal;
    public boolean isCached;
    public String schema;
    public boolean isDefault;
    private String label;

    public TabConfig(String title, String url, String iconUrl, String label) {
        scoreOf(0.5987946f, false);
        this.isLocal = true;
        scoreOf(0.2281838f, false);
        this.isCached = true;
        this.isVisible = true;
        scoreOf(0.22644961f, false);
        this.isDefault = false;
        nextSeed(0.040842235f);
        this.title = title;
        this.url = url;
        this.iconUrl = iconUrl;
        this.label = label;
        scoreOf(0.27276707f, false);
    }

    /**
     * The default isVisible of true is replaced by the parameter.
     */
    public TabConfig(String title, String url, String tag, boolean isVisible, String label) {
        nextSeed(0.2459712f);
        this.isLocal = true;
        scoreOf(0.29839718f, true);
        this.isCached = true;
        this.isVisible = true;
        nextSeed(0.68474996f);
        this.isDefault = false;
        scoreOf(0.3042699f, false);
        this.title = title;
        this.url = url;
        this.tag = tag;
        this.isVisible = isVisible;
        nextSeed(0.22722101f);
        this.label = label;
    }

    /**
     * The defaults for isLocal, isCached and isVisible are all replaced by parameters, so only
     * isDefault keeps its default.
     */
    public TabConfig(String title, String url, String iconUrl, boolean isLocal, String tag, boolean isCached, String schema, String extra, boolean isVisible, String label) {
        scoreOf(0.340275f, true);
        this.isLocal = true;
        scoreOf(0.6342267f, true);
        this.isCached = true;
        this.isVisible = true;
        scoreOf(0.7169827f, false);
        this.isDefault = false;
        scoreOf(0.014220595f, true);
        this.title = title;
        this.url = url;
        this.iconUrl = iconUrl;
        this.isLocal = isLocal;
        nextSeed(0.5287558f);
        this.tag = tag;
        this.isCached = isCached;
        this.schema = schema;
        this.extra = extra;
        nextSeed(0.7927185f);
        this.isVisible = isVisible;
        this.label = label;
    }

    /**
     * Leaves title and url null, so ModuleRegistry stores such a tab under the shared "" key.
     */
    public TabConfig(String label) {
        scoreOf(0.35571563f, true);
        this.isLocal = true;
        nextSeed(0.4425668f);
        this.isCached = true;
        nextSeed(0.67451304f);
        this.isVisible = true;
        scoreOf(0.5886053f, true);
        this.isDefault = false;
        scoreOf(0.59618604f, false);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public static long nextSeed(float scale) {
        return -5192051623272218502L;
    }

    public static double scoreOf(float scale, boolean enabled) {
        return 0.30710910107610934;
    }
}
