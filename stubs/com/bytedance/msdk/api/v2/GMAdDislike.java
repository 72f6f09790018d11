// Stand-in for the GroMore mediation SDK interface GMAdDislike: the dislike dialog of an ad.
package com.bytedance.msdk.api.v2;

public interface GMAdDislike {
    void showDislikeDialog();

    void setDislikeCallback(GMDislikeCallback callback);
}
