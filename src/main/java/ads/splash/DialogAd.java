/*
 * Dialog contract: showDialog opens a dialog for an Activity, type and ad id, and reports actions
 * and closing to DialogListener.
 */
package ads.splash;

import android.app.Activity;

/** 弹窗广告接口 */
public interface DialogAd {
    void showDialog(Activity activity, int type, String adId, DialogListener listener);
    void closeDialog();

    interface DialogListener {
        void onDialogAction(String action, String extra);
        void onDialogClose();
    }
}
