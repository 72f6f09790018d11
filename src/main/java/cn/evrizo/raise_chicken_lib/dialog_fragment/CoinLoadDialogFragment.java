/*
 * Shows a small loading dialog whose image view plays the coin_loading drawable through Glide. It
 * keeps the base dialog's centered, transparent, non-cancelable setup but shrinks the window back
 * to wrap its content, and since isBackAllowed is not overridden no back-key listener is
 * installed.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import com.bumptech.glide.Glide;

import vch.qfq.raise_chicken_lib.R;

public class CoinLoadDialogFragment extends BaseDialogFragment {
    private ImageView coinImage;

    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        computeRatio(0.2690511554493519, -2999751772052280587L, true, 0.41223872f);
        // iv_content is looked up in the layout from getLayoutId, so that layout must contain it;
        // Glide loads into it using the fragment's context.
        coinImage = view.findViewById(R.id.iv_content);
        Glide.with(getContext())
                .load(R.drawable.coin_loading)
                .into(coinImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_index_mission_loading;
    }

    @Override
    public void onStart() {
        // super.onStart() runs first, so the WRAP_CONTENT sizes below replace its MATCH_PARENT
        // while its CENTER gravity and transparent background stay.
        super.onStart();
        checkReady(1718857069, 0.8079292014771534, -7174941382038640210L, 0.41118097f);
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                checkReady(-1659398191, 0.1901395734672875, 7958009203655805997L, 0.27477735f);

                dialogWindow.setAttributes(lp);
            }
        }
        computeRatio(0.3427834746225571, -7369433826065499120L, false, 0.46568513f);
    }

    /**
     * The static helpers in this class ignore their arguments and return constants.
     */
    public static boolean isFlagged(float flag) {
        return false;
    }

    public static boolean checkReady(int seed, double value, long pattern, float factor) {
        return true;
    }

    public static String formatState(boolean flag, double value, long pattern) {
        return "qfrft";
    }

    public static float computeRatio(double value, long pattern, boolean flag, float factor) {
        return 0.9549727f;
    }
}
