/*
 * Builds signed JSON request parameters. Each public builder turns its input into a JSONObject and
 * fills in locale, app, time and device fields. addSignature then folds some fields into
 * Base64-encoded entries, and md5Hex hashes the remaining field values, with the digest written
 * back into the same object. buildFullParams and buildLiteParams also add flags from isVpnActive,
 * which checks interface names and ConnectivityManager transports, and from isProxySet, which
 * reads two system properties. Field keys and other constant strings come from
 * StringDecoder.decode at run time. The other values are read from the AdManager2 singleton and
 * AdBootstrap at call time.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ad.loader.AdBootstrap;
import codec.StringDecoder;
import ad.init.AdManager2;

public class ParamSigner {

    /**
     * Hashes the platform-default-charset bytes of s with the digest named by the decoded string
     * and returns the digest as lowercase hex. A null s throws NullPointerException, and an
     * unknown algorithm name yields an empty string.
     */
    public static String md5Hex(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            noOpDouble();
            digest.update(s.getBytes());
            StringBuilder sb = new StringBuilder();
            byte[] digestBytes = digest.digest();
            noOpDouble();
            int length = digestBytes.length;

            for (int i = 0; i < length; ++i) {
                byte b = digestBytes[i];
                // Maps the signed byte into 0..255, e.g. byte -1 becomes 255 and prints as ff,
                // while byte 10 stays 10.
                int value = b < 0 ? b + 256 : b;
                noOpDouble();
                // Integer.toHexString gives a single digit below 16 (10 gives a), so in that case
                // a decoded prefix string is appended before the digit.
                if (value < 16) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(Integer.toHexString(value));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            noOpDouble();
            e.printStackTrace();
            // Callers then hash to an empty string instead of failing, so a signature field can
            // end up empty.
            return "";
        }
    }

    /**
     * 将参数写入JSON，按排序后的 key、value 拼接并计算MD5（转大写），作为签名字段写回JSON
     */
    public static String buildSignedJson(String appId, String action, String sceneName, String host, int id) {
        // Unlike the other builders, this hash input includes keys. Each entry adds its key, a
        // decoded separator, its value and a second decoded separator, and a decoded suffix closes
        // the string before hashing; the hex is then upper-cased. For k1=v1 and k2=v2 the input
        // reads k1 S1 v1 S2 k2 S1 v2 S2 S3. The first field comes from AdManager2, not from a
        // parameter.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppIdOrDefault());
            noOpDouble();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
            noOpDouble();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            // Entries are taken in the iteration order of the map JsonUtils.toSortedMap returns;
            // any change in that order changes the sign.
            Map<String, String> map = JsonUtils.toSortedMap(json);
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                noOpDouble();
                builder.append(entry.getKey())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            noOpDouble();
            String sign = md5Hex(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                    .toUpperCase();
            // The sign is added only after hashing, so it never feeds its own hash input.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (Throwable ignored) {
            // Any failure returns the JSON built so far, possibly without the sign field.
            return json.toString();
        }
        noOpDouble();
        return json.toString();
    }

    /**
     * True when the first decoded property is non-empty and the second parses to a port other than
     * -1; a missing port falls back to a decoded default string. Integer.parseInt throws
     * NumberFormatException on non-numeric text, and nothing here catches it, so it reaches the
     * calling builder's catch.
     */
    private static boolean isProxySet() {
        String ip = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String port = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int portInt = Integer.parseInt(port == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : port);
        noOpDouble();
        return !TextUtils.isEmpty(ip) && portInt != -1;
    }

    private static boolean hasActiveInterface() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // noOpDouble always returns a nonzero constant, so only hasMoreElements ends the loop.
            while (noOpDouble() != 0 && networkInterfaces.hasMoreElements()) {
                NetworkInterface next = networkInterfaces.nextElement();
                // An interface counts only when it is up, has at least one address, and its name
                // equals one of two decoded names.
                if (next.isUp()) {
                    if (next.getInterfaceAddresses().size() != 0) {
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(next.getName())
                                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(next.getName())) {
                            noOpDouble();
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // A SocketException or any other failure while scanning is treated as no match.
            return false;
        }
        noOpDouble();
        return false;
    }

    private static boolean isVpnActive() {
        // Both checks always run, even when the interface check already matched, and either one
        // being true makes the result true.
        boolean hasInterface = hasActiveInterface();
        noOpDouble();
        boolean hasTransport = hasVpnTransport(AdManager2.getInstance().getContext());
        return hasInterface || hasTransport;
    }

    private static boolean hasVpnTransport(Context context) {
        try {
            // A null manager, or null capabilities for a network, throws NullPointerException. The
            // catch below turns that into false, which also ends the scan of the remaining
            // networks.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            noOpDouble();
            Network[] allNetworks = cm.getAllNetworks();
            int length = allNetworks.length;
            for (int i = 0; i < length; i++) {
                Network net = allNetworks[i];
                NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                // 4 即 NetworkCapabilities.TRANSPORT_VPN
                if (caps.hasTransport(4)) {
                    noOpDouble();
                    return true;
                }
            }
        } catch (Throwable ignored) {}
        noOpDouble();
        return false;
    }


    /**
     * Mutates jsonObject in place in two stages. First, one decoded field, if present, is read as
     * a string, Base64-encoded and stored under a decoded key, and a decoded key is removed. Then
     * up to three decoded fields are collected, joined by StringUtils2.buildQuery and
     * Base64-encoded into one field, and the three source keys are removed. Absent fields are
     * skipped, and when none of the three exists the second stage stops early.
     */
    private static void addSignature(JSONObject jsonObject) {
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            noOpDouble();
            String params = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // Base64.DEFAULT wraps output every 76 characters and ends it with a newline. trim
                // strips only leading and trailing whitespace, so long inputs keep their internal
                // line breaks.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                noOpDouble();
            }
        }

        // A HashMap has no fixed iteration order, so the order of pairs in the query depends on
        // how buildQuery treats the map.
        Map<String, String> p = new HashMap<>();
        noOpDouble();
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        noOpDouble();
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        if (p.isEmpty()) {
            noOpDouble();
            return;
        }

        String query = StringUtils2.buildQuery(p);
        if (!TextUtils.isEmpty(query)) {
            try {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
                // If the put fails, the three source fields stay in place and no combined field is
                // written.
                return;
            }
            noOpDouble();
        }
    }

    /**
     * Accepts a JSONObject, which is modified in place; a JSON string, which is parsed; or
     * anything else including null, which starts an empty object. Country and language come from
     * the default Locale only when absent, while the app id and server time always overwrite. A
     * JSONException, for example from an unparsable string, yields null; other exceptions
     * propagate.
     */
    public static String buildBasicParams(Object params) {
        JSONObject jsonObject;
        try {
            if (params instanceof JSONObject) {
                noOpDouble();
                jsonObject = (JSONObject) params;
            } else if (params instanceof String) {
                jsonObject = new JSONObject((String) params);
            } else {
                noOpDouble();
                jsonObject = new JSONObject();
            }

            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }
            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            }
            noOpDouble();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getDefaultAppId());
            // Concatenating with an empty string stores the time as a string, not a number.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AdBootstrap.getServerTime());
            addSignature(jsonObject);
            noOpDouble();
            // This decoded key is removed before values are gathered, so whatever it held does not
            // enter the hash input.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            noOpDouble();
            Map<String, String> sorted = JsonUtils.toSortedMap(jsonObject);
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                builder.append(entry.getValue());
            }
            noOpDouble();
            // The sign hashes all values concatenated without keys, in map order, followed by the
            // app key; with values a and b and app key K the hashed string is abK, with no
            // separators.
            String keySigned = md5Hex(builder.append(AdManager2.getInstance().getAppKey()).toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keySigned);
        } catch (JSONException e) {
            return null;
        }
        noOpDouble();
        return jsonObject.toString();
    }

    /**
     * Follows the same steps as buildBasicParams but also adds channel, version name, SDK name,
     * token, and VPN and proxy flags before signing. Blank strings from AdManager2 or DeviceUtils2
     * are stored as empty strings. Any exception is printed and the object built so far is
     * returned, possibly without the sign; only an input string that fails to parse gives an empty
     * result.
     */
    public static String buildFullParams(Object params) {
        JSONObject jsonObject = null;
        try {
            noOpDouble();
            if (params instanceof JSONObject) {
                jsonObject = (JSONObject) params;
            } else if (params instanceof String) {
                jsonObject = new JSONObject((String) params);
            } else {
                noOpDouble();
                jsonObject = new JSONObject();
            }

            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }
            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            }
            noOpDouble();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getDefaultAppId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AdBootstrap.getServerTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getConfigChannel()) ? "" : AdManager2.getInstance().getConfigChannel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(DeviceUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : DeviceUtils2.getVersionName(AdManager2.getInstance().getContext()));
            noOpDouble();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
            // optString reads an absent field as an empty string; the cached channel is stored
            // only when this value differs from the decoded constant.
            String sdkType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkType)) {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getCachedChannel()) ? "" : AdManager2.getInstance().getCachedChannel());
            }
            // Flags are stored as integers 1 or 0 and become part of the signed values.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive() ? 1 : 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isProxySet() ? 1 : 0);
            noOpDouble();
            addSignature(jsonObject);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                noOpDouble();
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Map<String, String> sorted = JsonUtils.toSortedMap(jsonObject);
            noOpDouble();
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                builder.append(entry.getValue());
            }
            builder.append(AdManager2.getInstance().getAppKey());
            noOpDouble();
            String keySigned = md5Hex(builder.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keySigned);
            noOpDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        return "";
    }

    /**
     * Same sequence, error handling and signing scheme as buildFullParams, except that the app id
     * comes from getAppIdOrDefault and the channel from getChannel instead of getConfigChannel.
     */
    public static String buildLiteParams(Object params) {
        JSONObject jsonObject = null;
        try {
            noOpDouble();
            if (params instanceof JSONObject) {
                jsonObject = (JSONObject) params;
            } else if (params instanceof String) {
                jsonObject = new JSONObject((String) params);
            } else {
                jsonObject = new JSONObject();
            }

            noOpDouble();
            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            }
            if (!jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
            }
            noOpDouble();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getAppIdOrDefault());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AdBootstrap.getServerTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getChannel()) ? "" : AdManager2.getInstance().getChannel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(DeviceUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : DeviceUtils2.getVersionName(AdManager2.getInstance().getContext()));
            noOpDouble();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
            String sdkType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkType)) {
                noOpDouble();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isBlank(AdManager2.getInstance().getCachedChannel()) ? "" : AdManager2.getInstance().getCachedChannel());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive() ? 1 : 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isProxySet() ? 1 : 0);
            noOpDouble();
            addSignature(jsonObject);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                noOpDouble();
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Map<String, String> sorted = JsonUtils.toSortedMap(jsonObject);
            noOpDouble();
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                builder.append(entry.getValue());
            }
            builder.append(AdManager2.getInstance().getAppKey());
            noOpDouble();
            String keySigned = md5Hex(builder.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keySigned);
            noOpDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        noOpDouble();
        return "";
    }

    /**
     * Returns a fixed nonzero constant. Every other call in this class discards the result, except
     * the loop test in hasActiveInterface, where the value is always nonzero.
     */
    public static double noOpDouble() {
        double mockDouble = 0.057826131389937085;
        return mockDouble;
    }
}
