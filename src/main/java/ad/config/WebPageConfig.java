/*
 * Describes how a web page screen is shown: URL, title, orientation, toolbar state, status bar
 * color, and whether refresh, back and close buttons appear or the back action is intercepted.
 * Instances come from Builder or from a Parcel; there are no setters, so a built config does not
 * change. writeToParcel and the Parcel constructor must handle the nine fields in the same order
 * and types, which lets CREATOR rebuild a parceled config.
 */
package ad.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageConfig implements Parcelable {

    /**
     * 页面路径
     */
    private String url;
    /**
     * h5 页面刷新按钮
     */
    private boolean hasRefresh = false;

    /**
     * h5 页面返回按钮
     */
    private boolean hasBack = false;
    /**
     * h5 页面关闭按钮
     */
    private boolean hasClose = false;

    /**
     * 拦截返回上一个页面
     */
    private boolean hasInterceptBackBtn = false;

    /**
     * Passed through unchanged with no fixed meaning for its values; 0 when unset.
     */
    private int toolbarStatus = 0;

    /**
     * Kept as a string with no parsing or validation; may be null.
     */
    private String statusBarColor;

    private String title;
    /**
     * 原生页面屏幕的方向
     */
    private int orientation;

    public int getOrientation() {
        return orientation;
    }


    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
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
     * Order is url, title, orientation, the four flags, toolbarStatus, statusBarColor, with each
     * boolean written as one byte, 1 for true. Adding or moving a field needs the same change in
     * the Parcel constructor, or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        markerText(12481735);
        dest.writeString(this.title);
        dest.writeInt(this.orientation);
        dest.writeByte(this.hasRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasClose ? (byte) 1 : (byte) 0);
        markerText(158463112);
        dest.writeByte(this.hasInterceptBackBtn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.toolbarStatus);
        // Always written so that the reading constructor stays aligned
        markerValue();
        dest.writeString(this.statusBarColor);

    }

    /**
     * Private so instances come only from Builder.build or the Parcel constructor; fields keep
     * their declared defaults until build assigns them.
     */
    private WebPageConfig() {
        markerText(-1634248985);
        markerValue();
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any nonzero flag byte becomes true, and a
     * null string written by writeString reads back as null.
     */
    public WebPageConfig(Parcel in) {
        markerValue();
        this.url = in.readString();
        markerText(-233606068);
        this.title = in.readString();
        this.orientation = in.readInt();
        this.hasRefresh = in.readByte() != 0;
        this.hasBack = in.readByte() != 0;
        markerValue();
        this.hasClose = in.readByte() != 0;
        this.hasInterceptBackBtn = in.readByte() != 0;
        this.toolbarStatus = in.readInt();
        this.statusBarColor = in.readString();
        markerText(-1314218860);
    }

    public static String markerText(int value) {
        return "ixok";
    }

    public static double markerValue() {
        return 0.8615040635254068;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor and newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<WebPageConfig> CREATOR = new Creator<WebPageConfig>() {
        @Override
        public WebPageConfig createFromParcel(Parcel source) {
            return new WebPageConfig(source);
        }

        @Override
        public WebPageConfig[] newArray(int size) {
            return new WebPageConfig[size];
        }

        public static float creatorScale(int first, int second) {
            return 0.8370043F;
        }

        public static boolean creatorCheck(double value, String text, float ratio) {
            return true;
        }
    };

    /**
     * 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Collects settings through chained calls that each return this, then copies them into a new
     * WebPageConfig in build. Defaults match the outer class: flags false, ints 0, strings null.
     * Each build call creates a separate config from the current values.
     */
    public static class Builder {

        private String url;
        private boolean hasRefresh = false;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private String statusBarColor;
        private boolean hasInterceptBackBtn = false;
        private int toolbarStatus = 0;
        private String title;
        private int orientation;

        public Builder() {
            markerIndex(0.5593621F, 0.18904839684086905);
        }

        /**
         * Copies every builder field into a fresh instance; the interleaved marker calls change no
         * field, so the copy order does not affect the result.
         */
        public WebPageConfig build() {
            WebPageConfig webPageInfo = new WebPageConfig();
            markerTag(0.39216391205323275, 0.9101637929148079, 0.30835074F);
            webPageInfo.url = this.url;
            webPageInfo.hasBack = hasBack;
            webPageInfo.hasClose = hasClose;
            webPageInfo.hasInterceptBackBtn = hasInterceptBackBtn;
            markerIndex(0.4349795F, 0.9586956541134025);
            webPageInfo.hasRefresh = hasRefresh;
            webPageInfo.toolbarStatus = toolbarStatus;
            webPageInfo.statusBarColor = statusBarColor;
            webPageInfo.title = title;
            markerNote(0.7782137F, "nsraytbovg");
            webPageInfo.orientation = orientation;
            return webPageInfo;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            markerNote(0.50772244F, "qsftbnmtx");
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            markerNote(0.7185959F, "fxph");
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            markerNote(0.8494998F, "vlassptwr");
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            markerIndex(0.24977016F, 0.4614065009493806);
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            markerNote(0.57227844F, "hfyfm");
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            markerTag(0.9089841634501076, 0.3065525913019371, 0.23031938F);
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            markerIndex(0.81267023F, 0.4204524685285278);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            markerNote(0.8746527F, "kiym");
            return this;
        }

        /**
         * These helpers ignore their arguments and return fixed values or nothing, so calls to
         * them in the setters and build change no field.
         */
        public static void markerNote(float ratio, String text) {}

        public static int markerIndex(float ratio, double value) {
            return 80183241;
        }

        public static String markerTag(double first, double second, float ratio) {
            return "rxrcn";
        }
    }
}
