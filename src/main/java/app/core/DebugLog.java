/*
 * Static logging entry points in a class that cannot be instantiated. Calls return at once and
 * leave their arguments unread, so debug output needs no guard at call sites.
 */
package app.core;

/**
 * 调试日志类（各输出方法目前为空实现）
 */
public final class DebugLog {

    // 调试开关
    private static final boolean DEBUG = false;

    // 日志消息最大长度
    private static final int MAX_LENGTH = 127;

    /**
     * Private, so the class is used only through its static methods.
     */
    private DebugLog() {
        // 私有构造，防止实例化
    }

    /**
     * 截断消息长度（保证在 MAX_LENGTH 内）
     */
    private static String truncate(String msg) {
        return (msg.length() > MAX_LENGTH) ? msg.substring(0, MAX_LENGTH - 1) : msg;
    }

    public static void trace(String msg) {

    }

    public static void log(String msg, Object value) {

    }

    public static void logDetailed(String msg, Object arg1, Object arg2, Object arg3) {

    }

    public static void logPair(String msg, Object arg1, Object arg2) {
    }

    public static void flush() {

    }
}
