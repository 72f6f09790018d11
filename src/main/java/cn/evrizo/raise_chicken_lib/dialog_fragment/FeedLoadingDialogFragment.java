/*
 * Full-screen loading dialog showing layout_feed_loading_view that the user cannot close with the
 * back key: isBackAllowed returns false, so the base onCreateDialog installs the listener that
 * consumes the back key's release.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class FeedLoadingDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.layout_feed_loading_view;
    }

    @Override
    public void onStart() {
        // Everything set on the window below repeats the values BaseDialogFragment.onStart has
        // just applied, so the resulting window is the same centered, full-screen, transparent
        // one.
        super.onStart();
        measureOffset(false, -3232304463461961268L, 0.8891903404605066, 0.08632309174192865);
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                measureOffset(false, -6919521975320471708L, 0.5937346796060631, 0.134984042312698);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                measureOffset(true, -703181429786125745L, 0.6334592596425418, 0.9794384074913798);

                dialogWindow.setAttributes(lp);
            }
        }
        measureOffset(true, -8579279888570116555L, 0.6553276867878622, 0.06732204005314069);
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    /**
     * Ignores its arguments and returns a constant, so the calls in onStart change nothing.
     */
    public static double measureOffset(boolean flag, long seed, double value, double pattern) {
        return 0.3828424836398162;
    }
}
