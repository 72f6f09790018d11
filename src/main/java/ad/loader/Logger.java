package ad.loader;

public final class Logger {

    public static void log(String text) {
    }
}
