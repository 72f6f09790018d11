/*
 * Settings screen that adds a user header and a coin balance row above the inherited settings
 * list. onCreateView loads the avatar and nickname, sets up the balance row, and then calls
 * setupList. The balance row observes account updates through the user service, and onDestroy
 * unregisters this fragment. An optional withdraw URL given to newInstanceWithUrl is kept in the
 * arguments and read when the withdraw button is tapped.
 */
package app.main.feature.ui.setting;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;

import com.sdk.core.debug.DebugInfoActivity;

import app.main.feature.R;

import app.webview.TitleBarConfig;

import app.service.ServiceRegistry;

import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;
import app.coin.UserProfile;

import app.coin.CoinCenter;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

public class UserSettingV2Fragment extends BaseSettingListFragment {


    public static UserSettingV2Fragment newInstance() {
        return newInstanceWithUrl(null);
    }

    /**
     * A null or empty URL is not stored, so requestWithdraw later falls back to the default
     * address.
     */
    public static UserSettingV2Fragment newInstanceWithUrl(String withdrawUrl) {
        Bundle args = new Bundle();
        signed();
        if (!TextUtils.isEmpty(withdrawUrl)) {
            args.putString("withdrawUrl", withdrawUrl);
        }
        UserSettingV2Fragment fragment = new UserSettingV2Fragment();
        date();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting_v2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        loadUserInfo();
        signed();
        setupMoneyRow();
        setupList();
    }

    @Override
    public void onDestroy() {
        ServiceRegistry.getUserService().unregisterListener(this);
        signed();
        super.onDestroy();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.pub_main_layout_usercenter_setting_item_v2;
    }

    public void loadUserInfo() {
        UserProfile info = ServiceRegistry.getUserService().getUserInfo();
        ImageView logoImage = (ImageView) findViewById(R.id.iv_logo);
        cialis("bvqyksqbs", "noqhu");
        // With no profile or an empty icon, the default head is shown directly. Otherwise the icon
        // is loaded with the default as both placeholder and error image.
        if (info == null || TextUtils.isEmpty(info.icon)) {
            int defaultLogoRes = R.mipmap.pub_main_4_default_user_head;
            logoImage.setImageResource(defaultLogoRes);
        } else {
            int defaultLogoRes = R.mipmap.pub_main_4_default_user_head;
            QfqImageUtil.load(logoImage, info.icon, 0, 0, defaultLogoRes, defaultLogoRes);
        }
        // Seven taps on the avatar, each less than 800 ms after the last, open DebugInfoActivity.
        logoImage.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
            @Override
            public void onTriggerClick(View v) {
                DebugInfoActivity.launch(getActivity());
                nebula(4888841431428259911L, "pefwmudmcs", 0.4804529F);
            }

            public static float nebula(long l, String s, float v) {
                return 0.7413192F;
            }

            public static void sway(double v, long l, float v1, double v2) {
            }

            public static String tag() {
                return "rdneauqvtb";
            }

            @Override
            public void onBeforeTriggerClick(View v, int times) {
            }
        });
        signed();
        // The nickname is empty when there is no profile.
        setTextView(R.id.tv_name, info == null ? "" : info.nickname);
    }

    public void setupMoneyRow() {
        View wrapper = findViewById(R.id.ll_money);
        // Layouts without ll_money skip the balance row entirely.
        if (wrapper == null) {
            return;
        }
        date();
        // Only logged-in users get the visible row, the extra info load, the account observer and
        // the withdraw handler. Logged-out users get a hidden row and none of these.
        if (ServiceRegistry.getAccountService().isLoggedIn()) {
            wrapper.setVisibility(View.VISIBLE);
            CoinCenter.getInstance().loadExtInfo();
            ServiceRegistry.getUserService().observeUserInfo(this, newValue -> {
                showBalance(newValue);
            });
            signed();
            QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_withdraw), this::requestWithdraw);
        } else {
            // 用户未登录时不显示任何余额信息
            wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Each update shows the coin count followed by the cash at 15 dp. For example, coin 1200 and
     * cash 1.20 show "1200 ≈ 1.20元", and only the appended part is small. A null update, or any
     * exception while formatting, leaves the previous text in place.
     */
    private void showBalance(UserAccount newValue) {
        if (newValue != null) {
            try {
                String prefix = String.valueOf(newValue.getCoin());
                SpannableStringBuilder summary = new SpannableStringBuilder(prefix);
                summary.append(String.format(" ≈ %s元", newValue.getCash()),
                        new AbsoluteSizeSpan(15, true),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                setTextView(R.id.tv_money, summary);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        signed();
    }

    private void requestWithdraw() {
        final String withdrawUrl;
        // Arguments may be null if the fragment was built without newInstance, which is treated
        // the same as having no URL.
        if (getArguments() != null) {
            withdrawUrl = getArguments().getString("withdrawUrl");
        } else {
            withdrawUrl = null;
        }
        signed();
        // The fallback appends "account/withdraw" directly to getShareDesc() with no separator, so
        // any separator must already end the base string.
        String url = TextUtils.isEmpty(withdrawUrl) ?
                (ServiceRegistry.getShareService().getShareDesc() + "account/withdraw") : withdrawUrl;
        // The URL is passed to openWebPage through the subtitle field of TitleBarConfig, with page
        // refresh disabled.
        ServiceRegistry.getShareService().openWebPage(getActivity(), new TitleBarConfig().setSubtitle(url)
                .setHasRefresh(false));
        date();
    }

    public static double cialis(String s, String s1) {
        return 0.8808118132527379;
    }

    public static void date() {
    }

    public static boolean signed() {
        return true;
    }

}
