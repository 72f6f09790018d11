package androidx.localbroadcastmanager;

public final class R {
    private R() {
    }

    public static long dmhfo0() {
        return -3539107108884658365L;
    }

    public static boolean kegbfefh0(double ratio) {
        return true;
    }

    public static boolean swbeeut0() {
        return false;
    }

    public static String ybqd0(boolean enabled, boolean flag, float scale) {
        return "jlisrw";
    }
}
