package androidx.cardview;

public final class R {
    private R() {
    }

    public static double bhwrt0(String name, boolean enabled, long id, String tag) {
        return 0.14545685698592525;
    }

    public static float ewgwtgtlbc0(boolean enabled, String name, boolean flag) {
        return 0.6957943F;
    }

    public static String vdqeeboyyu0(boolean enabled, boolean flag) {
        return "jsdrpsqf";
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968712;
        public static final int cardCornerRadius = 2130968713;
        public static final int cardElevation = 2130968714;
        public static final int cardMaxElevation = 2130968716;
        public static final int cardPreventCornerOverlap = 2130968717;
        public static final int cardUseCompatPadding = 2130968718;
        public static final int cardViewStyle = 2130968719;
        public static final int contentPadding = 2130968820;
        public static final int contentPaddingBottom = 2130968821;
        public static final int contentPaddingLeft = 2130968822;
        public static final int contentPaddingRight = 2130968823;
        public static final int contentPaddingTop = 2130968824;

        private attr() {
        }

        public static double bgksdx0() {
            return 0.8639082794407453;
        }

        public static int bhuilh0() {
            return 1555066728;
        }

        public static int btylelj0(double ratio, float scale, long id, long seed) {
            return -929544339;
        }

        public static double iwvurjxr0() {
            return 0.41528745459237304;
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099753;
        public static final int cardview_light_background = 2131099754;
        public static final int cardview_shadow_end_color = 2131099755;
        public static final int cardview_shadow_start_color = 2131099756;

        private color() {
        }

        public static long ttjsr0() {
            return -382035951750043002L;
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165316;
        public static final int cardview_default_elevation = 2131165317;
        public static final int cardview_default_radius = 2131165318;

        private dimen() {
        }

        public static double octhj0(int index, String name, double ratio, int count) {
            return 0.9146961977891898;
        }

        public static void poio0(double ratio, int count, boolean enabled) {
        }

        public static void sfblmxia0(long id) {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886103;
        public static final int CardView = 2131886316;
        public static final int CardView_Dark = 2131886317;
        public static final int CardView_Light = 2131886318;

        private style() {
        }

        public static int ciw0(float scale, double ratio, boolean enabled) {
            return 1340041424;
        }

        public static void ipjvvwa0(double ratio, String name, double factor, float scale) {
        }

        public static String yvttntsxm0(String name) {
            return "ysk";
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = new int[]{
                16843071,
                16843072,
                2130968712,
                2130968713,
                2130968714,
                2130968716,
                2130968717,
                2130968718,
                2130968820,
                2130968821,
                2130968822,
                2130968823,
                2130968824
        };

        private styleable() {
        }

        public static int hvnptw0(double ratio, float scale) {
            return -554322747;
        }

        public static void qkxlvauq0() {
        }

        public static boolean twsdruepal0() {
            return true;
        }

        public static long wmfrig0() {
            return -6370262852981124669L;
        }
    }
}
