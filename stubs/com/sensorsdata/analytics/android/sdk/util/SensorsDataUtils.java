// Stand-in for the Sensors Analytics SDK's SensorsDataUtils
// (com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils): reads the SIM operator name.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SensorsDataUtils {
    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getSimOperatorName();
    }
}
