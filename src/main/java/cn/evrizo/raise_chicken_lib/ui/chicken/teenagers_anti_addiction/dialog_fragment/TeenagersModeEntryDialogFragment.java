/*
 * Shows an entry prompt for teenager mode with two buttons. One starts
 * TeenagersSetPassWordActivity with type 1 and leaves this dialog showing. The other notifies the
 * optional OnCloseListener and dismisses. onViewCreated looks up and wires the views, and onStart
 * sets the window to the screen width minus 60dp.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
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
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersModeEntryDialogFragment extends BaseDialogFragment {

    /**
     * Optional; set through setOnCloseListener and checked for null before use, so the know button
     * works without one.
     */
    private OnCloseListener listener;

    private TextView enterModeButton;
    private TextView knowButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenagers_mode_entry;
    }

    private void initViews() {
        enterModeButton = contentView.findViewById(R.id.tv_enter_teenagers_mode);
        knowButton = contentView.findViewById(R.id.tv_know);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClicked);
        QfqFunctionUtil.setClickEvent(enterModeButton, this::onEnterModeClicked);
    }

    /**
     * This handler never dismisses, so the dialog is not closed when the password screen opens.
     */
    private void onEnterModeClicked() {
        Intent intent = new Intent(getContext(), TeenagersSetPassWordActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * The listener runs before dismiss, while the dialog is still attached.
     */
    private void onKnowClicked() {
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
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

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Only the know button fires this; entering teenager mode never calls close.
     */
    public interface OnCloseListener {
        void close();
    }
}
