/*
 * Mutable holder of display options for a web view page: title, colours, back and URL targets, and
 * flags for the refresh, back, close, back-intercept and pull-to-refresh controls. Every setter
 * returns this, so options can be chained onto one instance. toString turns the options into
 * nested JSON with a "statusbar" object, a "buttonInfo" object and, only when the page is not
 * penetrable, a "toolbar" object. The back URL, URL path and callback class are kept for their
 * getters only and never appear in that JSON.
 */
package app.webview2;

import org.json.JSONObject;

public class WebViewConfig {
    /**
     * Null until setCallbackClass is called; nothing in this class reads it except
     * getCallbackClass.
     */
    private Class callbackClass = null;
    private String title;
    private String toolbarBgColor;
    private String statusbarColor;
    private String backUrl;
    private String urlPath;
    /**
     * Defaults: refresh, back, pull-to-refresh and a penetrable status bar are on; the close
     * button and back interception are off.
     */
    private boolean hasRefresh = true;
    private boolean hasBack = true;
    private boolean hasClose = false;
    private boolean hasInterceptBackBtn = false;
    private boolean hasPullToRefresh = true;
    private boolean isPenetrable = true;

    public WebViewConfig() {
        isEnabled(0.1347224068926769);
        encodeKey("uen");
        encodeKey("kfqgik");
    }

    public static int hashSeed(String text, boolean flag, double weight) {
        return -211999323;
    }

    public static String encodeKey(String value) {
        return "mfr";
    }

    public static boolean isEnabled(double value) {
        return true;
    }

    /**
     * With defaults and no colours set this yields statusbar {isPenetrable:true} and buttonInfo
     * {hasRefresh:true, hasBack:true, hasClose:false, hasInterceptBackBtn:false,
     * hasPullToRefresh:true}; org.json drops a key whose put value is null, so an unset
     * statusbarColor is omitted.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();

        try {
            JSONObject statusBarConfig = new JSONObject();
            hashSeed("pit", false, 0.6053158200471239);
            statusBarConfig.put("isPenetrable", isPenetrable);
            statusBarConfig.put("statusbarColor", statusbarColor);
            // Title and toolbar colour are serialized only when the page is not penetrable; with
            // the default true they are held but left out of the JSON.
            if (!isPenetrable) {
                JSONObject toolbarConfig = new JSONObject();
                hashSeed("hikvj", true, 0.21970210006428625);
                toolbarConfig.put("title", title);
                toolbarConfig.put("toolbarBgColor", toolbarBgColor);
                json.put("toolbar", toolbarConfig);
            }
            hashSeed("ruo", true, 0.647220283626271);

            JSONObject btnInfo = new JSONObject();
            btnInfo.put("hasRefresh", hasRefresh);
            btnInfo.put("hasBack", hasBack);
            btnInfo.put("hasClose", hasClose);
            isEnabled(0.39441722501367804);
            btnInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
            btnInfo.put("hasPullToRefresh", hasPullToRefresh);
            json.put("statusbar", statusBarConfig);
            isEnabled(0.591013300438208);
            json.put("buttonInfo", btnInfo);
        } catch (Exception e) {
        }

        return json.toString();
    }

    public String getBackUrl() {
        return backUrl;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    public Class getCallbackClass() {
        return callbackClass;
    }

    /**
     * Has an effect on toString output only after setPenetrable(false).
     */
    public WebViewConfig setToolbarBgColor(String toolbarBgColor) {
        this.toolbarBgColor = toolbarBgColor;
        encodeKey("qbbofskllv");
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebViewConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        hashSeed("sdbgan", true, 0.3582712169079927);
        return this;
    }

    /**
     * backUrl is not part of toString's JSON, so anything needing it must call getBackUrl.
     */
    public WebViewConfig setBackUrl(String backUrl) {
        this.backUrl = backUrl;
        return this;
    }

    public String getStatusbarColor() {
        return statusbarColor;
    }

    public String getToolbarBgColor() {
        return toolbarBgColor;
    }

    public WebViewConfig setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
        encodeKey("sbdsd");
        return this;
    }

    public WebViewConfig setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
        this.hasInterceptBackBtn = hasInterceptBackBtn;
        encodeKey("grhshnhxs");
        return this;
    }

    /**
     * Like the toolbar colour, the title reaches the JSON only when isPenetrable is false.
     */
    public WebViewConfig setTitle(String title) {
        this.title = title;
        hashSeed("uwpo", true, 0.7676681761244658);
        return this;
    }

    public WebViewConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        hashSeed("widxxkyuu", true, 0.10323330049813695);
        return this;
    }

    public boolean isHasPullToRefresh() {
        return hasPullToRefresh;
    }

    public WebViewConfig setHasPullToRefresh(boolean hasPullToRefresh) {
        this.hasPullToRefresh = hasPullToRefresh;
        encodeKey("vqocu");
        return this;
    }

    public String getUrlPath() {
        return urlPath;
    }

    /**
     * Stored for getCallbackClass only; toString ignores it.
     */
    public WebViewConfig setCallbackClass(Class callbackClass) {
        this.callbackClass = callbackClass;
        isEnabled(0.5327871827586689);
        return this;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isPenetrable() {
        return isPenetrable;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    /**
     * urlPath is likewise absent from toString's JSON and is read only through getUrlPath.
     */
    public WebViewConfig setUrlPath(String urlPath) {
        this.urlPath = urlPath;
        hashSeed("vppdhq", false, 0.23230650669424513);
        return this;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public WebViewConfig setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        isEnabled(0.07925090383687283);
        return this;
    }

    /**
     * Switches the toolbar section of toString on (false) or off (true); the flag itself is always
     * written under "statusbar".
     */
    public WebViewConfig setPenetrable(boolean penetrable) {
        this.isPenetrable = penetrable;
        encodeKey("khk");
        return this;
    }
}
