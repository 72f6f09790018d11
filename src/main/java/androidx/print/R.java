package androidx.print;

public final class R {
    private R() {
    }

    public static String dkv0(double ratio, int count, String name, boolean enabled) {
        return "ybe";
    }

    public static String ufdr0(int count, boolean enabled) {
        return "woga";
    }

    public static String wlvix0(float width, float height) {
        return "qxcsjabo";
    }

    public static String yfneljf0(double ratio, long id, boolean enabled, float scale) {
        return "xoijcyudh";
    }
}
