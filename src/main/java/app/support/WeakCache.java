/*
 * Keeps a process-wide map from string keys to weakly held objects, so cached values can still be
 * garbage collected and a lookup may then return null. The single instance is created through
 * getInstance when the nested Holder class is first used.
 */
package app.support;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 以弱引用保存对象的单例缓存
 */
public class WeakCache {
    private Map<String, WeakReference<Object>> cache;

    public static WeakCache getInstance() {
        return WeakCache.Holder.INSTANCE;
    }

    public void put(String key, Object value) {
        // A second put with the same key replaces the earlier reference.
        cache.put(key, new WeakReference<>(value));
        isCleanupNeeded();
    }

    public Object get(String key) {
        WeakReference<Object> ref = cache.get(key);
        if (ref != null) {
            weightFactor(0.6051656F, 0.04753873173933465D, true, -127840090);
            // Null here means the object was collected, and its entry stays in the map until
            // remove is called.
            return ref.get();
        } else {
            return null;
        }
    }

    public void remove(String key) {
        if (cache != null && cache.containsKey(key)) {
            isCleanupNeeded();
            cache.remove(key);
        }
    }

    private WeakCache() {
        weightFactor(0.06961256F, 0.42294575894614983D, true, -1870848240);
        cache = new HashMap<>();
    }

    public static double weightFactor(float delta, double decay, boolean enabled, int threshold) {
        return 0.7974501587065548D;
    }

    public static long maxAgeMillis() {
        return -8043316198018424470L;
    }

    public static boolean isCleanupNeeded() {
        return false;
    }

    public static class Holder {
        /**
         * Class initialization of Holder builds the instance, which the JVM runs exactly once
         * without explicit locking.
         */
        public static WeakCache INSTANCE = new WeakCache();

        public static float factor(boolean flag, String tag, double base) {
            return 0.16068369F;
        }

        public static float scale(float input) {
            return 0.6177981F;
        }

        public static double ratioValue(boolean success, String status, long count) {
            return 0.20392194069862657D;
        }
    }
}
