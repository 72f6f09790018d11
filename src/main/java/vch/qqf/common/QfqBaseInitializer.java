/*
 * Passes SDK events on to QfqService. Privacy consent goes to each registered service that
 * implements QfqCommonCallback, and the SDK info of a finished init is stored there; AdManager
 * later reads it from there.
 */
package vch.qqf.common;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

public class QfqBaseInitializer {

    /**
     * Tells every added service that implements QfqCommonCallback that the user accepted the
     * privacy policy.
     */
    public static void notifyPrivacyConfirm() {
        for (Object service : QfqService.getInstance().getServices()) {
            // Services that do not implement the interface are skipped, so they need no handler.
            if (service instanceof QfqCommonCallback) {
                ((QfqCommonCallback) service).onPrivacyConfirm();
            }
        }
    }

    /**
     * The SDK info of a finished init, with its loaders, becomes the one QfqService holds.
     */
    public static void notifySdkInitSuccess(QfqSdkInfo sdkInfo) {
        QfqService.getInstance().setSdkInfo(sdkInfo);
    }
}
