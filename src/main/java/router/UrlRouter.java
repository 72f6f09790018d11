/*
 * Single shared router that sends only http or https addresses to the share service's web page,
 * with the URL as the title bar subtitle. It returns true once that page is asked to open, and
 * false for any other address or while the service or application is unavailable, so the caller
 * can handle the URL itself.
 */
package router;

import android.app.Application;
import android.text.TextUtils;

import app.service.ServiceRegistry;
import app.service.ShareApi;
import app.webview.TitleBarConfig;

/**
 * Opens a web address in the app's web page. Anything else is not a route and is left to the
 * caller.
 */
public class UrlRouter {

    private static final UrlRouter INSTANCE = new UrlRouter();

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public boolean handleUrl(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        ShareApi shareApi = ServiceRegistry.getShareService();
        Application application = ServiceRegistry.getInstance().getApplication();
        // Both come from ServiceRegistry and may be null, for example before registration, so no
        // page is opened then.
        if (shareApi == null || application == null) {
            return false;
        }
        shareApi.openWebPage(application, new TitleBarConfig().setSubtitle(url));
        return true;
    }
}
