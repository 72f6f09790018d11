/*
 * Fetches the current user account with a POST request and converts the result into a MemberInfo.
 * The login and lookup methods each build a JSON body and pass it to fetchUserInfo. fetchUserInfo
 * adds device ids when present, sends the body through ApiClient and hands the response to
 * handleUserInfo. A valid response is stored in AdManager2 as the account info, which
 * getCurrentUser reads back and logout clears. Event reports are forwarded to the
 * LoadingStateManager set through setCallback.
 */
package ads.adapter;

import ad.config.MemberInfo;
import ad.config.UserInfoBean;
import ad.init.AdManager2;
import ads.splash.AdServiceHolder;
import ads.splash.AdsFacade;
import app.api.ApiClient;
import app.util.DeviceUtils2;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

public class UserAccountManager implements AdServiceHolder {

    /**
     * Set by setCallback; reportEvent drops events while it is still null.
     */
    private AdServiceHolder.LoadingStateManager callback;

    /**
     * A null params becomes an empty object, and otherwise the caller's object is modified in
     * place. Ids are added only when not blank. A JSON error while adding them is printed, but the
     * request is still sent. Network errors reach callback.onError, and responses go to
     * handleUserInfo.
     */
    private void fetchUserInfo(JSONObject params, final UserCallback callback) {
        if (params == null) {
            params = new JSONObject();
            returnCode();
        }
        try {
            String androidId = DeviceUtils2.getSettingId(AdManager2.getInstance().getContext());
            String oaid = DeviceUtils2.getPlaceholder(AdManager2.getInstance().getContext());
            returnCode();
            if (!DeviceUtils2.isBlank(androidId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            }
            if (!DeviceUtils2.isBlank(oaid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnCode();
        ApiClient.getInstance().sendPost(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                params,
                response -> handleUserInfo(callback, response),
                error -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        returnCode();
    }

    private void handleUserInfo(UserCallback callback, JSONObject response) {
        if (response != null) {
            returnCode();
            UserInfoBean userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
            // Rejects a response with no parsed bean, no model, or a status other than 0 (for
            // example 1) before anything is stored.
            if (userInfo == null || userInfo.getModel() == null || userInfo.getStatus() != 0) {
                callback.onError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                returnCode();
                return;
            }
            returnCode();
            // The account is stored before onSuccess, so getCurrentUser already returns the new
            // user inside the callback.
            AdManager2.getInstance().setAccountInfo(userInfo);
            callback.onSuccess(convertToUser(userInfo), response.toString());
            // After success the video-ad calls are tried in order. Nothing more happens if
            // getBannerAds is true, or else if checkLoaders(true) is true; otherwise getDialogAds
            // is called.
            if (AdsFacade.getVideoAds().getBannerAds()) {
                returnCode();
                return;
            } else if (AdsFacade.getVideoAds().checkLoaders(true)) {
                returnCode();
                return;
            } else {
                AdsFacade.getVideoAds().getDialogAds();
                returnCode();
                return;
            }
        }
        // A null response is reported as an error through the same callback.
        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        returnCode();
    }

    /**
     * Expects getExt() and getModel() to be non-null; handleUserInfo and getCurrentUser check the
     * model before calling.
     */
    private MemberInfo convertToUser(UserInfoBean userInfo) {
        MemberInfo user = new MemberInfo();
        user.setCoin(userInfo.getExt().getCoin());
        user.setId(userInfo.getModel().getId());
        returnCode();
        user.setNewMember(userInfo.getModel().isNewMember());
        // The pattern is applied in the device's default locale. If parsing fails, the
        // registration time is left unset.
        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        try {
            user.setRegistTime(sdf.parse(userInfo.getModel().getTime()));
        } catch (ParseException e) {
            // registration time stays unset when it cannot be parsed
        }
        returnCode();
        return user;
    }


    @Override
    public void logout() {
        // Clearing the stored account makes getCurrentUser return null afterwards.
        AdManager2.getInstance().setAccountInfo(null);
    }

    @Override
    public void fetchUser(UserCallback callback) {
        fetchUserInfo(null, callback);
        returnCode();
    }

    @Override
    public void loginWith(String key, JSONObject params, UserCallback callback) {
        if (params != null) {
            returnCode();
            if (!DeviceUtils2.isBlank(key)) {
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                returnCode();
            }
            fetchUserInfo(params, callback);
        } else {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String type, String event) {
        if (callback != null) {
            callback.report(type, event);
        }
    }

    @Override
    public void fetchUserByKey(String userId, UserCallback callback) {
        if (DeviceUtils2.isBlank(userId)) {
            returnCode();
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject args = new JSONObject();
        try {
            returnCode();
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        returnCode();
        fetchUserInfo(args, callback);
    }

    @Override
    public void setCallback(LoadingStateManager loadingCallback) {
        this.callback = loadingCallback;
        returnCode();
    }

    @Override
    public MemberInfo getCurrentUser() {
        if (AdManager2.getInstance().getAccountInfo() != null
                && AdManager2.getInstance().getAccountInfo().getModel() != null) {
            returnCode();
            return convertToUser(AdManager2.getInstance().getAccountInfo());
        }
        return null;
    }

    //dummy
    public static int returnCode() {
        return -395470068;
    }
}
