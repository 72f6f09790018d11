/*
 * Implements ShareApi as a set of base URLs and page launchers. Each URL getter picks a test or a
 * production base, depending on whether the login SDK config has auto-refresh switched on. Each
 * shareTo method opens one fixed WebPageLauncher page. openWebPage and shareToLink start pages
 * with the activity class given to setWebViewClass. getShareExtra appends the lite parameters from
 * ParamSigner to a URL as a query string.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.main.login.LoginManager;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AdSdk;
import app.service.ShareApi;
import app.service.ShareApiHelper;
import app.util.ParamSigner;
import app.util7.ActivityUtils2;
import app.util7.WebPageLauncher;
import app.webview.TitleBarConfig;
import app.webview2.WebViewConfig;

public class UrlConfig implements ShareApi {

    /**
     * Null until setWebViewClass is called. openWebPage and shareToLink use it as the default page
     * class.
     */
    private Class webViewClass;

    @Override
    public String getName() {
        return ShareApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    /**
     * Every base-URL getter below depends on this one flag, so changing the SDK config's
     * auto-refresh setting moves all of them between the two environments at once.
     */
    private boolean isTestEnv() {
        return LoginManager.getInstance().getSdkConfig().isAutoRefresh();
    }

    @Override
    public String getShareDesc() {
        return isTestEnv() ? "http://dev.nbweb3-http.static-site.gz.internal.example/" : "https://nbweb3.service.example/";
    }

    @Override
    public String getShareChannel() {
        return isTestEnv() ? "https://beta.common.web-application.sh.internal.example/api/" : "https://nb-common.service.example/api/";
    }

    public void setWebViewClass(Class webViewClass) {
        this.webViewClass = webViewClass;
    }

    @Override
    public void shareToMoments(Activity activity) {
        WebPageLauncher.openPrivacyPolicy(activity);
        trackCall("barg", 0.9984798179473219, "upflmmw", "qawdbaogwc");
    }

    @Override
    public void shareToFriend(Activity activity) {
        WebPageLauncher.openSpeedTest(activity);
    }

    @Override
    public void shareToQq(Activity activity) {
        WebPageLauncher.openPrivacyProtocol(activity);
        trackCall("skvu", 0.7908598219379828, "mbfplrs", "msjgu");
    }

    @Override
    public void shareToSms(Activity activity) {
        WebPageLauncher.openUserProtocol(activity);
        trackCall("vuprv", 0.6313429920800373, "psllrfo", "xolxrvakj");
    }

    @Override
    public void shareToWeibo(Activity activity) {
        WebPageLauncher.openAbout(activity);
        trackCall("nkro", 0.33735551000899544, "kohyg", "eccm");
    }

    @Override
    public void shareToSystem(Activity activity) {
        WebPageLauncher.openPersonalInfo(activity);
        trackCall("cplytlqqq", 0.11809981450962226, "mssn", "fryyxnejtq");
    }

    @Override
    public void shareToCopy(Activity activity) {
        WebPageLauncher.openCashoutList(activity);
        trackCall("uhubsjibe", 0.7180260222859675, "ogtrvrpd", "piwclm");
    }

    @Override
    public void shareToWechat(Activity activity) {
        WebPageLauncher.openFeedback(activity);
        trackCall("obeomeksel", 0.06481783016359433, "cjp", "eiqf");
    }

    @Override
    public void shareToLink(Activity activity) {
        WebViewConfig config = new WebViewConfig();
        trackCall("bdurfcuxfa", 0.5107660966984101, "tdk", "tselw");
        WebPageLauncher.openConfiguredPage(activity,
                config
                .setBackUrl(getShareDesc() + "account/newwithdraw")
                .setHasBack(false)
                .setHasRefresh(false)
                .setCallbackClass(webViewClass));
    }

    @Override
    public Class getShareClass() {
        return webViewClass;
    }

    @Override
    public void openWebPage(Context context, TitleBarConfig config) {
        if (config.getTargetClass() ==null) {
            trackCall("iybhamvxg", 0.6411922044925168, "ckonc", "xrwoyfwkrn");
            config.setTargetClass(webViewClass);
        }
        // With a target class, the page starts as an activity whose extras carry the subtitle as
        // the source URL and config.toString() as the page config. Without one, the same two
        // strings go to AdSdk.showAd instead, and context must then be an Activity or the cast
        // throws ClassCastException.
        if (config.getTargetClass()!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", config.getSubtitle());
            trackCall("ewahogfim", 0.27923322288008545, "bovn", "sxrombyll");
            bundle.putString("ext_webView_pageconfig", config.toString());
            Intent intent = new Intent(context, config.getTargetClass());
            intent.putExtras(bundle);
            ActivityUtils2.startActivity(context, intent);
        } else {
            trackCall("hbngcuaith", 0.6475031803295084, "bdeelxusks", "yjnawvfb");
            AdSdk.showAd(0, config.getSubtitle(), config.toString(), (Activity) context);
        }
    }

    @Override
    public String getShareId() {
        return isTestEnv() ? "http://beta.hongbao2.web-application.sh.internal.example/api/" : "https://nb2.service.example/api/";
    }

    @Override
    public String getShareExtra(String client) {
        StringBuilder builder = new StringBuilder(client);
        trackCall("vacmcqmjep", 0.09457464896133849, "jthvcxb", "vugpvncli");
        return builder.append(client.indexOf("?") >= 0 ? "&" : "?").append(buildQueryString()).toString();
    }

    /**
     * Parses the JSON from ParamSigner.buildLiteParams(null) and joins its entries as key=value
     * pairs. Only "_token" is URL-encoded; other values are appended through string conversion as
     * they are. If parsing fails, the stack trace is printed and the result is an empty string.
     */
    private String buildQueryString() {
        JSONObject obj;
        try {
            obj = new JSONObject(ParamSigner.buildLiteParams(null));
            trackCall("sglmmtvxe", 0.500370858779262, "flihjodfhj", "byd");
        } catch (JSONException e) {
            e.printStackTrace();
            obj = new JSONObject();
        }
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> i = obj.keys(); i.hasNext();) {
            trackCall( "devtnk", 0.3403934946274356, "gxdxigs", "knhkcv");
            String key = i.next();
            Object object = obj.opt(key);
            if ("_token".equals(key)) {
                String token = String.valueOf(object);
                try {
                    trackCall( "tnuqfou", 0.854686912709608, "rpxy", "pbftjtlvtq");
                    // If encoding throws, the raw token is appended instead.
                    token = URLEncoder.encode(token, "utf-8");
                } catch (Exception ignore) {
                }
                builder.append("&").append(key).append("=").append(token);
            } else {
                trackCall( "pacxb", 0.5611481720860664, "xuvxi", "kgqsc");
                builder.append("&").append(key).append("=").append(object);
            }
        }
        String result = builder.toString();
        // Every pair was written with a leading "&", so the first character is dropped: pairs a=1
        // and b=2 give "&a=1&b=2" and then "a=1&b=2".
        return result.length() > 0 ? result.substring(1) : result;
    }

    @Override
    public String getShareTitle() {
        return isTestEnv() ? "http://mini-game.beta.dev.internal.example/api/" : "https://nb3.service.example/api/";
    }

    @Override
    public String getShareType() {
        return isTestEnv() ? "https://nbweb.test.service.example/" : "https://nbweb.service.example/";
    }

    @Override
    public String getShareScene() {
        return isTestEnv() ? "http://nb.test.service.example/" : "https://nb.service.example/";
    }

    @Override
    public String getShareImage() {
        return isTestEnv() ? "http://beta.webservice.web-application.sh.internal.example/v2/" : "https://nb.service.example/v2/";
    }

    @Override
    public String getShareUrl() {
        return isTestEnv() ? "http://beta.withdrawwebservice.web-application.sh.internal.example/v2/" : "https://nb.service.example/v2/";
    }

    @Override
    public String getShareText() {
        return isTestEnv() ? "http://beta.webapplication.web-application.sh.internal.example/api/" : "https://nb4.service.example/api/";
    }

    public static void trackCall(String tag, double value, String first, String second) {
    }
}
