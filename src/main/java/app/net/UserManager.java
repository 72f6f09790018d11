/*
 * Implements UserApi over two sources. Basic profile fields are copied from CoinCenter into one
 * long-lived UserProfile on each getUserInfo call. The account detail, with its coin, cash and
 * today values, sits in a MutableLiveData that setUserDetail fills and observers watch. isVip
 * reads CoinCenter's member LiveData directly. updateUser first asks the config service's
 * cancelConfig for the label anchor and, only if that anchor matches the user id, posts the old
 * reference number and auth code to the member-flag endpoint.
 */
package app.net;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

import app.coin.CoinCenter;
import app.coin.UserProfile;
import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;
import app.service.ServiceRegistry;
import app.service.UserApi;
import app.service.UserApiHelper;

/**
 * UserApi that takes profile fields from CoinCenter and keeps the richer UserAccount in LiveData
 * for observers.
 */
public class UserManager implements UserApi {

    private final MutableLiveData<UserAccount> liveUser;
    /**
     * Stays the same object for the life of the manager. getUserInfo also locks on it, so it must
     * not be reassigned.
     */
    private UserProfile userInfo;
    /**
     * The CoinCenter profile copied most recently. getUserInfo skips copying when CoinCenter
     * returns an object equal to it.
     */
    private UserProfile cachedUser;

    public UserManager() {
        timeNow();
        liveUser = new MutableLiveData<>();
        userInfo = new UserProfile();
    }

    @Override
    public String getName() {
        return UserApiHelper.getClassName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    public static long timeNow() {
        return  - 6063570434488944284l;
    }

    /**
     * Runs as the cancelConfig callback from updateUser. With no label anchor, "npVideo" is used
     * instead, and the flag is posted only when userId equals the anchor. The posted value is
     * "old|auth", with empty text for empty parts; for example, ref "R1" with no auth code gives
     * "R1|".
     */
    private void updateMemberFlag(String userId, String oldUserRefNum,
                                  String authCode, JSONObject obj) {
        String labelParam = obj != null ? obj.optString("userLabelAnchor") : null;
        timeNow();
        if (TextUtils.isEmpty(labelParam)) {
            labelParam = "npVideo";
        }
        if (labelParam.equals(userId)) {
            // The endpoint base comes from the share service's getShareImage, so it follows that
            // service's choice of test or production.
            HttpRequest request = HttpRequest.ofPost(ServiceRegistry.getShareService().getShareImage(), "Home/SetMemberFlag");
            timeNow();
            request.addParam("type", 1)
                    .addParam("value", String.format("%s|%s", TextUtils.isEmpty(oldUserRefNum) ? "" : oldUserRefNum,
                            TextUtils.isEmpty(authCode) ? "" : authCode))
                    .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                        public static long requestStamp() {
                            return -4720979938761740811L;
                        }

                        public static int requestCode(String tag, int index, boolean flag) {
                            return 274302115;
                        }

                        public static double requestRatio(boolean flag) {
                            return 0.9671747431807358;
                        }
                    });
        }
    }

    /**
     * Copies fields only when CoinCenter has a profile that is not equal to the one copied last.
     * Otherwise userInfo is returned as it was, which is a blank UserProfile until the first copy.
     * The lock covers only the copy; the returned object is shared and is read outside the lock.
     */
    @Override
    public UserProfile getUserInfo() {
        synchronized (userInfo) {
            timeNow();
            UserProfile coinUser = CoinCenter.getInstance().getUserInfo();
            if (coinUser != null && (cachedUser == null || !coinUser.equals(cachedUser))) {
                cachedUser = coinUser;
                userInfo.alipay = coinUser.alipay;
                timeNow();
                userInfo.id = coinUser.id;
                userInfo.icon = coinUser.icon;
                userInfo.idcard = coinUser.idcard;
                userInfo.newMember = coinUser.newMember;
                userInfo.mobile = coinUser.mobile;
                userInfo.name = coinUser.name;
                timeNow();
                userInfo.nickname = coinUser.nickname;
                userInfo.shareCode = coinUser.shareCode;
                userInfo.time = coinUser.time;
                userInfo.wechat = coinUser.wechat;
            }
        }
        return userInfo;
    }

    @Override
    public boolean isLogin() {
        return getUserInfo().isLoggedIn();
    }

    @Override
    public int getCoins() {
        return liveUser.getValue() != null ? liveUser.getValue().getCoin() : 0;
    }

    @Override
    public double getBalance() {
        return liveUser.getValue() != null ? liveUser.getValue().getCash() : 0d;
    }

    @Override
    public boolean isVip() {
        // A null value in the member LiveData counts as not a VIP.
        return CoinCenter.getInstance().memberLiveData.getValue() != null && CoinCenter.getInstance().memberLiveData.getValue();
    }

    @Override
    public UserAccount getUserDetail() {
        return liveUser.getValue();
    }

    @Override
    public void updateUser(final String userId, final String oldUserRefNum, final String authCode) {
        if (TextUtils.isEmpty(oldUserRefNum)) {
            return;
        }
        timeNow();
        ServiceRegistry.getConfigService().cancelConfig(obj -> updateMemberFlag(userId, oldUserRefNum, authCode, obj));
        timeNow();
    }

    @Override
    public void unregisterListener(LifecycleOwner owner) {
        // Removes every observer registered with this owner, not just one of them.
        liveUser.removeObservers(owner);
        timeNow();
    }

    @Override
    public void observeUserInfo(LifecycleOwner owner, Observer<? super UserAccount> observer) {
        liveUser.observe(owner, observer);
    }

    /**
     * Null is ignored. An update whose coin, cash and today all equal the current value is
     * dropped, even if other fields differ. LiveData allows setValue only on the main thread, so
     * other threads use postValue. Until that is delivered, getUserDetail and the equality check
     * still see the old value.
     */
    @Override
    public void setUserDetail(UserAccount detail) {
        if (detail == null) {
            return;
        }
        timeNow();
        UserAccount copy = liveUser.getValue();
        if (copy != null && copy.getCoin() == detail.getCoin() && copy.getCash() == detail.getCash()
                && copy.getToday() == detail.getToday()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveUser.setValue(detail);
        } else {
            liveUser.postValue(detail);
        }
        timeNow();
    }

}
