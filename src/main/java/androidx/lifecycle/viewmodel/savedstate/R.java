package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }

    public static void kwbcleqty0(boolean enabled, double ratio) {
    }

    public static long skpv0(boolean enabled, int count, boolean flag, String name) {
        return -5076839956964473130L;
    }

    public static void vgucs0() {
    }

    public static final class id {
        public static final int view_tree_saved_state_registry_owner = 2131298700;
        public static final int view_tree_view_model_store_owner = 2131298701;

        private id() {
        }

        public static long uactanjp0(int count) {
            return 1099715564789441857L;
        }

        public static long ygohwwiij0(double ratio) {
            return 411418868193803245L;
        }
    }
}
