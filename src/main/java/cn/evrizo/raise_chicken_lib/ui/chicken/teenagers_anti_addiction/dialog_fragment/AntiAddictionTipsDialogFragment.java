/*
 * Shows a blocking timeout notice whose two buttons both call exitApp, which broadcasts the
 * EXIT_APP action and then dismisses. onViewCreated looks up and wires the views, and
 * isBackAllowed reports false to the base class.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AntiAddictionTipsDialogFragment extends BaseDialogFragment {

    private ImageView closeButton;
    private TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_timeout_tips;
    }

    private void initViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
    }

    /**
     * Close and confirm take the same exit path, so neither button lets the user go on using the
     * app.
     */
    private void onCloseClicked() {
        exitApp();
    }

    private void onConfirmClicked() {
        exitApp();
    }

    /**
     * If the fragment is detached, getContext returns null and the broadcast is skipped, but
     * dismiss still runs.
     */
    private void exitApp() {
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
        dismiss();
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
