// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.CpuLpFontSize: landing-page font size.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
