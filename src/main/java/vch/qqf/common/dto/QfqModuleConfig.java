/*
 * A bottom tab as Gson reads it from the navigation config: name, title, page URL, action, an
 * extra map, icon images and colors, and display switches. supportPreloading distinguishes unset
 * from yes and no, and tmpPos is filled in later, apart from the config.
 */
package vch.qqf.common.dto;

import java.util.Map;

/**
 * One bottom-navigation entry, read by Gson from the navigation config.
 */
public class QfqModuleConfig {
    private String name;
    private String title;
    private String url;
    private int action;
    /**
     * Gson fills an Object-typed map with its generic types, so a JSON number such as 3 arrives as
     * the Double 3.0 and a nested object arrives as a map.
     */
    private Map<String, Object> ext;
    private boolean protruding;
    private boolean darkTheme;
    private boolean showTabDot;
    private boolean useIconTint;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    // -1 when the config does not say.
    private int supportPreloading = -1;
    // Position in the tab bar, set when the tabs are built.
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 1 makes the tab act as a button that opens its page instead of showing a fragment.
     */
    public int getAction() {
        return action;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    /**
     * Gson builds this class through its default constructor, which runs the -1 initializer, so a
     * key absent from the JSON leaves -1.
     */
    public int getSupportPreloading() {
        return supportPreloading;
    }

    public void setSupportPreloading(int supportPreloading) {
        this.supportPreloading = supportPreloading;
    }

    /**
     * True only for exactly 1, so both -1 (unset) and 0 count as not preloading.
     */
    public boolean isSupportPreloading() {
        return supportPreloading == 1;
    }

    /**
     * Gson skips transient fields, so this is 0 until setTmpPos runs.
     */
    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
