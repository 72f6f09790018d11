/*
 * Both start URLs are read from ApiUrls once, when this class initializes, so later host changes
 * are not reflected here.
 */
package util;

import app.coin.ApiUrls;

/**
 * Start pages of the web tab (BrowserFragment) when it has no cached URL: the web host, or the
 * second web host when the SDK config asks for the fallback.
 */
public class AppConstants {

    public static final String defaultUrl = ApiUrls.getWebHost();

    public static final String fallbackUrl = ApiUrls.getWeb3Host();
}
