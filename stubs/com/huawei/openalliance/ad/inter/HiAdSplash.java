// Stand-in for the Huawei ads SDK's com.huawei.openalliance.ad.inter.HiAdSplash: a blank splash is always available.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    private static final HiAdSplash instance = new HiAdSplash();

    public static HiAdSplash getInstance(Context context) {
        return instance;
    }

    public void setSloganDefTime(int time) {
    }

    public boolean isAvailable(AdSlotParam param) {
        return true;
    }
}
