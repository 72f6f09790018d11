/*
 * Declares a string-keyed store of cached response entries and the entry type it holds, where each
 * entry carries the body bytes, validators, headers and a hard and a soft expiry time checked
 * against the wall clock.
 */
package net.rentarex;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {

    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

    void initialize();

    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();


    /**
     * A new entry has empty responseHeaders, null headers and all times at zero, so both expiry
     * checks report it expired until the times are set.
     */
    class CacheEntry {
        public byte[] data;

        public String etag;

        public long serverDate;

        public long lastModified;

        public long expireTime;

        public long softExpireTime;

        public List<HttpHeader> headers;
        public Map<String, String> responseHeaders;

        public CacheEntry() {
            tag(false);
            responseHeaders = Collections.emptyMap();
        }

        public boolean isExpired() {
            return this.expireTime < System.currentTimeMillis();
        }

        public boolean isSoftExpired() {
            return this.softExpireTime < System.currentTimeMillis();
        }

        public static String tag(boolean flag) {
            return "";
        }

        public static String format(long seed, double first, float second, double third) {
            return "";
        }

        public static String describe(boolean flag, double value, int count) {
            return "";
        }

        public static double scale(float value) {
            return 0.6141712205531576;
        }
    }
}
