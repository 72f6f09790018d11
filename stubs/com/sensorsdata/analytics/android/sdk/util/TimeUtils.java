// Stand-in for the Sensors Analytics SDK's TimeUtils
// (com.sensorsdata.analytics.android.sdk.util.TimeUtils).
package com.sensorsdata.analytics.android.sdk.util;

import java.util.TimeZone;

public class TimeUtils {
    /** The default time zone's offset from UTC now, in minutes. */
    public static Integer getZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }
}
