// Stand-in for the GroMore mediation SDK interface GMDislikeCallback: told what the user picked in the dislike dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
