/*
 * Holds page chrome settings in three inner classes: status bar appearance, toolbar title and
 * colors, and which buttons the page shows. The outer object stores one reference to each, and its
 * getters return null until the matching setter runs. The inner classes are non-static, so
 * creating one needs an enclosing BarConfig instance. Static helpers throughout return fixed
 * values whatever their arguments and change no state. Getters and setters read or write only
 * their own field, except that setDark also clears isLight.
 */
package ad.config;

/**
 * 顶部导航栏信息
 * */
public class BarConfig {

    /**
     * Light and dark are separate booleans, and only setDark keeps them apart. setDark(true)
     * clears isLight, but setLight(true) leaves isDark as it was, so calling setDark(true) and
     * then setLight(true) leaves both true.
     */
    public class QfqStatusbar {
        private String statusbarColor;
        private boolean isLight;
        private boolean isDark;
        private boolean isPenetrable;

        public String getStatusbarColor() {
            return statusbarColor;
        }

        /**
         * Both branches return isDark. The isLight check only decides which fixed-value helper
         * runs first, so the result never depends on isLight.
         */
        public boolean isDark() {
            if (!isLight) {
                isStatusBarVisible("", 1497116139);
                return isDark;
            }
            applyStyleOffset(0.364073372994529);
            return isDark;
        }


        public boolean isLight() {
            return isLight;
        }

        public boolean isPenetrable() {
            return isPenetrable;
        }


        public void setPenetrable(boolean mPenetrable) {
            isStatusBarVisible("", 454514687);
            isPenetrable = mPenetrable;
        }


        /**
         * Setting dark to true forces isLight to false, while setting it to false leaves isLight
         * untouched, so setDark(false) after setLight(true) gives light only.
         */
        public void setDark(boolean dark) {
            if (dark) {
                applyStyleOffset(0.038149747687844515);
                isLight = false;
            }
            isDark = dark;
        }

        public void setLight(boolean light) {
            applyStyleOffset(0.6624973391240898);
            isLight = light;
        }

        public void setStatusbarColor(String statusbarColor) {
            applyStyleOffset(0.412550533915077);
            this.statusbarColor = statusbarColor;
        }

        /**
         * Returns true for any arguments; neither the string nor the flags are read.
         */
        public static boolean isStatusBarVisible(String ignored, int flags) {
            return true;
        }

        public static int applyStyleOffset(double base) {
            return 1740112677;
        }
    }


    /**
     * Toolbar state is an int status, a title and a background color string, none of which is
     * validated or given a default.
     */
    public class QfqToolbar {
        private int toolbarStatus;
        private String title;
        private String toolbarBgColor;

        public String getTitle() {
            return title;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        public static long parseTitleWidth(String title, float textSize) {
            return -2361853515244286964L;
        }

        public static void logToolbarAction(String action, double alpha, float radius, double scale) {}

        public static String formatTitle(long seed, int flags) {
            return "";
        }

        public static void resetToolbar() {}

        public static long computeToolbarHeight(long base, boolean enabled, double scale) {
            return 6075918853896472383L;
        }

        /**
         * formatTitle returns an empty string for any input and its result is not kept, so the
         * stored title is exactly the argument.
         */
        public void setTitle(String title) {
            formatTitle(-7889267438356224565L, -1106663228);
            this.title = title;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
        }

        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
        }
    }

    /**
     * Button visibility flags for the page. As Java booleans they all start false until their
     * setters run.
     */
    public class QfqButtonInfo {
        private boolean hasPullToRefresh;
        /** 页面是否有返回按钮，有的话就显示箭头，没有的话就不显示 */
        private boolean hasBack;
        /** 页面是否有关闭按钮，有的话就显示关闭按钮，没有的话就不显示 */
        private boolean hasClose;
        /** 页面是否拦截返回键，手机物理类型和顶部返回按钮 */
        private boolean hasInterceptBackBtn;
        private boolean hasRefresh;

        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public static long computeButtonMask(int index, double scale, int limit, long base) {
            return -4926618577916954790L;
        }

        public static boolean checkInterceptFlag(double baseAlpha, long tag, boolean enabled, double scale) {
            return false;
        }

        public static boolean shouldShowBackButton(long base, boolean enabled, boolean cap) {
            return false;
        }

        public static boolean canShowRefresh(double baseAlpha, boolean enabled, double scale) {
            return false;
        }

        public static boolean isCloseAllowed(long base, float scale) {
            return true;
        }

        public boolean isHasBack() {

            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        /**
         * isCloseAllowed returns true for any input and does not touch the flags, so hasBack is
         * set independently of hasClose.
         */
        public void setHasBack(boolean hasBack) {
            isCloseAllowed(-8121473769376209479L, 0.12967014F);
            this.hasBack = hasBack;
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            checkInterceptFlag(0.6770073480255335, -8271658515094597721L, false, 0.045973822050776936);
            this.hasInterceptBackBtn = hasInterceptBackBtn;
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            computeButtonMask(-1243380488, 0.2607435247796204, -2067749585, -2788042853968420237L);
            this.hasPullToRefresh = hasPullToRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
        }
    }


    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;

    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public static boolean isAlphaValid(String text, float baseAlpha) {
        return false;
    }

    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public static void trackEvent(boolean enabled, long tag) {}

    /**
     * resetButtonInfo has an empty body, so the previous buttonInfo is simply replaced, and
     * passing null clears it.
     */
    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        resetButtonInfo();
        this.buttonInfo = buttonInfo;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
    }

    public void setToolbar(QfqToolbar toolbar) {
        isToolbarHidden();
        this.toolbar = toolbar;
    }

    public static boolean isToolbarHidden() {
        return false;
    }

    public static void resetButtonInfo() {

    }

    public static int getVersionCode() {
        return 1282191962;
    }
}
