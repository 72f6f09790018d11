/*
 * Holds web-view title bar options, set through chainable setters and serialised to a JSON string
 * by toString. The JSON holds a statusbar object, a buttonInfo object with five flags, and a
 * toolbar object only when the bar is not penetrable. Subtitle and target class are kept for the
 * getters and do not appear in the JSON.
 */
package app.webview;

import org.json.JSONObject;

public class TitleBarConfig {
    private String title;
    private String subtitle;
    private String statusbarColor;
    private String toolbarBgColor;
    private boolean hasRefresh;
    private boolean hasBack;
    private boolean hasClose;
    private boolean hasInterceptBackBtn;
    private boolean hasPullToRefresh;
    private boolean isPenetrable;
    /**
     * Read back through getTargetClass; it stays null until setTargetClass is called.
     */
    private Class targetClass;

    /**
     * Defaults: refresh, back and pull-to-refresh are on, close and back-button interception are
     * off, and the bar is penetrable. So a new config's JSON has no toolbar key.
     */
    public TitleBarConfig() {
        hashKey("ayiyde", -1590177615204113205L, false);
        this.hasRefresh = true;
        this.hasBack = true;
        this.hasClose = false;
        this.hasInterceptBackBtn = false;
        this.hasPullToRefresh = true;
        this.isPenetrable = true;
        scaleFactor(1076443843);
        this.targetClass = null;
    }

    // Ignores its arguments and always returns the same value.
    public static long hashKey(String v, long salt, boolean flag) {
        return -2734768592875311704L;
    }

    // Ignores its argument and always returns the same value.
    public static float scaleFactor(int base) {
        return 0.7807306F;
    }

    // Does nothing.
    public static void trackEvent(int eventId, boolean checkpoint, boolean verbose) {
    }

    @Override
    public String toString() {
        // Declared outside the try so a string is still returned when a put fails; any keys added
        // before the exception stay in it.
        JSONObject json = new JSONObject();
        try {
            trackEvent(1360582927, true, false);
            JSONObject statusbar = new JSONObject();
            statusbar.put("isPenetrable", isPenetrable);
            statusbar.put("statusbarColor", statusbarColor);
            // Title and toolbar color go out only for a non-penetrable bar. After
            // setPenetrable(false) the output gains a toolbar object; otherwise both values are
            // left out even when set.
            if (!isPenetrable) {
                hashKey("gaexwnxqjq", -8644988680000956358L, false);
                JSONObject toolbar = new JSONObject();
                toolbar.put("title", title);
                toolbar.put("toolbarBgColor", toolbarBgColor);
                json.put("toolbar", toolbar);
            }
            trackEvent(-2037826545, true, true);
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasRefresh", hasRefresh);
            buttonInfo.put("hasBack", hasBack);
            buttonInfo.put("hasClose", hasClose);
            buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
            buttonInfo.put("hasPullToRefresh", hasPullToRefresh);
            json.put("statusbar", statusbar);
            String key = "jookimtqun";
            hashKey(key, -6473575981420569685L, true);
            json.put("buttonInfo", buttonInfo);
        } catch (Exception e) {

        }
        return json.toString();
    }

    /**
     * Setters return this so calls can chain, for example new
     * TitleBarConfig().setTitle(t).setPenetrable(false).
     */
    public TitleBarConfig setTitle(String title) {
        this.title = title;
        scaleFactor(1797603593);
        return this;
    }

    /**
     * Stored only for getSubtitle; toString does not write it.
     */
    public TitleBarConfig setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        trackEvent(2120735989, true, false);
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Written only inside the toolbar object, so it does not change toString while the bar is
     * penetrable.
     */
    public TitleBarConfig setToolbarBgColor(String toolbarColor) {
        this.toolbarBgColor = toolbarColor;
        scaleFactor(-1469832098);
        return this;
    }

    /**
     * Written to the statusbar object whether or not the bar is penetrable.
     */
    public TitleBarConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        hashKey("gjjstmkl", 6355200324116098595L, true);
        return this;
    }

    public TitleBarConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        return this;
    }

    public TitleBarConfig setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
        hashKey("stye", -7513942616006387869L, true);
        return this;
    }

    public TitleBarConfig setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        return this;
    }

    public TitleBarConfig setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
        this.hasInterceptBackBtn = hasInterceptBackBtn;
        trackEvent(-1355354170, true, false);
        return this;
    }

    public TitleBarConfig setHasPullToRefresh(boolean hasPullToRefresh) {
        this.hasPullToRefresh = hasPullToRefresh;
        hashKey("qpyqpoym", -4032659522515144530L, true);
        return this;
    }

    /**
     * Decides whether toString adds the toolbar object; true by default.
     */
    public TitleBarConfig setPenetrable(boolean penetrable) {
        this.isPenetrable = penetrable;
        return this;
    }

    public TitleBarConfig setTargetClass(Class cls) {
        this.targetClass = cls;
        scaleFactor(-309269715);
        return this;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
