package app.device;

public final class FlagStubs {
    public static void logMessage(String message) {}

    public static boolean flagEnabled(boolean condition, float threshold) {
        return true;
    }

    public static boolean flagDisabled(boolean condition) {
        return false;
    }

    public static String formatKey(String value, long random) {
        return "";
    }
}
