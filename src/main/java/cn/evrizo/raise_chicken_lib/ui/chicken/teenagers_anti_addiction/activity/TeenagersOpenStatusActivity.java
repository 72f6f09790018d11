/*
 * Shows whether teenager mode is on, using the int extra "status" (1 on, 0 off), and lets the user
 * start or end it. When it is off, the next button opens TeenagersSetPassWordActivity at step 1
 * and finishes this screen. When it is on, the code field is shown and the button colour tracks
 * whether the code is full; a code matching the stored "TEENAGERS_PASSWORD" clears it.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 青少年模式开启状态
 */
public class TeenagersOpenStatusActivity extends BaseActivity {

    private ImageView backButton;// 返回
    private TextView titleView;// 标题
    private TextView nextButton;// 下一步
    private CodeEditText codeEditText;
    /**
     * Any value other than 0 or 1 leaves init without setting texts and makes the next button do
     * nothing.
     */
    private int status = 0;

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // status must be read before bindViews, setupListeners and init, because all three branch
        // on it.
        if (getIntent() != null) {
            status = getIntent().getIntExtra("status", 0);
        }
        bindViews();
        setupListeners();
        init();
    }

    /**
     * 0:没有 1:开启
     */
    private void init() {
        if (status == 1) {
            nextButton.setText("关闭青少年模式");
            titleView.setText("已开启");
            // The field for the existing password only appears when the mode is on; with the mode
            // off it stays hidden and is never read.
            codeEditText.setVisibility(View.VISIBLE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
        } else if (status == 0) {
            nextButton.setText("开启青少年模式");
            titleView.setText("未开启");
            codeEditText.setVisibility(View.GONE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    private void setupListeners() {
        // 关闭
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
        // 下一步
        QfqFunctionUtil.setClickEvent(nextButton, () -> onNextClicked());
        codeEditText.setOnTextFinishListener(new CodeEditText.TextChangeListener() {
            @Override
            public void onTextFull(CharSequence charSequence, int length) {
                // Only the on state recolours, because in the off state the field is hidden and
                // the button stays in its enabled colour.
                if (status == 1) {
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
                }
            }

            @Override
            public void onTextPartial(CharSequence charSequence, int length) {
                if (status == 1) {
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
                }
            }
        });
    }

    private void onNextClicked() {
        if (status == 0) {
            Intent intent = new Intent(TeenagersOpenStatusActivity.this, TeenagersSetPassWordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else if (status == 1) {
            // Only exactly four characters are checked; shorter input does nothing, without a
            // toast.
            if (codeEditText.getEditableText().toString().length() == 4) {
                String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
                if (!StringUtils.isEmpty(password) && password.equals(codeEditText.getEditableText().toString())) {
                    // The password is stored as "" instead of being removed, and
                    // CustomSplashActivity.hasTeenagersPasswordSet treats "" as no password set.
                    MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "");
                    ToastUtils.showShort("青少年模式已关闭");
                    finish();
                } else {
                    ToastUtils.showShort("密码错误");
                }
            }
        }
    }

    private void closeActivity() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
