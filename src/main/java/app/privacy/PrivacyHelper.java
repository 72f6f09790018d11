package app.privacy;

import vch.qqf.common.QfqCommonCallback;

/**
 * Default, empty implementation of QfqCommonCallback's onPrivacyConfirm.
 */
public final class PrivacyHelper {

    /**
     * Accepts the callback but does nothing, so a privacy confirmation has no effect here.
     */
    public static void $default$onPrivacyConfirm(QfqCommonCallback callback) {
    }
}
