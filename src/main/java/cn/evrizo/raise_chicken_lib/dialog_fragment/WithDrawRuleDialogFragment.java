/*
 * Shows a fixed list of withdrawal rules in a dialog that closes through its close icon.
 * onViewCreated fills tv_content with the rule text and hands closeDialog to
 * QfqFunctionUtil.setClickEvent for iv_close, and closeDialog calls the base dismiss.
 * isBackAllowed returning false also makes the base class consume the back key, and onStart
 * narrows the window from the base full-screen size.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawRuleDialogFragment extends BaseDialogFragment {
    private void closeDialog() {

        this.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_rule;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    private TextView ruleText;

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                recordEvent(false, 3767027623779961312L);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The 30 dp margin is counted for both sides. On a 1080 px wide screen at density
                // 3.0, 60 dp is 180 px, so the window is 900 px wide while its height wraps the
                // content.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30 * 2);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        }
        recordEvent(false, 6704397877803208866L);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordEvent(true, 1842347158653019686L);
        ruleText = view.findViewById(R.id.tv_content);
        ruleText.setText("1.同一设备只能绑定1个微信账号，绑定后不能重复绑定其他账号；\n" +
                "\n" +
                "2.提现申请将于1-7个工作日审核，审核通过后即可到账，请耐心等待；\n" +
                "\n" +
                "3.根据微信平台的规定，您的微信账号必须实名认知过后方可提现；\n" +
                "\n" +
                "4.如发现作弊、外挂等违规手段获取奖励，我们有权判定获得奖励无效；\n" +
                "\n" +
                "5.账户金币有效期1个月，过期未提款金币将被清零。");
        recordEvent(false, 184587318441971580L);

        //event close
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.iv_close), () -> closeDialog());
    }

    /**
     * Empty, so its calls have no effect.
     */
    public static void recordEvent(boolean flag, long value) {
    }
}
