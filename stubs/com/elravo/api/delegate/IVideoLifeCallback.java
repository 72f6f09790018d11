// Stand-in for the Noah ad SDK's video callback (plug-in SDK com.elravo.api.delegate).
package com.elravo.api.delegate;

public interface IVideoLifeCallback {
    void onVideoStart();

    void onVideoEnd();

    void onVideoError();

    void onVideoResume();

    void onVideoPause();

    void onProgress(long position, long duration);
}
