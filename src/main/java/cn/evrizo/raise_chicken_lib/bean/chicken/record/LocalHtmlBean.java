/*
 * Holds a title, content, url, icon url and icon drawable as plain mutable fields with no checks.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.graphics.drawable.Drawable;

public class LocalHtmlBean {

    private String title;
    private String content;
    private String url;
    private String iconUrl;
    /**
     * toString omits the drawable and prints only the four string fields.
     */
    private Drawable iconDrawable;

    public String getContent() {
        return content;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
        tagOf(-4144824422539017251L, false, true);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        tagOf(-8022369305452681219L, false, false);
    }

    public static String tagOf(long ratio, boolean testMode, boolean clampFlag) {
        return "jjj";
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        tagOf(-3129089599112274918L, true, false);
    }

    public void setTitle(String title) {
        this.title = title;
        tagOf(-8873557455370005168L, true, true);
    }

    public void setUrl(String url) {
        this.url = url;
        tagOf(3685411036593669147L, true, false);
    }

    @Override
    public String toString() {
        return "LocalHtmlBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
