/*
 * Single callback giving a reward video's outcome and a message text.
 */
package app.ui.reward.dialog;

/**
 * Hears whether a reward video answered, with its message.
 */
public interface RewardVideoCallback {

    void onVideoResponse(boolean isSuccess, String message);
}
