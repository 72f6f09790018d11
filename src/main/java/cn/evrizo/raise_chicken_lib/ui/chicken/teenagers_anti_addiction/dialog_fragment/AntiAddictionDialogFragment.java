/*
 * Shows a dialog that collects a real name and an ID-card number and checks them. On success it
 * stores the number in the default MMKV store, tells an optional listener and dismisses.
 * onViewCreated looks up the views in contentView and wires the close and confirm clicks.
 * validateInputs fills the realName and idCardNumber fields, and onConfirmClicked then saves the
 * number. The close path and a successful confirm both call onVerified, so the interface gives the
 * caller no way to tell them apart.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import app.support.IdentityUtils;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AntiAddictionDialogFragment extends BaseDialogFragment {

    /**
     * Optional callback; every use checks it for null first.
     */
    private OnVerifiedListener listener;

    private EditText nameInput;
    private EditText idCardInput;
    private ImageView closeButton;
    private TextView confirmButton;

    /**
     * validateInputs sets these from the trimmed input text, and they keep their values even when
     * a later check fails.
     */
    private String realName;
    private String idCardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_anti_addiction;
    }

    private void initViews() {
        nameInput = contentView.findViewById(R.id.et_name);
        idCardInput = contentView.findViewById(R.id.et_id_card);
        closeButton = contentView.findViewById(R.id.iv_close);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
    }

    /**
     * Closing without entering anything still fires onVerified, the same callback a successful
     * confirm uses.
     */
    private void onCloseClicked() {
        if (listener != null) {
            listener.onVerified();
        }
        dismiss();
    }

    private void onConfirmClicked() {
        if (validateInputs()) {
            // 这里处理实名认证逻辑
            ToastUtils.showShort("验证成功！");
            // This runs only after validateInputs returned true, so the stored value has passed
            // IdentityUtils.isValidIdCard.
            MMKV.defaultMMKV().encode("ID_CARD_NUMBER", idCardNumber);
            String ageLog = "age--->" + IdentityUtils.getAgeFromIdCard(idCardNumber);

            if (listener != null) {
                listener.onVerified();
            }
            dismiss();
        }
    }

    /**
     * Checks run in this order and stop at the first failure, showing one toast: empty name, empty
     * ID number, name format, ID format. For example, a blank name with a malformed ID number
     * reports only the missing name.
     */
    private boolean validateInputs() {
        realName = nameInput.getText().toString().trim();
        idCardNumber = idCardInput.getText().toString().trim();

        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        if (StringUtils.isEmpty(idCardNumber)) {
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }

        if (!IdentityUtils.isValidChineseName(realName)) {
            ToastUtils.showShort("请输入正确的姓名");
            return false;
        }

        if (!IdentityUtils.isValidIdCard(idCardNumber)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();

                // Screen width minus 60dp leaves about 30dp on each side. For example, a 1080px
                // screen at density 3.0 gives 1080 - 180 = 900px.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because setupClickListeners attaches handlers to the views it
        // looks up.
        initViews();
        setupClickListeners();
    }

    public void setOnVerifiedListener(OnVerifiedListener listener) {
        this.listener = listener;
    }

    public interface OnVerifiedListener {
        void onVerified();
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }
}
