/*
 * Callback with one flag telling whether a reward claim succeeded.
 */
package app.award;

/**
 * 奖励领取结果回调
 */
public interface AwardResultListener {
    void onResult(boolean success);
}
