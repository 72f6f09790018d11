/*
 * Detects repeated ad results by building a key from a loaded ad's best eCPM info and recording it
 * in a process-wide set, so any key seen before reports a duplicate.
 */
package ads.adapter;

import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.HashSet;
import java.util.Set;

public class AdValidator {
    /**
     * Static and unsynchronized; keys stay for the life of the process, since nothing in this
     * class ever removes them.
     */
    private static final Set<String> seenRequestKeys = new HashSet<>();

    /**
     * 检查广告是否已经出现过（根据 requestId 去重）
     */
    public static boolean isDuplicateAd(Object adObject) {
        GMAdEcpmInfo ecpmInfo;
        
        if (adObject instanceof TTLoadBase) {
            ecpmInfo = ((TTLoadBase) adObject).getBestEcpm();
        } else if (adObject instanceof GMNativeAd) {
            ecpmInfo = ((GMNativeAd) adObject).getBestEcpm();
        } else {
            ecpmInfo = null;
        }

        if (ecpmInfo != null) {
            String requestId = ecpmInfo.getRequestId();
            // Other object types, missing eCPM info or an empty request ID are never recorded and
            // return false.
            if (!TextUtils.isEmpty(requestId)) {
                String adCode = ecpmInfo.getAdNetworkRitId();
                if (!TextUtils.isEmpty(adCode)) {
                    // Prefixing the network slot ID keeps equal request IDs from different slots
                    // apart, e.g. slot "A1" with request "r9" gives key "A1r9".
                    requestId = adCode + requestId;
                }
                
                // 检查或记录 key
                if (seenRequestKeys.contains(requestId)) {
                    return true;
                }
                seenRequestKeys.add(requestId);
            }
        }
        return false;
    }
}
