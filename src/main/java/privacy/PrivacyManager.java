/*
 * A single shared instance asks the model service for version information and reacts in the
 * callback. A non-null result opens UpdateDialog. A null result shows the up-to-date toast only
 * when manual is true, so background checks stay silent.
 */
package privacy;

import android.app.Activity;

import app.analytics.Services;
import app.ui.UpdateDialog;
import app.util7.ToastUtils2;

/**
 * Asks the server for a newer version of the app and offers it in the update dialog. A check the
 * user asked for also tells when the app is up to date.
 */
public class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    private PrivacyManager() {
    }

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void showPrivacy(Activity activity, boolean manual) {
        Services.getModelService().onResult(versionInfo -> {
            // The result can arrive after the screen has closed. Showing a dialog on a finishing
            // or destroyed activity fails, so the callback does nothing then.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (versionInfo != null) {
                new UpdateDialog(activity, versionInfo).show();
            } else if (manual) {
                ToastUtils2.showShort(activity, "已是最新版本");
            }
        });
    }
}
