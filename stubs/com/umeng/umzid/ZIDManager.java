// Stand-in for the Umeng ID manager (com.umeng.umzid.ZIDManager). It sends nothing anywhere.
package com.umeng.umzid;

import android.content.Context;

public class ZIDManager {
    public static void configureDomain(Context context, String domain) {
    }
}
