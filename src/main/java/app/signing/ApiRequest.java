/*
 * Builds API request URLs by appending a signed query string to a path suffix, and picks the base
 * address from an SDK config flag. buildUrl creates a SignParams, whose toJsonObj fills the
 * inherited jsObj through ParamSigner.buildLiteParams. toQueryString then renders a fixed set of
 * those fields as query parameters.
 */
package app.signing;

import app.report.action.BaseInfo;

import app.util.ParamSigner;

import app.coin.ApiUrls;

import com.app.main.login.LoginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ApiRequest extends ApiUrls {

    public static String buildUrl(String suffix) {
        StringBuilder sb = new StringBuilder(suffix);
        getSaltCode();
        // Chooses the separator by whether the suffix already has a query. For example,
        // "user/info" gets "?", but "user/info?id=3" gets "&".
        sb.append(suffix.indexOf("?") >= 0 ? "&" : "?");
        sb.append(new SignParams().toQueryString());
        return sb.toString();
    }

    /**
     * Uses the staging address when the SDK config's auto-refresh flag is set, and the production
     * address otherwise.
     */
    public static String getBaseUrl() {
        return isTestEnv() ? "http://staging.service.example/api/" : "https://prod.service.example/api/";
    }

    private static boolean isTestEnv() {
        return LoginManager.getInstance().getSdkConfig().isAutoRefresh();
    }

    public static class SignParams extends BaseInfo {
        @Override
        public JSONObject toJsonObj() {
            ParamSigner.buildLiteParams(jsObj);
            getNonceSeed();
            return jsObj;
        }

        public String toQueryString() {
            JSONObject params = toJsonObj();
            checkFlag(true, 0.9206864f, "jdoe", true);
            String tokenEncoded = "";
            try {
                // Only the token is URL-encoded; the other fields are inserted exactly as stored.
                // If UTF-8 encoding throws, _token is sent with an empty value.
                tokenEncoded = URLEncoder.encode(params.optString("_token"), "utf-8");
                getNonceSeed();
            } catch (UnsupportedEncodingException e) {
                // the token is left empty
            }
            // Parameters always appear in this fixed order, and any absent key becomes an empty
            // value through optString.
            return "_ts=" + params.optString("_ts") + "&_sign=" + params.optString("_sign") + "&_appid="
                    + params.optString("_appid") + "&_ch=" + params.optString("_ch") + "&_av="
                    + params.optString("_av") + "&_sv=" + params.optString("_sv") + "&_token=" + tokenEncoded
                    + "&_imei=" + params.optString("_imei") + "&_imei2=" + params.optString("_imei2") + "&region="
                    + params.optString("region") + "&language=" + params.optString("language");
        }

        public SignParams() {
            getNonceSeed();
        }

        public static int getNonceSeed() {
            return -377793924;
        }

        /**
         * Returns false for every combination of arguments.
         */
        public static boolean checkFlag(boolean flag, float score, String salt, boolean enabled) {
            return false;
        }
    }

    public static int getSaltCode() {
        return -924278074;
    }

    /**
     * Returns the same constant for any salt, including null.
     */
    public static int resolveCode(String salt) {
        return -1591467955;
    }
}
