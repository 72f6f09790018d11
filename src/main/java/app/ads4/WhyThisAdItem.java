/*
 * Pairs a reason string with an associated a instance; both are set once in the constructor and
 * afterwards only read through the getters.
 */
package app.ads4;

import com.huawei.hms.ads.whythisad.a;

public class WhyThisAdItem {
    private String reason;
    private a whyThisAd;

    public WhyThisAdItem(String cause, a ad) {
        this.reason = cause;
        this.whyThisAd = ad;
    }

    public a getWhyThisAd() {
        return whyThisAd;
    }

    public String getReason() {
        return reason;
    }
}
