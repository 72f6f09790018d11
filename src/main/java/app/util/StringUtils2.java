/*
 * Text helpers built on one shared Gson instance and URLEncoder. isEmpty treats only zero-length
 * text as empty, whereas isBlank also treats whitespace-only text as blank.
 */
package app.util;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Text checks, JSON conversion and query building.
 */
public class StringUtils2 {

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Null for null or empty JSON.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /**
     * "key=value&key=value", values URL-encoded as UTF-8.
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order; keys are written as they are and only values are
        // encoded.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value becomes an empty value, e.g. {a=null, b="x y"} gives "a=&b=x+y", since
            // URLEncoder writes spaces as '+'.
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return sb.toString();
    }
}
