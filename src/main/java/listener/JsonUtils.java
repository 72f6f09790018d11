/*
 * Holds a CheckinResultActivity and a data string from construction. When the video callback
 * answers, it forwards both, with the success flag and message, to onFullscreenVideoResult.
 */
package listener;

import app.ads3.AdCallbacks;
import app.sdk.newcomer.ui.dialog.CheckinResultActivity;

/**
 * The full-screen video callback of the check-in result popup: when the video answers, the popup
 * closes with the data it was holding.
 */
public class JsonUtils implements AdCallbacks.VideoAdCallback {

    private final CheckinResultActivity activity;
    private final String data;

    public JsonUtils(CheckinResultActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onResponse(boolean success, String message) {
        activity.onFullscreenVideoResult(data, success, message);
    }
}
