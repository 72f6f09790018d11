package androidx.lifecycle.runtime;

public final class R {
    private R() {
    }

    public static String alc0() {
        return "mrucfx";
    }

    public static double bfjjmvm0() {
        return 0.36774533422682554;
    }

    public static int lxpj0(float scale, float factor, String name, boolean enabled) {
        return 1619845695;
    }

    public static void nqupcyj0(double ratio, boolean enabled, float scale, int count) {
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131298699;

        private id() {
        }

        public static float enbc0(boolean enabled, long id) {
            return 0.15709019F;
        }

        public static int jmnfcclqx0(float scale, boolean enabled, int count, long seed) {
            return 1894086295;
        }

        public static boolean wmihbsxr0(long id, double ratio, int count) {
            return false;
        }

        public static double xxwdddffor0() {
            return 0.8577584502879996;
        }

        public static float ywgwdtqij0() {
            return 0.4805742F;
        }
    }
}
