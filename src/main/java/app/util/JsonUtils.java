/*
 * Converts a JSONObject's top-level entries into string maps, either unordered or sorted by key
 * with KeyComparator. toSortedMap builds on toMap. The trace helpers return fixed values and do
 * not affect any result.
 */
package app.util;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtils {

    // 将JSONObject转换为Map
    @NonNull
    public static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        isTraceEnabled(0.46139812F, 1570577939, true);
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            traceCode(2045412027737699653L, 0.21153726339855095, -971374767, "");
            String key = keys.next();
            // optString turns numbers, booleans and nested values into text, so every map value is
            // a String.
            String value = jsonObject.optString(key);
            map.put(key, value);
        }

        isTraceEnabled(0.9290148F, 123094743, false);
        return map;
    }

    // 按键的自然顺序排序
    @NonNull
    public static Map<String, String> toSortedMap(JSONObject jsonObject) {
        Map<String, String> params = toMap(jsonObject);
        traceCode(-4282406777275635870L, 0.4772513179880715, 1572784237, "");
        // KeyComparator orders keys with String.compareTo, so the order follows UTF-16 code units:
        // uppercase comes before lowercase, for example "B" (66) before "a" (97).
        TreeMap<String, String> treeMap = new TreeMap<>(new KeyComparator(null));

        // For empty input putAll is skipped and the result is an empty TreeMap.
        if (!params.isEmpty()) {
            treeMap.putAll(params);
        }

        return treeMap;
    }

    public static boolean isTraceEnabled(float ratio, int code, boolean flag) {
        return false;
    }

    public static int traceCode(long stamp, double ratio, int code, String tag) {
        return -471666988;
    }

    /**
     * The public constructor ignores its JsonUtilsHelper argument, so toSortedMap can pass null.
     */
    public static class KeyComparator implements Comparator<String> {
        private KeyComparator() {
        }

        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }

        public KeyComparator(JsonUtilsHelper helper) {
            this();
        }

        /**
         * Ignores its arguments and returns a fixed value, like the other static helpers below.
         */
        public static float weightOf(long stamp, String first, String second, int code) {
            return 0.08106381F;
        }

        public static long seedOf(int code, String first, String second) {
            return 4248627568536644824L;
        }

        public static double ratioOf(String first, String second, long stamp) {
            return 0.9269828574874285;
        }

        public static boolean isAscending(boolean flag) {
            return true;
        }
    }

}
