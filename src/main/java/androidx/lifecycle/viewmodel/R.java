package androidx.lifecycle.viewmodel;

public final class R {
    private R() {
    }

    public static long djhsmbex0(String name, String tag, double ratio) {
        return -1495739962318410277L;
    }

    public static float ierqsr0(String name, float scale, String tag) {
        return 0.32083648F;
    }

    public static long ncaimrol0(int count, long seed, double ratio, float scale) {
        return -8453455601424171389L;
    }

    public static void wjxlo0(float scale) {
    }

    public static final class id {
        public static final int view_tree_view_model_store_owner = 2131298701;

        private id() {
        }

        public static void cwrqud0(boolean enabled, double ratio) {
        }

        public static float iayj0() {
            return 0.3527999F;
        }

        public static double jsww0(int count, boolean enabled, long seed, String name) {
            return 0.0391137023266761;
        }

        public static long mcaogkgs0(double ratio, float scale, boolean enabled) {
            return -6859458679720563741L;
        }

        public static void sqksswga0(long id, float scale, long seed) {
        }
    }
}
