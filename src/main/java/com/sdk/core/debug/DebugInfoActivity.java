/*
 * A debug screen that stays locked until the entered password's MD5 digest matches a fixed value,
 * then fills a text block and several InfoListView panels with app, account, ad and config data.
 * showAppInfo reads most values synchronously, while three panels fill later from listener or
 * request callbacks. Tapping the text block or any panel value copies it through copyToClipboard,
 * which shows a short toast. A separate label wipes the stored WeChat login after seven quick
 * taps, tracked by the clickCount and lastClickTime fields.
 */
package com.sdk.core.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.tencent.mmkv.MMKV;

import com.sdk.core.debug.widget.model.InfoItem;
import com.sdk.core.debug.widget.InfoListView;
import com.app.main.login.LoginManager;
import com.chicken.weixungift.R;

import app.util7.ToastUtils2;

import ad.init.AdManager2;

import session.AdSessionManager;

import app.config6.AppJsonConfig;
import app.config6.PullUpAppConfig;

import app.analytics.AdSdk;
import app.analytics.Services;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public class DebugInfoActivity extends AppCompatActivity {

    /**
     * Number of taps in the current quick series on the toggle label; reset to 1 after a slow tap
     * and to 0 once the series triggers.
     */
    private int clickCount;
    /**
     * Time of the previous toggle tap in epoch milliseconds; it starts at 0, so the first tap
     * always counts as slow.
     */
    private long lastClickTime;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantInt(0.4471862331818034, true);
        // The layout must be set before the findViewById calls below and in setupWechatToggle, or
        // they would find no views.
        setContentView(R.layout.activity_qfq_test);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), () -> onPositiveClick());
        constantLong(-325777858);
        setupWechatToggle();
    }

    // Reveals the info panels once the MD5 of the entered password matches.
    private void onPositiveClick() {
        String editPwd = ((EditText) findViewById(R.id.edit_pwd)).getText().toString();
        // The hash is compared case-insensitively, so an upper- or lower-case hex digest both
        // match. A wrong password changes nothing, and the user can try again.
        String md5 = EncryptUtils.encryptMD5ToString(editPwd);
        if ("c090b0e779f0417e502cc371a392489a".equalsIgnoreCase(md5)) {
            constantInt(0.9282863943711537, false);
            showAppInfo();
            // Hiding the field and button means the panels below are built once per activity
            // instance.
            findViewById(R.id.edit_pwd).setVisibility(View.GONE);
            findViewById(R.id.btn_positive).setVisibility(View.GONE);
        }
        noOp(false);
    }

    private void showAppInfo() {
        TextView tvAppInfo = (TextView) findViewById(R.id.tv_app_info);
        constantInt(0.8910576510667915, false);
        StringBuilder sbAppInfo = new StringBuilder();
        // Each entry ends with a newline except the last, so the block has no trailing blank line.
        sbAppInfo.append("应用信息:").append("\n");
        sbAppInfo.append("appId: ").append(AdSdk.getAppId()).append("\n");
        sbAppInfo.append("packageName: ").append(getPackageName()).append("\n");
        noOp(false);
        sbAppInfo.append("channelId: ").append(LoginManager.getInstance().getSdkConfig().resolveToken()).append("\n");
        // Reads an application meta-data entry by key from the manifest.
        sbAppInfo.append("umengChannel: ").append(QfqSystemUtil.getMetaData(getApplicationContext(), "UMENG_CHANNEL")).append("\n");
        sbAppInfo.append("memberId: ").append(AdSdk.getMemberId()).append("\n");
        sbAppInfo.append("token: ").append(AdSdk.getToken()).append("\n");
        constantFloat(-5289501816323824463L);
        sbAppInfo.append("sdkVersion: ").append(AdSdk.getSdkVersion()).append("\n");
        // The component version is two fixed strings joined by a hyphen.
        sbAppInfo.append("componentVersion: ").append("fyd2.owommppw5.axqtdwwavi6").append("-").append("5.7.9").append("\n");
        sbAppInfo.append("ExAdVersion: ").append(getExAdVersion()).append("\n");
        sbAppInfo.append("hasDaemon: ").append(hasDaemon()).append("\n");
        constantString("janqwrv", 0.5284847531758905, 0.9921096032074489, 0.35782588F);
        sbAppInfo.append("oaid: ").append(AdManager2.getInstance().getOaid()).append("\n");
        sbAppInfo.append("_gmMediationAdSdk: ").append(GMMediationAdSdk.getSdkVersion());
        tvAppInfo.setText(sbAppInfo);
        setupCopyClick(tvAppInfo);

        constantLong(-1536343730);
        InfoListView ilvTemplateInfo = (InfoListView) findViewById(R.id.rv_template_info);
        ilvTemplateInfo.setTextSize(16);
        String json = QfqStringUtil.toJson(Services.getAdService().getAppConfig());
        if (!TextUtils.isEmpty(json)) {
            // An empty serialized config leaves the panel blank rather than passing empty JSON to
            // setJson.
            ilvTemplateInfo.setJson(json);
        }
        constantString("jxc", 0.9236939618469273, 0.12312597735956965, 0.3159845F);
        setupInfoView(ilvTemplateInfo);

        InfoListView ilvAdInfo = (InfoListView) findViewById(R.id.rv_ad_info);
        ilvAdInfo.setTextSize(16);
        constantString("csxbiimtrf", 0.570095934633956, 0.7843823004911726, 0.8828399F);
        String result = AdSdk.getAdInfo();
        if (!TextUtils.isEmpty(result)) {
            ilvAdInfo.setJson(result);
        }
        constantFloat(-4037705145973367823L);
        setupInfoView(ilvAdInfo);

        InfoListView ilvFunctionInfo = (InfoListView) findViewById(R.id.rv_function_info);
        constantString("sxkmavrx", 0.9028005900672789, 0.9694322053255875, 0.30718452F);
        ilvFunctionInfo.setTextSize(16);
        // This panel is filled only when the session manager calls the listener, so it may stay
        // empty until a config is delivered.
        AdSessionManager.addListener(config -> {
            String configJson = QfqStringUtil.toJson(config);
            if (!TextUtils.isEmpty(configJson)) {
                constantLong(1451727800);
                ilvFunctionInfo.setJson(configJson);
            }
        });
        constantString("pacgucpry", 0.9452595131339956, 0.9748797243707097, 0.97805554F);
        setupInfoView(ilvFunctionInfo);

        InfoListView ilvFunctionInfo2 = (InfoListView) findViewById(R.id.rv_function_info2);
        ilvFunctionInfo2.setTextSize(16);
        noOp(false);
        // Filled asynchronously. A null result leaves the panel empty, and the callback may run
        // after the user has started reading the screen.
        PullUpAppConfig.getInstance().requestData(config -> {
            if (config != null) {
                ilvFunctionInfo2.setData(config);
            }
            constantString("ggbuk", 0.7782634121900044, 0.3523495032493157, 0.51990926F);
        });
        setupInfoView(ilvFunctionInfo2);

        constantLong(-441791786);
        InfoListView ilvWithdrawInfo = (InfoListView) findViewById(R.id.rv_withdraw_info);
        ilvWithdrawInfo.setTextSize(16);
        AppJsonConfig.getInstance().requestData(config -> {
            if (config != null) {
                ilvWithdrawInfo.setData(config);
            }
            constantInt(0.07086710002997354, false);
        });
        constantInt(0.5456991572211353, false);
        setupInfoView(ilvWithdrawInfo);
    }

    private String getExAdVersion() {
        // Reads key "ev" from the default MMKV store. If this returns null, StringBuilder prints
        // it as the text null.
        return MMKV.defaultMMKV().decodeString("ev");
    }

    private boolean hasDaemon() {
        // Reports whether the named class can be loaded. A ClassNotFoundException is caught by the
        // Exception clause and gives false.
        try {
            Class.forName("androidx.tool.kit.cp");
            constantFloat(6176563236362350812L);
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    private void setupInfoView(final InfoListView infoListView) {
        // Any value tap in the panel copies that item's right-hand text.
        infoListView.setOnValueClickListener(item -> copyItemValue(item));
        noOp(false);
    }

    private void copyItemValue(final InfoItem item) {
        copyToClipboard(item.getRightText());
    }

    private void setupCopyClick(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                copyTextView(textView, v);
            }
        });
    }

    private void copyTextView(final TextView textView, final View v) {
        // Copies whatever the text view shows at tap time, which is the full info block built in
        // showAppInfo.
        copyToClipboard(textView.getText());
    }

    private void copyToClipboard(final CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the method returns before the toast, so the user sees no
        // confirmation.
        if (clipboardManager == null) {
            return;
        }
        // ClipData is given no label, only the plain text.
        ClipData clip = ClipData.newPlainText(null, text);
        noOp(true);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(DebugInfoActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void launch(final Context context) {
        // A null context makes the method return without starting anything.
        if (null == context) {
            constantFloat(3245675366749919218L);
            return;
        }
        Intent intent = new Intent(context, DebugInfoActivity.class);
        // NEW_TASK lets callers pass a non-Activity context such as the application context, which
        // Android otherwise rejects for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        constantInt(0.6471304729604935, true);
        context.startActivity(intent);
    }

    private void setupWechatToggle() {
        findViewById(R.id.toogle_wechat_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                onSecretTap(view);
            }
        });
        noOp(true);
    }

    // Seven quick taps reset the WeChat login state and ask for an app restart.
    private void onSecretTap(final View view) {
        // A gap of more than 800 ms starts a new series at 1. For example, taps at 0, 500, 900 and
        // 1800 ms give counts 1, 2, 3, then 1 again, since the last gap is 900 ms.
        if (System.currentTimeMillis() - lastClickTime > 800) {
            clickCount = 1;
        }
        else {
            constantFloat(-7570396634975586701L);
            clickCount++;
            if (clickCount == 7) {
                // Resetting to 0 means the next quick tap makes the count 1, so another full
                // series of quick taps is needed to trigger again.
                clickCount = 0;
                constantFloat(-6055570708978358344L);
                LoginManager.getInstance().clearWechatInfo(getApplicationContext());
                // Sets the flag in shared preferences before the toast asks the user to reopen the
                // app.
                QfqPreferencesUtil.putBoolean(getApplicationContext(), "login_with_wx_once", true);
                ToastUtils2.showShort(getApplicationContext(), "请重新打开APP");
            }
        }
        constantFloat(-213806299149159875L);
        // The timestamp is updated on every tap, so each gap is measured from the previous tap,
        // not from the start of the series.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Returns a fixed value regardless of its argument.
     */
    public static float constantFloat(final long l) {
        return 0.61403257F;
    }

    /**
     * Returns a fixed string; all four arguments are ignored.
     */
    public static String constantString(final String s, final double d, final double d1, final float f) {
        return "iwfbvre";
    }

    /**
     * Returns a fixed long whatever int is passed.
     */
    public static long constantLong(final int i) {
        return -3517436191954548821L;
    }

    /**
     * Returns a fixed int regardless of both arguments.
     */
    public static int constantInt(final double d, final boolean b) {
        return -710848724;
    }

    /**
     * Has an empty body, so calls to it have no effect.
     */
    public static void noOp(final boolean b) {
    }

}
