/*
 * Shows a centered dialog built from the dialog_fragment_withdraw_fail layout and closes it when
 * the tv_know view is tapped. getLayoutId supplies the layout, and contentView and dialog come
 * from BaseDialogFragment. onViewCreated wires the tap, and onStart then sizes the window to wrap
 * its content on a transparent background.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawFailDialogFragment extends BaseDialogFragment {

    /**
     * Looks up tv_know in contentView, so it has to run once the view exists, which is why
     * onViewCreated calls it. QfqFunctionUtil.setClickEvent sends the tap to dismissDialog.
     */
    private void setupViews() {
        TextView knowTextView = contentView.findViewById(R.id.tv_know);
        QfqFunctionUtil.setClickEvent(knowTextView, this::dismissDialog);
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window attributes are set in onStart because a DialogFragment's window exists by then.
        // The null checks skip sizing when there is no dialog or window.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {

                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // A transparent background means only the layout's own drawing shows, without the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_fail;
    }
}
