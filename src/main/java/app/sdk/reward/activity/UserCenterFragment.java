/*
 * Shows a user-center screen with a settings-style list of ConfigItem rows, a feed ad slot, a
 * rate-limited interaction ad and up to two server-supplied task banners. onCreateView inflates
 * the root, reads ad codes and cooldowns from saved state or arguments, builds the list, lets the
 * subclass set up its views, then tries the ads and requests the banners. Two ready flags gate the
 * ads, and a Handler switches each flag back on after its cooldown. Becoming visible retries the
 * ads. A row tap goes first to a CoinCenter click listener and then to a switch on the item's
 * summary.
 */
package app.sdk.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import com.chicken.weixungift.R;
import app.sdk.core.ui.PermissionActivity;
import app.sdk.core.ui.SettingsActivity;
import app.sdk.core.net.HttpRequest;
import fyd2.owommppw5.axqtdwwavi6.silm8.ActionBanner;
import app.core.ads.manager.AdManager2;
import fyd2.owommppw5.axqtdwwavi6.ui.holder.InfoViewHolder;

import app.analytics.AdSdk;
import app.analytics.Services;
import app.coin.ApiUrls;
import app.coin.CoinCenter;
import app.coin.ConfigItem;
import app.coin.ImageLoadUtil;
import app.util7.WebPageLauncher;

import callback.AdListener;

import privacy.PrivacyManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * Subclasses supply the content layout, cached items and setupViews. The code looks up
 * recyclerView and taskPnl in that layout, and feed ads load only when it also contains advertIv.
 */
public abstract class UserCenterFragment extends QfqBaseFragment {

    /**
     * These keys serve both the arguments and the saved state. Argument gaps are in seconds, while
     * saved gaps are already in milliseconds.
     */
    public final static String FEED_AD_GAP_TIME = "feedAdGapTime";
    public final static String FEED_AD_CODE = "feedAdCode";
    public final static String DIALOG_AD_GAP_TIME = "dialogAdGapTime";
    public final static String INTERATION_AD_CODE = "interationAdCode";
    private String feedAdCode;
    private String interactionAdCode;
    /**
     * Wall-clock millis of the previous tap on the "version" row, used to decide whether the next
     * tap continues a rapid run.
     */
    private long lastVersionClickTime = 0;
    private long versionClickCount = 0;
    private RecyclerView.Adapter<InfoViewHolder> adapter;
    private List<ConfigItem> items = new ArrayList<>();
    /**
     * Both gaps are in milliseconds once onCreateView has run. A dialog gap of -1 or below means
     * interaction ads are off.
     */
    private int feedAdGapTime = 0;
    private int dialogAdGapTime = 0;
    /**
     * True while a new load of that ad kind is allowed. Each flag is cleared when its ad is
     * requested and set again by a delayed Handler callback.
     */
    private boolean feedAdReady = true;
    private boolean dialogAdReady = true;
    private View rootView;
    private Handler handler = new Handler();


    private void enableFeedAd() {
        this.feedAdReady = true;
    }

    private void enableDialogAd() {
        this.dialogAdReady = true;
    }

    /**
     * Starts the feed cooldown. With a gap of 60000 the flag returns to true after a minute, and
     * the next creation or visibility change can load a fresh feed ad.
     */
    private void scheduleFeedAd() {
        feedAdReady = false;
        handler.postDelayed(() -> enableFeedAd(), feedAdGapTime);

    }

    /**
     * A negative gap leaves the flag as it is. onCreateView has already set it false in that case,
     * so interaction ads stay off for the fragment's life.
     */
    private void scheduleDialogAd() {
        if (dialogAdGapTime < 0) {
            return;
        }
        dialogAdReady = false;
        handler.postDelayed(() -> enableDialogAd(), dialogAdGapTime);
    }

    /**
     * Runs at view creation and on each visible transition. It does nothing until the fragment is
     * attached, the root exists, the layout has the ad container and the ad service reports ready.
     * Any exception is printed and swallowed.
     */
    private void loadAdsIfVisible() {
        try {
            if (isAdded() && rootView != null && findViewById(R.id.advertIv) != null) {
                if (Services.getAdService().isReady() == false) {
                    return;
                }

                if (feedAdReady) {
                    FrameLayout adLayout = (FrameLayout) findViewById(R.id.advertIv);
                    adLayout.setVisibility(View.VISIBLE);
                    AdManager2.loadFeed(getActivity(), adLayout, feedAdCode, null);
                    scheduleFeedAd();
                }

                // isVisible is inherited from the base fragment. The flag is cleared before the
                // request, so repeated visibility events during display don't stack dialogs.
                if (isVisible && dialogAdReady) {
                    dialogAdReady = false;
                    AdManager2.loadInteractionAd(getActivity(), 2, interactionAdCode, true, new ads.splash.AdSdk.AdCallback() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShow() {

                        }

                        // Dismissal and load errors both start the cooldown. Without these calls
                        // the dialog flag would stay false for good.
                        @Override
                        public void onDismiss() {
                            scheduleDialogAd();
                        }

                        @Override
                        public void onError(int i, String msg) {
                            scheduleDialogAd();
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null delivery is ignored. Otherwise the field is replaced, and because the adapter reads
     * the field on every call, the new list is shown after the notify.
     */
    private void onItemsLoaded(List<ConfigItem> configItems) {
        if (configItems == null) {
            return;
        }
        items = configItems;
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds an inline adapter over the items field. It fills the list either once from the
     * subclass cache or repeatedly from CoinCenter's LiveData.
     */
    private void initRecyclerView() {
        CoinCenter coinCenter = CoinCenter.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<InfoViewHolder>() {

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            @NonNull
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
                return new InfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getItemLayoutId(), viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                ConfigItem item = items.get(position);
                holder.bindInfo(item.title, item.count, item.detail);

                // Each row shows either the arrow icon, when code is empty, or the code text
                // beside the row, never both.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.code) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(item.code) ? "" : item.code);
                // position and item are captured when the row is bound. A CoinCenter listener that
                // returns true consumes the tap, and otherwise the switch on summary handles it.
                holder.itemView.setOnClickListener(view -> {
                    CoinCenter.ItemClickListener clickListener = coinCenter.getItemClickListener();
                    if (clickListener != null && clickListener.onItemClick(position, item)) {
                    } else {
                        switch (item.summary) {
                            case "version":
                                // 800ms 内连续点击七次打开调试页
                                if (System.currentTimeMillis() - lastVersionClickTime > 800) {
                                    versionClickCount = 1;
                                    PrivacyManager.getInstance().showPrivacy(getActivity(), true);
                                } else {
                                    versionClickCount++;
                                    if (versionClickCount == 7) {
                                        versionClickCount = 0;
                                        WebPageLauncher.openDebugPage(getActivity());
                                    }
                                }
                                lastVersionClickTime = System.currentTimeMillis();
                                break;
                            case "permission":
                                { // 打开权限界面
                                    Intent intent = new Intent(getContext(), PermissionActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case "person":
                                { // 个人信息界面
                                    WebPageLauncher.openPersonalInfo(getActivity());
                                }
                                break;
                            case "privacy":
                                { // 隐私政策界面

                                    WebPageLauncher.openPrivacyPolicy(getActivity());
                                }
                                break;
                            case "agreement":
                                { // 用户协议界面
                                    WebPageLauncher.openUserProtocol(getActivity());

                                }
                                break;
                            case "feedback":
                                { // 意见反馈界面
                                    WebPageLauncher.openFeedback(getActivity());

                                }
                                break;
                            case "settings":
                                { // 打开设置页面
                                    Intent intent = new Intent(getContext(), SettingsActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case "withdraw":
                            case "beanDetail":
                                {
                                    WebPageLauncher.openCashoutList(getActivity());
                                }
                                break;
                            // Summaries not listed here go to the subclass hook, which does
                            // nothing by default.
                            default:
                                {
                                    onUnknownAction(item.summary);
                                }
                                break;
                        }
                    }
                });

                // Runs after the standard binding so a subclass can override or add to what was
                // set.
                bindExtra(holder, item);
            }
        };
        recyclerView.setAdapter(adapter);
        // A non-empty cache is shown and the LiveData is never observed. Otherwise the observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        ArrayList<ConfigItem> cachedItems = loadCachedItems();
        if (cachedItems != null && cachedItems.isEmpty() == false) {
            items = cachedItems;
            adapter.notifyDataSetChanged();
        } else {
            coinCenter.getItemsLiveData().observe(getViewLifecycleOwner(), this::onItemsLoaded);
        }
    }

    /**
     * Hook for row summaries the switch doesn't know. The default ignores them.
     */
    public void onUnknownAction(String action) {

    }

    /**
     * Searches only this fragment's inflated root and returns null before onCreateView has set it.
     */
    public View findViewById(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }

        return null;
    }

    /**
     * Called after the list is set up and before the ads and banners load, so subclass views exist
     * when those run.
     */
    public abstract void setupViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be assigned first, because every findViewById lookup below goes through
        // it. The ad config must be read before loadAdsIfVisible uses the codes and gaps.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        onCreateView(savedInstanceState);
        initRecyclerView();
        setupViews();
        loadAdsIfVisible();
        loadOtherTabs();
        return rootView;
    }

    public abstract int getContentLayoutId();


    /**
     * Reads the ad configuration. Saved state is restored without conversion, arguments are
     * converted from seconds with a 60-second floor, and with no arguments fixed defaults apply.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_TIME);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_TIME);
            if (dialogAdGapTime < 0) {
                dialogAdReady = false;
            }
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERATION_AD_CODE);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Example: an argument of 30 gives max(30, 60) * 1000 = 60000ms, and 120 gives
                // 120000ms. A missing key reads as 0, which becomes 60000.
                feedAdGapTime = Math.max(bundle.getInt(FEED_AD_GAP_TIME), 60) * 1000;
                // A missing dialog key yields -1, which switches interaction ads off. Any other
                // value gets the same floor and conversion as the feed gap.
                dialogAdGapTime = bundle.getInt(DIALOG_AD_GAP_TIME, -1);
                feedAdCode = bundle.getString(FEED_AD_CODE);
                interactionAdCode = bundle.getString(INTERATION_AD_CODE);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogAdReady = false;
                }
            } else {
                // Without arguments both cooldowns are one minute and the fixed ad codes are used.
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending re-enable callbacks only when the fragment goes, so a recreated view
            // still gets its ads once the cooldowns end.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        if (isVisible) {
            loadAdsIfVisible();
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the already-converted millisecond gaps, which onCreateView restores as they are.
        // This avoids applying the floor and the ×1000 conversion a second time.
        outState.putInt(FEED_AD_GAP_TIME, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_TIME, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERATION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    @LayoutRes
    public int getItemLayoutId() {
        return R.layout.layout_usercenter_setting_item;
    }

    /**
     * Returning null or an empty list makes the list wait for CoinCenter's LiveData.
     */
    public abstract ArrayList<ConfigItem> loadCachedItems();

    /**
     * Hook run at the end of each row bind. The default does nothing.
     */
    public void bindExtra(InfoViewHolder holder, ConfigItem configItem) {

    }

    /**
     * These static helpers give other code direct access to the fragment's private version-tap
     * state, dialog cooldown, statistics call and item list.
     */
    public static void reportStatistic(UserCenterFragment fragment,final String statisticid,final String msg){
        fragment.sendStatistic(statisticid,msg);
    }

    public static long setLastVersionClickTime(UserCenterFragment fragment,final long msg){
        fragment.lastVersionClickTime = msg;
        return msg;
    }

    /**
     * Post-increment, so it returns the count from before the increment.
     */
    public static long incrementVersionClickCount(UserCenterFragment fragment){
        return fragment.versionClickCount++;
    }

    public static long setVersionClickCount(UserCenterFragment fragment,final long msg){
        fragment.versionClickCount = msg;
        return msg;
    }

    public static long getVersionClickCount(UserCenterFragment fragment){
        return fragment.versionClickCount;
    }

    public static long getLastVersionClickTime(UserCenterFragment fragment){
        return fragment.lastVersionClickTime;
    }
    /**
     * Starts the dialog cooldown the same way the dismiss and error callbacks do.
     */
    public static void onDialogAdFinished(UserCenterFragment fragment){
        fragment.scheduleDialogAd();
    }
    /**
     * Returns the same list object the adapter reads, not a copy.
     */
    public static List getItems(UserCenterFragment fragment){
        return fragment.items;
    }

    /**
     * An empty id sends nothing. Otherwise the id and message go as parameters of a GET request,
     * and the response isn't used beyond the base callback.
     */
    private void sendStatistic(final String statisticid, final String msg) {
        if (TextUtils.isEmpty(statisticid)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statisticid", statisticid);
            jsonObject.put("eventName", msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        HttpRequest.ofGet(ApiUrls.getNbHost(), "home/Recommend2Summary0602").setParams(jsonObject).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);

            }

        });
    }

    /**
     * Requests the "usercenter" tab entries only once the ad service is ready. It renders them as
     * tappable banners in taskPnl and replaces whatever banners were there before.
     */
    private void loadOtherTabs() {
        if (Services.getAdService().isReady() == false) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequest.ofGet(ApiUrls.getNbHost(), "v1/OtherTabs").setParams(params).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                try {
                    JSONObject modelJson = null;
                    JSONObject tabsJson = null;
                    // A null response, or one without a tabs object holding "usercenter", leaves
                    // the panel untouched.
                    if (response != null) {
                        modelJson = response.optJSONObject("model");
                        tabsJson = modelJson.optJSONObject("tabs");
                    }

                    if (tabsJson == null || !tabsJson.has("usercenter")) {
                        return;
                    }
                    Object usercenterJson = tabsJson.opt("usercenter");
                    String tasksJson = usercenterJson.toString();
                    // Gson parses the "usercenter" value as a JSON array of ActionBanner. A
                    // missing or empty list also leaves the panel as it was.
                    ArrayList<ActionBanner> taskList = (ArrayList<ActionBanner>) QfqStringUtil.fromJson(tasksJson, new TypeToken<ArrayList<ActionBanner>>() {
                    }.getType());
                    if (taskList == null || taskList.isEmpty()) {
                        return;
                    }

                    LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                    taskPnl.removeAllViews();
                    // 最多显示两个任务
                    for (ActionBanner item : taskList) {
                        // The limit counts added rows, not list entries. Entries skipped by the
                        // check below don't use up a slot, so later entries can fill the two
                        // places.
                        if (taskPnl.getChildCount() >= 2) {
                            break;
                        }

                        // An action-4 entry whose target package is already installed is skipped.
                        if (item.action == 4 && item.actionSetting != null && AdSdk.isPackageInstalled(getActivity(), item.actionSetting.packageName, "{}")) {
                            continue;
                        }

                        // This local rootView is the banner row and shadows the fragment's root
                        // field, which stays unchanged.
                        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                        TextView titleTv = rootView.findViewById(R.id.titleTv);
                        titleTv.setText(item.title);
                        TextView descTv = rootView.findViewById(R.id.descTv);
                        descTv.setText(item.desc);
                        TextView moreTv = rootView.findViewById(R.id.moreTv);
                        // Action 4 rows get one label and all other actions share the second.
                        moreTv.setText(item.action == 4 ? "下载领取" : "立即查看");
                        ImageView imageIv = rootView.findViewById(R.id.imageIv);
                        ImageLoadUtil.loadImageNoPlaceholder(getActivity(), item.icon, imageIv);
                        rootView.setOnClickListener(view -> {
                            // Without actionSetting a tap does nothing, not even the statistic.
                            // Actions with no case still report it.
                            if (item.actionSetting == null) {
                                return;
                            }

                            switch (item.action) {
                                case 6:
                                    {
                                        WebPageLauncher.openUrlWithTitle(getActivity(), item.actionSetting.url, item.title);
                                    }
                                    break;
                                case 4: // 下载
                                    {
                                        AdSdk.showRewardAd(getActivity(), item.actionSetting.url, item.actionSetting.name, "", "{}");
                                    }
                                    break;
                                case 7:
                                    {
                                        AdSdk.showAd(1, item.actionSetting.url, null, getActivity());
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // The statistic id is "usercenter_" plus the banner id, for example
                            // "usercenter_12" for id 12.
                            sendStatistic("usercenter_" + item.id, "");
                        });

                        taskPnl.addView(rootView);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        });
    }
}
