/*
 * Dialog contract shaped like DialogAd, except the action callback receives one string instead of
 * an action plus an extra.
 */
package ads.splash;

import android.app.Activity;

/** 遗留弹窗广告接口 */
public interface LegacyDialogAd {
    void showLegacyDialog(Activity activity, int type, String adId, LegacyDialogListener listener);
    void closeLegacyDialog();

    interface LegacyDialogListener {
        void onLegacyAction(String adx);
        void onDialogClose();
    }
}
