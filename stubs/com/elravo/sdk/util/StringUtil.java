// Stand-in for the Noah ad SDK's string helper (plug-in SDK com.elravo.sdk.util.StringUtil).
package com.elravo.sdk.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
