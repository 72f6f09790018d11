package androidx.emoji2;

public final class R {
    private R() {
    }

    public static float qhlcpvsuw0(long id) {
        return 0.38249683F;
    }
}
