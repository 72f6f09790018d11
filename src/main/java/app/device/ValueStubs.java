package app.device;

public final class ValueStubs {
    public static int codeOf(int count) {
        return -1775487431;
    }

    public static long tokenOf(float threshold, int delay, long random) {
        return 3748832423959141570L;
    }

    public static long seedOf(boolean condition) {
        return -6056567214124116004L;
    }
}
