/*
 * Plays an extra-reward video ad, then claims the reward from the game API and opens the reward
 * dialog. loadReward requests the ad, keeps the show event, reports the ecpm and hands off to
 * startAward, which forwards to requestAward. requestAward updates the shared IndexViewModel and
 * closes the calling activity before reporting back. The caller's listener hears true only after
 * the award request succeeded, and false on either ad or award failure.
 */
package app.reward;

import android.app.Activity;
import android.content.Intent;

import app.ads3.AdCallbacks;
import app.award.AwardResultListener;
import app.request.AccountRequest;
import app.service.ServiceRegistry;
import app.support.IdentityUtils;
import app.util.AdDispatcher;
import chicken.presenter.IndexViewModel;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import raise.chick.api.RaiseChickApi;
import raise.chick.api.ResultCallback;

import vch.qqf.common.utils.QfqAESUtil;

/**
 * 加载额外奖励视频广告，播放完成后领取奖励
 */
public class RewardLauncher {
    /**
     * If no ad service is registered, the method does nothing and adCallback is never invoked.
     */
    public void loadReward(Activity activity, AwardResultListener adCallback) {
        if (ServiceRegistry.getAdService() != null) {
            final String source = "chicken_ext_reward";
            AccountRequest request = new AccountRequest(activity);
            request.setAdCode(source);
            ServiceRegistry.getAdService().loadIcon(request, new AdCallbacks.VideoAdCallback(){
                // Filled by onVideoShow. It stays null if onResponse arrives without a prior show
                // event, and then no extra data is sent.
                public String closeEvent;

                @Override
                public void onVideoShow(String event) {
                    closeEvent = event;
                }

                @Override
                public void onResponse(boolean result, String oid) {
                    if (result) {
                        // The same constant 4 is passed to getShowCount, reportRewardEcpm and
                        // startAward.
                        int showCount = AdDispatcher.getShowCount(4);
                        String extraData = null;
                        if (closeEvent != null) {
                            extraData = QfqAESUtil.encrypt(closeEvent);
                        }
                        IdentityUtils.reportRewardEcpm(oid, showCount, 4, extraData);
                        // By argument order, showCount lands in requestAward's type parameter and
                        // 4 lands in its ecpm parameter.
                        startAward(RewardLauncher.this, activity, oid, showCount, 4, extraData, new AwardResultListener() {
                            @Override
                            public void onResult(boolean awardSuccess) {
                                if (adCallback != null) {
                                    adCallback.onResult(awardSuccess);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                        if (adCallback != null) {
                            adCallback.onResult(result);
                        }
                    }
                }

            });
        }
    }

    /**
     * Static entry point that only routes to the given instance's requestAward, so rewardLauncher
     * must not be null.
     */
    public static void startAward(RewardLauncher rewardLauncher, Activity activity, String oid, int showCount, int ecpm, String extra, AwardResultListener finishListener) {
        rewardLauncher.requestAward(activity, oid, showCount, ecpm, extra, finishListener);
    }

    private void requestAward(final Activity activity, String oid, int type, final int ecpm, String extra, final AwardResultListener finishListener) {
        // The trailing argument uses the same literal 1 as the consumeMission call and the
        // missionType extra below.
        RaiseChickApi.getInstance().requestAdAward(oid, type, ecpm, extra, 1, new ResultCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean adAwardBean) {
                // Runs on every successful response, even when the body or its feed is null.
                IndexViewModel.getInstance().consumeMission(1);
                if (adAwardBean != null) {
                    if (adAwardBean.getFeed() != null) {
                        // The view model is updated before the dialog activity starts and before
                        // the current activity finishes, so the new weights and completed flag are
                        // already set when the dialog opens.
                        IndexViewModel.getInstance().setAddWeight(adAwardBean.getFeed().getAddWeight());
                        Intent intent = new Intent(activity, ExtraRPAccountActivityDialog.class);
                        intent.putExtra("missionType", 1);
                        IndexViewModel.getInstance().setWeight(adAwardBean.getFeed().getWeight());
                        IndexViewModel.getInstance().isCompleted.setValue(true);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                // Reports true whenever the request succeeded, whether or not a dialog was shown.
                if (finishListener != null) {
                    finishListener.onResult(true);
                }
            }
            @Override
            public void onError(int code, String errorMessage) {
                if (!StringUtils.isEmpty(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                }
                if (finishListener != null) {
                    finishListener.onResult(false);
                }
            }
        });
    }

    public static RewardLauncher getInstance() {
        return RewardLauncherHolder.get();
    }

    private RewardLauncher() {
    }

    public static class RewardLauncherHolder {
        private static RewardLauncher instance = new RewardLauncher();

        private RewardLauncherHolder() {
        }

        public static RewardLauncher get() {
            return instance;
        }
    }
}
