/*
 * Full-screen loading dialog for layout_loading_view. Unlike FeedLoadingDialogFragment it keeps
 * isBackAllowed true, so no back-key listener is added, though the base setCancelable(false) still
 * stops the back key from cancelling it.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class LoadingDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_view;
    }

    @Override
    public void onStart() {
        // super.onStart() has already set these same window values, so the block below only
        // matters if the base settings change.
        super.onStart();
        if (dialog != null) {
            computeSteps(0.8553267365192843, 0.4185762004001019);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                computeSteps(0.575357140407869, 0.22630314388458928);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                computeSteps(0.32367503021844424, 0.17543139304372835);
                dialogWindow.setAttributes(lp);
            }
        }
        computeSteps(0.2811526304916817, 0.461627264206256);
    }

    public static double measureProgress(float p) {
        return 0.3306579666053605;
    }

    public static String describeMode(double p) {
        return "qcddxldf";
    }

    /**
     * computeSteps and the other static helpers ignore their inputs and return constants.
     */
    public static int computeSteps(double p, double q) {
        return 110607071;
    }

    public static int getMinDuration() {
        return 1833769682;
    }
}
