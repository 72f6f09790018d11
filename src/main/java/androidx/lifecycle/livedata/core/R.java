package androidx.lifecycle.livedata.core;

public final class R {
    private R() {
    }

    public static boolean vnogfjmso0() {
        return false;
    }
}
