/*
 * Client for the chick game, check-in, newcomer, mission and withdraw endpoints. Each method
 * builds one HttpRequest on a host taken from ApiHosts or ApiUrls, adds form parameters and
 * enqueues it with an anonymous HttpCallback typed to the expected bean. That callback forwards
 * success and failure to the caller's ResultCallback when one is given. Some success paths also
 * call the base HttpCallback.onSuccess. The only state is the lazily built shared instance, so the
 * methods may be called in any order.
 */
package raise.chick.api;

import android.text.TextUtils;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import app.coin.ApiUrls;
import app.coin.UserProfile;
import model.NewComerInfo;

import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

/**
 * Each method enqueues one request and forwards the result to an optional callback. Client-side
 * failures reach the callback as code -1. Only withdraw and addPerWithDraw also pass the server's
 * own error code through.
 */
public class RaiseChickApi {
    private static final String TAG = "RaiseChickApiServer";

    /**
     * The shared instance is created lazily, when InstanceHolder is first loaded.
     */
    public static final RaiseChickApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * This is the only method with a typed callback. The others take the raw ResultCallback and
     * receive the parsed bean as its value.
     */
    public void getIndexData(ResultCallback<IndexDataBean> callback) {
        // A GET with no parameters. The host getter is called on every request, so each request
        // uses whatever host it returns at that moment.
        HttpRequest.ofGet(ApiHosts.getApiHost2(), "game/chick/index/index")
            .enqueue(new HttpRequest.HttpCallback<IndexDataBean>(IndexDataBean.class) {

                @Override
                public void onSuccess(IndexDataBean data) {
                    // A null callback does not stop the request. It is still sent and only its
                    // outcome is dropped, and the same holds for every method here.
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    public void feedChick(ResultCallback callback) {
        // A POST with no parameters. The FeedResultBean reaches the caller untyped through the raw
        // callback.
        HttpRequest.ofPost(ApiHosts.getApiHost2(), "game/chick/feed-chick/feed-chick")
            .enqueue(new HttpRequest.HttpCallback<FeedResultBean>(FeedResultBean.class) {

                @Override
                public void onSuccess(FeedResultBean data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    // The caller's callback runs before the base handler here. In getAnswer and
                    // getWithDrawList the base handler runs first.
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * The path is built with newPost, setUrl and setPath instead of ofPost. The response is parsed
     * as a plain Object.
     */
    public void checkIn(ResultCallback callback) {
        // No parameters are added. Because the type is Object, the caller gets whatever the base
        // callback produced, with no bean parsing.
        HttpRequest.newPost()
            .setUrl(ApiHosts.getApiHost2())
            .setPath("game/chick/chick-checkin/chick-checkin")
            .enqueue(new HttpRequest.HttpCallback<Object>(Object.class) {

                @Override
                public void onSuccess(Object data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    // The base handler runs after the caller's callback, the same order as in
                    // feedChick.
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    public void getAnswer(ResultCallback callback) {
        // A GET with no parameters, parsed into AnswerBean.
        HttpRequest.ofGet(ApiHosts.getApiHost2(), "game/chick/chick-answer/chick-answer")
            .enqueue(new HttpRequest.HttpCallback<AnswerBean>(AnswerBean.class) {

                @Override
                public void onSuccess(AnswerBean data) {
                    // The base handler runs before the caller sees the data. This is the reverse
                    // of feedChick.
                    super.onSuccess(data);
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * dv is sent as the string "2", not as an int.
     */
    public void getChickMission(ResultCallback callback) {
        HttpRequest.ofGet(ApiHosts.getApiHost2(), "game/chick/chick-mission/chick-mission")
            .addParam("dv", "2")
            .enqueue(new HttpRequest.HttpCallback<MissionBean>(MissionBean.class) {

                @Override
                public void onSuccess(MissionBean data) {
                    // getHongBaoMission parses the same MissionBean, but this success path never
                    // calls super.onSuccess.
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * adtype is sent under the key adType. cpm stays a String, so it reaches the request exactly
     * as the caller formatted it.
     */
    public void requestAdAward(String adCode, int tadc, int adtype, String cpm, int type, ResultCallback callback) {
        // The parameters are added in the order adCode, tadc, adType, cpm, type. Each argument is
        // passed to addParam exactly as received.
        HttpRequest.ofPost(ApiHosts.getApiHost2(), "game/chick/ad-award/ad-award")
            .addParam("adCode", adCode)
            .addParam("tadc", tadc)
            .addParam("adType", adtype)
            .addParam("cpm", cpm)
            .addParam("type", type)
            .enqueue(new HttpRequest.HttpCallback<AdAwardBean>(AdAwardBean.class) {

                @Override
                public void onSuccess(AdAwardBean data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    // The base handler runs only after the caller has received the AdAwardBean.
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    public void getHongBaoMission(ResultCallback callback) {
        // Parses the same MissionBean as getChickMission, on a different path and without the dv
        // parameter.
        HttpRequest.ofGet(ApiHosts.getApiHost2(), "game/chick/chick-hong-bao-mission/chick-hong-bao-mission")
            .enqueue(new HttpRequest.HttpCallback<MissionBean>(MissionBean.class) {

                @Override
                public void onSuccess(MissionBean data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    // super.onSuccess follows the caller's callback here, while getChickMission
                    // skips it entirely.
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * The request goes to the withdraw host, not apiHost2. The captcha id travels under the key
     * qfq-captchaid.
     */
    public void withdraw(int coin, String additional, int drawtype, String captchaId, ResultCallback callback) {
        // A POST with four form parameters. coin and drawtype are sent as ints and the other two
        // as strings.
        HttpRequest.ofPost(ApiHosts.getWithdrawHost(), "Withdraw/Withdraw2")
            .addParam("coin", coin)
            .addParam("additional", additional)
            .addParam("drawtype", drawtype)
            .addParam("qfq-captchaid", captchaId)
            .enqueue(new HttpRequest.HttpCallback<Object>(Object.class) {

                @Override
                public void onSuccess(Object data) {
                    // No base onSuccess is called, so the base handler does nothing further with
                    // the result.
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        // Both error overloads are overridden. A failure may reach the caller as
                        // -1 through this one or with the server's code through the two-argument
                        // one.
                        callback.onError(-1, msg);
                    }
                }

                // This is a pass-through. Any body added here must keep the super call, or the
                // base handling of the raw response is skipped.
                @Override
                public void onResponse(JSONObject response) {
                    super.onResponse(response);
                }

                // This two-argument overload forwards the server's errCode. Without it, callers
                // would only ever see -1 from the one-argument onError.
                @Override
                public void onError(int errCode, String msg) {
                    if (callback != null) {
                        callback.onError(errCode, msg);
                    }
                }
            });
    }

    /**
     * An empty or null flag sends nothing. Otherwise value is "flag|contactWxId", with an empty
     * side for a missing id, e.g. flag "a" and contactWxId null give "a|". The anonymous callback
     * has no overrides, so the outcome is not reported.
     */
    public void setMemberFlag(String flag, String contactWxId) {
        if (TextUtils.isEmpty(flag)) {
            return;
        }

        // Goes to the v2 host from ApiUrls, with type fixed at 1.
        HttpRequest.ofPost(ApiUrls.getV2Host(), "Home/SetMemberFlag")
            .addParam("type", 1)
            .addParam("value", String.format("%s|%s", TextUtils.isEmpty(flag) ? "" : flag,
                TextUtils.isEmpty(contactWxId) ? "" : contactWxId))
            .enqueue(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {});
    }

    /**
     * The host comes from ApiUrls, not ApiHosts.
     */
    public void resetCoin(ResultCallback callback) {
        // A POST with no parameters. Success forwards the untyped result and never calls the base
        // onSuccess.
        HttpRequest.ofPost(ApiUrls.getApi2Host(), "application/reset-coin").enqueue(new HttpRequest.HttpCallback<Object>(Object.class) {

            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(-1, msg);
                }
            }
        });
    }

    /**
     * The host comes from ApiUrls. The callback receives the parsed UserProfile.
     */
    public void getUser(ResultCallback callback) {
        HttpRequest.ofGet(ApiUrls.getNbHost(), "v1/getuser").enqueue(new HttpRequest.HttpCallback<UserProfile>(UserProfile.class) {

            @Override
            public void onSuccess(UserProfile userProfile) {
                // super.onSuccess is never called, so the caller's callback is the only place the
                // profile is handled.
                if (callback != null) {
                    callback.onSuccess(userProfile);
                }
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(-1, msg);
                }
            }
        });
    }

    public void getNpSetting(ResultCallback callback) {
        HttpRequest.ofGet(ApiHosts.getApiHost2(), "game/chick/np-setting/np-setting")
            .enqueue(new HttpRequest.HttpCallback<NewComerInfo>(NewComerInfo.class) {

                // Nothing here calls NewComerInfo.saveCheckinConfig. The parsed NewComerInfo
                // reaches only the caller and the base handler.
                @Override
                public void onSuccess(NewComerInfo data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * This takes the same ad fields as requestAdAward but no type. The Integer arguments are
     * boxed, so callers may pass null.
     */
    public void requestNewComerFirstAward(String adId, Integer trafficAdapterCode, Integer adType, String cpm, ResultCallback callback) {
        // adId goes under adCode and trafficAdapterCode under tadc, the same keys that
        // requestAdAward uses.
        HttpRequest.ofPost(ApiHosts.getApiHost2(), "game/chick/np-do-first/np-do-first")
            .addParam("adCode", adId)
            .addParam("tadc", trafficAdapterCode)
            .addParam("adType", adType)
            .addParam("cpm", cpm)
            .enqueue(new HttpRequest.HttpCallback<NewComerResultBean>(NewComerResultBean.class) {

                @Override
                public void onSuccess(NewComerResultBean data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    // As in requestAdAward, the base handler runs only after the caller has
                    // received the bean.
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * isdrawtype is sent under the key drawtype. Like withdraw, this also overrides the errCode
     * overload so server error codes reach the caller.
     */
    public void addPerWithDraw(int type, int isdrawtype, int isactivate, String captchaId, ResultCallback callback) {
        // Goes to the api2 host from ApiUrls, like resetCoin, and not to the withdraw host that
        // withdraw uses.
        HttpRequest.ofPost(ApiUrls.getApi2Host(), "application/per-with-draw-add")
            .addParam("type", type)
            .addParam("drawtype", isdrawtype)
            .addParam("isactivate", isactivate)
            .addParam("qfq-captchaid", captchaId)
            .enqueue(new HttpRequest.HttpCallback<Object>(Object.class) {

                @Override
                public void onSuccess(Object data) {
                    // Success forwards the untyped result with no base onSuccess call.
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }

                // Without this overload, server errors would arrive only through the one-argument
                // onError as -1.
                @Override
                public void onError(int errCode, String msg) {
                    if (callback != null) {
                        callback.onError(errCode, msg);
                    }
                }
            });
    }

    /**
     * periodId is sent under the key type. dv is fixed at "2", the same value getChickMission
     * sends.
     */
    public void getTodayMissionAward(String adId, Integer trafficAdapterCode, Integer adType, String cpm, int periodId, ResultCallback callback) {
        // Goes to apiHost2. The period id comes first as type, followed by the four ad fields and
        // dv.
        HttpRequest.ofPost(ApiHosts.getApiHost2(), "game/chick/today-mission-award/today-mission-award")
            .addParam("type", periodId)
            .addParam("adCode", adId)
            .addParam("tadc", trafficAdapterCode)
            .addParam("adType", adType)
            .addParam("cpm", cpm)
            .addParam("dv", "2")
            .enqueue(new HttpRequest.HttpCallback<GetFeedResultBean>(GetFeedResultBean.class) {

                @Override
                public void onSuccess(GetFeedResultBean data) {
                    // The GetFeedResultBean reaches the caller before the base handler runs.
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    super.onSuccess(data);
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * This is a GET on the withdraw host, paired with withdraw on the same host.
     */
    public void getWithDrawList(ResultCallback callback) {
        HttpRequest.ofGet(ApiHosts.getWithdrawHost(), "Withdraw/WithdrawList2")
            .enqueue(new HttpRequest.HttpCallback<WithDrawListBean>(WithDrawListBean.class) {

                @Override
                public void onSuccess(WithDrawListBean data) {
                    super.onSuccess(data);
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * The four ad fields go under the same keys as in requestAdAward, to the application path on
     * the ApiUrls host.
     */
    public void withDrawCpm(String adId, Integer trafficAdapterCode, Integer adType, String cpm, ResultCallback callback) {
        // Unlike requestAdAward, there is no type field and the success path never calls
        // super.onSuccess.
        HttpRequest.ofPost(ApiUrls.getApi2Host(), "application/per-with-draw-cpm")
            .addParam("adCode", adId)
            .addParam("tadc", trafficAdapterCode)
            .addParam("adType", adType)
            .addParam("cpm", cpm)
            .enqueue(new HttpRequest.HttpCallback<Object>(Object.class) {

                @Override
                public void onSuccess(Object data) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                }
            });
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, with thread-safe class initialization, the
     * first time this class is used.
     */
    public static class InstanceHolder {
        private static final RaiseChickApi INSTANCE = new RaiseChickApi();

        /**
         * The private constructor keeps the holder from being instantiated; the class only carries
         * INSTANCE.
         */
        private InstanceHolder() {}

        public static RaiseChickApi getInstance() {
            return INSTANCE;
        }
    }
}
