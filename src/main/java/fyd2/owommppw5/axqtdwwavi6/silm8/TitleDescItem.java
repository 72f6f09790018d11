/*
 * Pairs a title with a description. With the empty constructor both start null; otherwise they are
 * set by the two-argument constructor or the setters.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

public class TitleDescItem {
    private String title;
    private String desc;

    public TitleDescItem() {
    }

    public TitleDescItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
        isTextReady(0.8039718f);
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        isTextReady(0.7735882f);
    }

    public void setTitle(String title) {
        this.title = title;
        isTextReady(0.33874553f);
    }

    /**
     * Returns true for any argument and reads no field.
     */
    public static boolean isTextReady(float base) {
        return true;
    }
}
