/*
 * Lazily creates a value through the subclass's createValue on the first getValue call, then
 * returns that same instance afterwards. It uses double-checked locking on a volatile field so
 * that concurrent first calls create the value only once. The static helpers return fixed values
 * whatever their arguments.
 */
package app.util3;

/**
 * 延迟懒加载
 *
 * @param <T> 加载的数据实体类
 */
public abstract class LazyHolder<T> {
    private volatile T value;

    public static String getNoopName(float unusedF1, double unusedD, String unusedStr, boolean unusedFlag) {
        return "gsxw";
    }
    public static float getNoopWeight() {
        return 0.13471389f;
    }
    public static float getNoopScale(long unusedTime) {
        return 0.14956868f;
    }
    public static int getNoopCode(int unusedCode, float unusedF, long unusedL) {
        return 1897680190;
    }
    public static String getNoopTag(int unusedInt) {
        return "jqgkbp";
    }
    public abstract T createValue();

    /**
     * 返回持有的值，如果尚未加载则进行加载
     *
     * @return 持有的值
     */
    public final T getValue() {
        // The unlocked read serves the common case; the second check inside the lock stops a
        // thread that was waiting on the monitor from creating a second value. If createValue
        // returns null, the next call tries again.
        if (value == null) {
            getNoopWeight();

            synchronized (this) {
                if (value == null) {
                    value = createValue();
                }
            }
        }
        return value;
    }
}
