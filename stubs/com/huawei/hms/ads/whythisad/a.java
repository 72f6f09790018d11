// Stand-in for the Huawei ads SDK's com.huawei.hms.ads.whythisad.a (an obfuscated "why this ad" item, kept by that name).
package com.huawei.hms.ads.whythisad;

public class a {
}
