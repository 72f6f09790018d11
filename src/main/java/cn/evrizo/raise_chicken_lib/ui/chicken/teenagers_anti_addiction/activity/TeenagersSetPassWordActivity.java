/*
 * Collects a four-character teenager-mode password in two passes, launching this same activity
 * class twice. The "type" extra picks the step (default 1). Step 1 hands its input as
 * "firstPassWord" to a new instance at step 2. Step 2 compares the two entries and, on a match,
 * stores the password, sets JUST_SET_TEENAGER_MODE and posts "OPEN_TEENAGERS_MODE". Every
 * registered instance finishes on that event, including the step 1 screen still behind it.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;

import annotation.NotNullMarker;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 设置密码
 */
public class TeenagersSetPassWordActivity extends BaseActivity {

    private ImageView backButton;// 返回
    private TextView titleView;// 标题
    private TextView nextButton;// 下一步
    private CodeEditText codeEditText;
    /**
     * Only filled at step 2 from the intent extra; at step 1 it stays null.
     */
    private String firstPassWord;
    /**
     * Values other than 1 or 2 leave the title unset and make the next button do nothing.
     */
    private int step = 1;


    public TeenagersSetPassWordActivity() {
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        if (getIntent() != null) {
            step = getIntent().getIntExtra("type", 1);
            firstPassWord = getIntent().getStringExtra("firstPassWord");
        }
        bindViews();
        setupListeners();
        init();
    }

    private void init() {
        if (step == 1) {
            titleView.setText("设置密码");
            nextButton.setText("下一步");
        } else if (step == 2) {
            titleView.setText("请再次确认密码");
            nextButton.setText("确认");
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
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());
        // 下一步
        QfqFunctionUtil.setClickEvent(nextButton, () -> onNextClicked());
        codeEditText.setOnTextFinishListener(new CodeEditText.TextChangeListener() {
            @Override
            public void onTextFull(CharSequence charSequence, int length) {
                // The active colour marks a complete code; onTextPartial switches back to the pale
                // colour.
                nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
            }

            @Override
            public void onTextPartial(CharSequence charSequence, int length) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
            }
        });
    }

    private void onNextClicked() {
        // Input shorter than four characters is ignored with no message.
        if (codeEditText.getEditableText().toString().length() == 4) {
            // 设置密码 1次输入
            if (step == 1) {
                // 密码输入完成
                String passWord = "passWord--->" + codeEditText.getEditableText().toString();
                // The step 1 screen is not finished here, so it stays on the back stack until the
                // event closes it. For example, entering 1234 opens step 2 with firstPassWord
                // "1234".
                Intent intent = new Intent(TeenagersSetPassWordActivity.this, TeenagersSetPassWordActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("firstPassWord", codeEditText.getEditableText().toString());
                startActivity(intent);
            } else if (step == 2) {
                // At step 2, entering 1234 again stores it; entering 1235 only shows the mismatch
                // toast, and the screen stays open for another try.
                if (!StringUtils.isEmpty(firstPassWord) && firstPassWord.equals(codeEditText.getEditableText().toString())) {
                    ToastUtils.showShort("青少年模式已开启");
                    // This key is read by CustomSplashActivity to skip the entry dialog and by
                    // TeenagersOpenStatusActivity to check the password before turning the mode
                    // off.
                    MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", firstPassWord);
                    MMKV.defaultMMKV().encode("JUST_SET_TEENAGER_MODE", true);
                    // The poster is itself registered, so this screen and the step 1 screen both
                    // close through onMessageEvent, while the splash activity dismisses its dialog
                    // and loads its ad.
                    EventBus.getDefault().post(new EventMessage("OPEN_TEENAGERS_MODE", null));
                } else {
                    ToastUtils.showShort("与第一次输入的密码不一致");
                }
            }
        }
    }

    private void onBackClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate so that both step screens are subscribed by the time
        // step 2 posts the event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event != null && !StringUtils.isEmpty(event.type)) {
            if (event.type.equals("OPEN_TEENAGERS_MODE")) {
                // Finishing here, and not in onNextClicked, closes every open step screen at once.
                finish();
            }
        }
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
