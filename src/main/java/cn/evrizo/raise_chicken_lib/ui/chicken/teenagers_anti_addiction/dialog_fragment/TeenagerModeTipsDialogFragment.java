/*
 * Shows a teenager-mode notice with two outcomes. Confirm dismisses the dialog and broadcasts
 * EXIT_APP. The underlined link opens TeenagersOpenStatusActivity with status 1, but only when a
 * TEENAGERS_PASSWORD value is stored in the default MMKV. onViewCreated binds and wires the views,
 * onStart sizes the window, and back presses are reported as not allowed.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagerModeTipsDialogFragment extends BaseDialogFragment {

    private TextView confirmButton;
    private TextView closeTeenagerModeButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenager_mode_tips;
    }

    private void initViews() {
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        closeTeenagerModeButton = contentView.findViewById(R.id.tv_close_teenager_mode);
        // setFlags sets the paint flags to exactly UNDERLINE_TEXT_FLAG, so the link text draws
        // underlined.
        closeTeenagerModeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
        QfqFunctionUtil.setClickEvent(closeTeenagerModeButton, this::onCloseTeenagerModeClicked);
    }

    /**
     * The dialog is dismissed before the broadcast. getContext is checked afterwards, and the
     * broadcast is skipped if it returns null.
     */
    private void onConfirmClicked() {
        dismiss();

        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
    }

    private void onCloseTeenagerModeClicked() {
        // If the stored password is null or empty, StringUtils.isEmpty treats it as empty. The
        // link then does nothing and the dialog stays open.
        String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        if (!StringUtils.isEmpty(password)) {
            Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
            intent.putExtra("status", 1);
            startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The window width is the screen width minus 60dp, and the height wraps the
                // content.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupClickListeners();
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }
}
