/*
 * Holds one action banner's title, description, icon, subtitle, action code and link settings. The
 * static key helper returns one fixed value.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

public class ActionBanner {
    public int id;
    public String title;
    public String desc;
    public String icon;
    public int action;
    public String subtitle;
    public AppLink actionSetting;

    public static long hashActionKey(String position, String finType) {
        return -853820047798340049L;
    }
}
