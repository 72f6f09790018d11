/*
 * Holds app-wide state as a singleton: a LiveData list of menu entries keyed by their summary, a
 * LiveData home response whose model and ext parts are filled by separate requests, and a member
 * flag. Check-in work is handed to a FeedCheckinManager created with the instance. Network
 * callbacks write into the object from getOrCreateResult and republish it, so observers see the
 * withdraw model and account ext together once both have arrived. Member flags are cached in MMKV,
 * so a key stops going to the server after one success.
 */
package app.coin;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.config3.ResultCallback;
import app.analytics.AdSdk;
import app.analytics.Services;
import app.util7.AppUtils2;
import ads.splash.AdsFacade;

import com.chicken.weixungift.R;
import app.sdk.core.net.HttpRequest;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;
import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;
import fyd2.owommppw5.axqtdwwavi6.silm8.HomeData;
import fyd2.owommppw5.axqtdwwavi6.silm8.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

public class CoinCenter {

    public static final String MEMBER_FLAG_KEY_PREFIX = "KEY_MEMBER_FLAG_PREFIX_";

    private static final CoinCenter INSTANCE = new CoinCenter();

    /**
     * Created once in the constructor; every check-in call on this class forwards to it.
     */
    private final FeedCheckinManager repository;

    private final MutableLiveData<ApiResponse<HomeData>> resultLiveData = new MutableLiveData<>();

    /**
     * Null means no member status is known yet; isMember treats null as false.
     */
    public MutableLiveData<Boolean> memberLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<ConfigItem>> menuItemsLiveData = new MutableLiveData<>();

    /**
     * Set from outside through setUserInfo; nothing in this class fills it.
     */
    private UserProfile userInfo;

    private ItemClickListener itemClickListener;

    private CoinCenter() {
        repository = new FeedCheckinManager();
    }

    /**
     * Forwards to onFeedVisible; detachActivity forwards to showCheckinIfNeeded, so callers pair
     * the two around a screen's lifetime.
     */
    public void attachActivity(Activity activity) {
        repository.onFeedVisible(activity);
    }

    public interface ItemClickListener {

        boolean onItemClick(int position, ConfigItem item);
    }

    public static CoinCenter getInstance() {
        return INSTANCE;
    }

    public void openActivity(Class<? extends Activity> activityClass) {
        repository.setEjectWindowClass(activityClass);
    }

    public void openActivityClearTop(Class<? extends Activity> activityClass) {
        repository.setCheckinActivityClass(activityClass);
    }

    public void resetCheckin() {
        repository.reset();
    }

    /**
     * A null key matches no entry in insertItemAfter, so the item is appended after the current
     * last entry.
     */
    public void addItemToEnd(ConfigItem item) {
        insertItemAfter(null, item);
    }

    public void prependItem(ConfigItem item) {
        // Entries are unique by summary: an item whose summary is already listed, or is empty,
        // leaves the list unchanged.
        if (containsKey(item.summary)) {
            return;
        }
        // The list held by the LiveData is changed in place and then republished, so observers
        // receive the same list instance.
        List<ConfigItem> items = menuItemsLiveData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, item);
        updateItems(items);
    }

    public void insertItemBefore(String key, ConfigItem item) {
        if (containsKey(item.summary)) {
            return;
        }
        List<ConfigItem> items = menuItemsLiveData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Defaults to appending when the key is not found. For [a, b] with key "b" the index
        // becomes 1, giving [a, new, b]; with key "x" it stays 2 and the item goes last.
        int insertIndex = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).summary.equals(key)) {
                insertIndex = i;
                break;
            }
        }
        items.add(insertIndex, item);
        updateItems(items);
    }

    public void insertItemAfter(String key, ConfigItem item) {
        if (containsKey(item.summary)) {
            return;
        }
        List<ConfigItem> items = menuItemsLiveData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        int insertIndex = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).summary.equals(key)) {
                // Inserting one past the match puts the item after it. For [a, b] with key "a" the
                // index is 1, giving [a, new, b].
                insertIndex = i + 1;
                break;
            }
        }
        items.add(insertIndex, item);
        updateItems(items);
    }

    // An empty key counts as already present, so such items are never added.
    private boolean containsKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        List<ConfigItem> items = menuItemsLiveData.getValue();
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (ConfigItem item : items) {
            if (key.equals(item.summary)) {
                return true;
            }
        }
        return false;
    }

    public void updateItems(List<ConfigItem> items) {
        // Null or empty lists are ignored, so this method can never clear the menu.
        if (items == null || items.isEmpty()) {
            return;
        }
        // setValue is used only on the main thread, as LiveData requires; other threads use
        // postValue, which delivers later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            menuItemsLiveData.setValue(items);
        } else {
            menuItemsLiveData.postValue(items);
        }
    }

    public void observeResult(LifecycleOwner owner, Observer<? super ApiResponse<HomeData>> observer) {
        resultLiveData.observe(owner, observer);
    }

    public void loadExtInfo() {
        // The response must contain an "ext" object; it is parsed into a UserAccount and passed to
        // applyExt, while any other shape is ignored.
        HttpRequest.ofGet(null, "blank")
                .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onResponse(JSONObject json) {
                        super.onResponse(json);
                        if (json == null || !json.has("ext")) {
                            return;
                        }
                        JSONObject ext = json.optJSONObject("ext");
                        if (ext == null) {
                            return;
                        }
                        UserAccount extInfo = QfqStringUtil.fromJson(ext.toString(), UserAccount.class);
                        applyExt(extInfo);
                    }
                });
    }

    public void loadWithdrawList() {
        HttpRequest.ofGet(ApiUrls.getNbHost(), "v2/Withdraw/WithdrawList")
                .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onResponse(JSONObject json) {
                        super.onResponse(json);
                        if (json == null) {
                            return;
                        }
                        String text = json.toString();
                        // The TypeToken keeps the generic ApiResponse<HomeData> type that erasure
                        // would lose, so Gson can build the nested model.
                        TypeToken<ApiResponse<HomeData>> typeToken = new TypeToken<ApiResponse<HomeData>>() {
                        };
                        ApiResponse<HomeData> extResult = (ApiResponse<HomeData>) QfqStringUtil.fromJson(
                                text,
                                typeToken.getType()
                        );
                        if (extResult == null || extResult.model == null) {
                            return;
                        }
                        // Only the model is copied into the existing response, so an ext already
                        // set by applyExt is kept.
                        ApiResponse<HomeData> response = getOrCreateResult();
                        response.model = extResult.model;
                        resultLiveData.setValue(response);
                    }
                });
    }

    public void setUserInfo(UserProfile userInfo) {
        this.userInfo = userInfo;
    }

    public void buildMenuItems(Context appContext) {
        List<ConfigItem> items = new ArrayList<>();
        // The tip is shown under the feedback entry only when the ad service is enabled; otherwise
        // it is empty.
        String tip = Services.getAdService().isEnabled() ? "\u5982\u6709\u95ee\u9898\uff0c\u8bf7\u76f4\u63a5\u8054\u7cfb\u5728\u7ebf\u5ba2\u670d\uff0c\u5904\u7406\u901f\u5ea6\u66f4\u5feb\uff0c\u65e0\u9700\u8054\u7cfb\u5fae\u4fe1\u6216\u652f\u4ed8\u5b9d" : "";
        items.add(new ConfigItem(
                "\u8054\u7cfb\u5ba2\u670d",
                "feedback",
                R.drawable.user_coin_feedback,
                "",
                tip
        ));
        // Personal data and withdraw entries appear only with the ad service enabled, so the menu
        // has seven entries then and five otherwise, always in this order.
        if (Services.getAdService().isEnabled()) {
            items.add(new ConfigItem("\u4e2a\u4eba\u8d44\u6599", "person", R.drawable.user_coin_person, ""));
            items.add(new ConfigItem("\u63d0\u73b0\u660e\u7ec6", "withdraw", R.drawable.user_coin_withdraw, ""));
        }
        items.add(new ConfigItem("\u9690\u79c1\u6743\u9650\u7ba1\u7406", "permission", R.drawable.user_permission, ""));
        items.add(new ConfigItem("\u9690\u79c1\u653f\u7b56", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new ConfigItem("\u7528\u6237\u534f\u8bae", "agreement", R.drawable.user_coin_agreement, ""));
        // The version entry's value is "V" plus the app's version name, read through the
        // application context.
        items.add(new ConfigItem("\u5f53\u524d\u7248\u672c", "version", R.drawable.user_coin_version, "V" + AppUtils2.getVersionName(appContext.getApplicationContext())));
        updateItems(items);
    }

    public LiveData<List<ConfigItem>> getItemsLiveData() {
        return menuItemsLiveData;
    }

    public LiveData<ApiResponse<HomeData>> getResultLiveData() {
        return resultLiveData;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public void detachActivity(Activity activity) {
        repository.showCheckinIfNeeded(activity);
    }

    public void applyExt(UserAccount extInfo) {
        if (extInfo == null) {
            return;
        }
        // When no response exists yet a new one is created here and becomes the LiveData value
        // through the set or post below.
        ApiResponse<HomeData> data = getOrCreateResult();
        data.ext = extInfo;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.setValue(data);
        } else {
            resultLiveData.postValue(data);
        }
        // Passes the same coin and cash values on to the dialog ads so they match the account
        // data.
        AdsFacade.getDialogAds().setCoin2(extInfo.getCoin());
        AdsFacade.getDialogAds().setBonusCash2(extInfo.getCash());
    }

    public String getChannel() {
        return AdSdk.getSdkVersion();
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public int getCoin() {
        // Returns 0 when no account ext has arrived yet; getCash does the same with 0.0.
        UserAccount ext = getOrCreateResult().ext;
        if (ext != null) {
            return ext.getCoin();
        }
        return 0;
    }

    /**
     * A new response made here is not stored; callers must set it on resultLiveData for it to
     * become shared.
     */
    public ApiResponse<HomeData> getOrCreateResult() {
        ApiResponse<HomeData> ret = resultLiveData.getValue();
        if (ret == null) {
            ret = new ApiResponse<>();
        }
        return ret;
    }

    public double getCash() {
        ApiResponse<HomeData> response = getOrCreateResult();
        UserAccount ext = response.ext;
        if (ext != null) {
            return ext.getCash();
        }
        return 0.0;
    }

    public boolean isMember() {
        return memberLiveData.getValue() != null && memberLiveData.getValue();
    }

    public void setMemberFlag(int type, final String key, final ResultCallback callback) {
        // A key already stored as true in MMKV answers the callback with true at once and sends no
        // request.
        if (MMKV.defaultMMKV().decodeBool(MEMBER_FLAG_KEY_PREFIX + key, false)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        HttpRequest.ofPost(ApiUrls.getV2Host(), "Home/SetMemberFlag")
                .addParam("type", type)
                .addParam("value", key)
                .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Only a successful finish stores the flag, so a failed key is sent again
                        // on the next call.
                        if (success) {
                            MMKV.defaultMMKV().encode(MEMBER_FLAG_KEY_PREFIX + key, true);
                        }
                        if (callback != null) {
                            callback.onResult(success);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors report false to the callback and leave the MMKV flag unset.
                        super.onError(msg);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    public void launchForResult(Activity activity, int requestCode) {
        // The request code is passed on to the manager's check-in setting fetch; results arrive
        // through getBalanceLiveData.
        repository.fetchCheckinSetting(activity, requestCode);
    }

    public LiveData<CheckinConfig> getBalanceLiveData() {
        // Exposes the manager's checkinSetting LiveData directly rather than a copy held by this
        // class.
        return repository.checkinSetting;
    }
}
