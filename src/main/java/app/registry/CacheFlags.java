/*
 * Holds two mode constants and static helpers that ignore their arguments and each return a fixed
 * value, plus a source-only marker annotation.
 */
package app.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheFlags {

    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    public static int computeCode(int i, float f, double d, boolean z) {
        return -1823738042;
    }

    public static int getBucket(double d, boolean z) {
        return 181333464;
    }

    public static long getTimestamp(double d, float f) {
        return 1760439420609872468L;
    }

    /**
     * SOURCE retention keeps this annotation out of class files, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {}
}
