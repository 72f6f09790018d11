/*
 * Describes a link target by name, URL and package name, with a JSON object for extra data. Gson
 * fills packageName from the JSON key "package", because that word is reserved in Java. Every
 * static helper here returns a fixed constant and ignores its arguments.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

//信息类
public class AppLink {
    public String name;
    public String url;
    @SerializedName("package")
    public String packageName;
    public JSONObject ext;

    public static long encodeLinkSeed(float base, int sectorid) {
        return -6274018053354222510L;
    }

    public static long pickLinkWeight(double orgin, boolean content, boolean method) {
        return 7878628962448444858L;
    }

    /**
     * Returns true for any input, including null.
     */
    public static boolean isValidPackage(String params) {
        return true;
    }

    public static float defaultLinkScale() {
        return 0.7175196f;
    }

    public static double computeLinkRatio(double degree, int min, boolean version) {
        return 0.5980225460834045;
    }
}
