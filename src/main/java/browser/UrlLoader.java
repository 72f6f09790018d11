/*
 * Separates plain page opening from a url load that must happen on the UI thread.
 */
package browser;

/**
 * A web view that pages can be driven through: open a URL, or load one (a JS callback string) on the
 * UI thread. Implemented by ads.popup.CustomWebView; used by ad.loader.Logger.
 */
public interface UrlLoader {
    void openUrl(String url);

    void loadUrlOnUiThread(String url);
}
