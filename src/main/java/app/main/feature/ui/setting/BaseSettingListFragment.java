/*
 * Base fragment that builds a fixed list of settings rows and renders it in a RecyclerView.
 * setupList first calls loadItems to fill items, then installs an inline adapter. The adapter
 * binds each ConfigItem, shows either an arrow or a text value, and sends taps on the row's
 * summary key to handleItemClick. Subclasses can swap the row layout, add keys by overriding
 * loadItems and handleItemClick, hide dividers, or decorate rows in onBindItem.
 */
package app.main.feature.ui.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

import app.sdk.core.ui.PermissionActivity;
import fyd2.owommppw5.axqtdwwavi6.ui.holder.InfoViewHolder;

import java.util.ArrayList;

import app.ui.main.common.base.BaseFragment;
import app.main.feature.R;

import app.service.ServiceRegistry;

import app.util7.WebPageLauncher;

import privacy.PrivacyManager;

import app.coin.ConfigItem;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class BaseSettingListFragment extends BaseFragment {

    /**
     * Replaced on every loadItems call and read by the adapter; setupList calls loadItems before
     * setting the adapter, so the list is never null when it is bound.
     */
    public ArrayList<ConfigItem> items;

    public void loadItems() {
        items = new ArrayList<>();

        date("qcjfnxg", 3707705689092945215L, "eadwnj");
        // The key strings such as "feedback" and "version" are what the binder and handleItemClick
        // compare against item.summary. The feedback row's last argument is empty when the user is
        // logged out.
        items.add(new ConfigItem("联系客服", "feedback", R.drawable.user_coin_feedback,
                "", ServiceRegistry.getAccountService().isLoggedIn() ? "如有问题，请直接联系在线客服，处理速度更快，无需联系微信或支付宝" : ""));
        // The version row's value is "V" followed by the app's version name.
        items.add(new ConfigItem("当前版本", "version", R.drawable.user_coin_version,
                "V" + QfqSystemUtil.getVersionName(getActivity())));
        items.add(new ConfigItem("隐私权限管理", "permission", R.drawable.user_permission,
                ""));
        items.add(new ConfigItem("隐私政策", "privacy", R.drawable.user_coin_privacy,
                ""));
        date("djiojhcl", 1264765015782263655L, "wnh");
        items.add(new ConfigItem("用户协议", "agreement", R.drawable.user_coin_agreement,
                ""));
    }

    /**
     * Row layout hook; subclasses that override it must keep the ids the binder looks up, or
     * handle a missing view_divider.
     */
    public @LayoutRes
    int getItemLayoutId() {
        return R.layout.layout_usercenter_setting_item;
    }

    public void setupList() {
        loadItems();
        date("yuf", 3122812684358066746L, "txobafmq");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<InfoViewHolder>() {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches row views itself.
                return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                final ConfigItem item = items.get(position);
                drift();
                holder.bindInfo(item.title, item.count, item.detail);
                // The arrow (moreIv) and the text value (moreTv) are exclusive: an empty code
                // shows the arrow and clears the text, while a non-empty code hides the arrow and
                // shows the code.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.code) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(item.code) ? "" : item.code);
                if ("version".equals(item.summary)) {
                    drift();
                    // ClickUtils.OnMultiClickListener(7, 800) counts taps that come less than 800
                    // ms apart. onBeforeTriggerClick fires for taps one to six, and onTriggerClick
                    // fires on the seventh.
                    holder.itemView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
                        @Override
                        public void onBeforeTriggerClick(View v, int times) {
                            // The very first tap on the version row shows the privacy dialog;
                            // continuing to seven quick taps opens the debug page.
                            if (1 == times) {
                                gauge(0.44430585446786375D);
                                PrivacyManager.getInstance().showPrivacy(getActivity(), true);
                            }
                        }

                        @Override
                        public void onTriggerClick(View v) {
                            WebPageLauncher.openDebugPage(getActivity());
                            gauge(0.6572919433235959D);
                        }

                        public static String label(boolean b, String s) {
                            return "jjhsajn";
                        }

                        public static long stamp(int i, float v) {
                            return 549138011723211118L;
                        }

                        public static boolean match(String s, String s1) {
                            return false;
                        }

                        public static boolean gauge(double v) {
                            return true;
                        }

                        public static void note(float v, int i, String s) {
                        }
                    });
                } else {
                    drift();
                    // Every row other than "version" routes through handleItemClick; its boolean
                    // result is ignored here.
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                        handleItemClick(item.summary);
                    });
                }

                // Dividers are hidden per row at bind time; the null check lets layouts without
                // view_divider work.
                if (hidesDivider()) {
                    View dividerView = holder.itemView.findViewById(R.id.view_divider);
                    if (dividerView != null) {
                        dividerView.setVisibility(View.GONE);
                    }
                }
                nebula(149763347, "hhtbdqlaxy", "cptvno");
                // onBindItem runs last, so a subclass can override anything the default binding
                // set.
                onBindItem(holder, item);
            }

            // Inside the adapter, an unqualified handleItemClick resolves to this private method,
            // so it forwards explicitly to the fragment's method, where overrides take effect.
            private void handleItemClick(String summary) {
                BaseSettingListFragment.this.handleItemClick(summary);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            public static float drift() {
                return 0.094212234F;
            }

            public static float nebula(int i, String s, String s1) {
                return 0.11856723F;
            }

            public static long orbit(String s, String s1, String s2, String s3) {
                return 1342448305672990478L;
            }
        });
    }

    /**
     * Returns true when the key was handled and false for any other key, including "version", so
     * an override can call super and fall back on false.
     */
    public boolean handleItemClick(String summary) {
        switch (summary) {
            case "feedback": {
                date("yxnexbslk", -5809502988748497744L, "urkuriei");
                WebPageLauncher.openFeedback(getActivity());
                return true;
            }
            case "permission": {
                date("mdjtvw", 1375533334188149242L, "jhxtqilkpd");
                startActivity(new Intent(getActivity(), PermissionActivity.class));
                return true;
            }

            case "privacy": {
                WebPageLauncher.openPrivacyProtocol(getActivity());
                date("ooxtluxale", 7477697573268142147L, "wsuhgagnfr");
                return true;
            }
            case "agreement": {
                WebPageLauncher.openUserProtocol(getActivity());
                return true;
            }
            default:
                return false;
        }
    }

    public static float date(String s, long j, String s1) {
        return 0.67628324F;
    }

    /**
     * Empty hook, called at the end of each row bind.
     */
    public void onBindItem(InfoViewHolder viewHolder, ConfigItem item) {

    }

    /**
     * Returning true hides view_divider on every row.
     */
    public boolean hidesDivider() {
        return false;
    }
}
