/*
 * Shows a plain alert whose OK button only closes it. The login callback fires from the dismiss
 * listener, so closing by OK, by back or by a tap outside each reports not logged in once. The
 * callback must be non-null, since it is called without a check.
 */
package lib.sdk.feature.account.login.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.service.LoginApi;

/**
 * The tip shown in place of a login when the config offers no login window: withdrawing needs a
 * bound account, which this dialog does not make, so it answers not logged in when it closes.
 */
public class WithdrawTipDialog {

    public static void launch(Activity activity, String micro, LoginApi.LoginCallback callback) {
        String tip = "请登录后提现";
        new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> callback.onLogin(false, tip))
                .show();
    }
}
