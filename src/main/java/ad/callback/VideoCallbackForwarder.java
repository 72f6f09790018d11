/*
 * Adapts a QfqVideoCallback to ResponseCallback. Each response is passed with the wrapped callback
 * to AdLoaderImpl.finishVideoCallback, and a skip hands this forwarder to
 * HashSource.registerCallback.
 */
package ad.callback;

import app.core.ads.loader.AdLoaderImpl;

import app.ads.HashSource;
import app.ads.ResponseCallback;

import vch.qqf.common.loader.QfqAdLoader;

public final class VideoCallbackForwarder implements ResponseCallback {
    public final QfqAdLoader.QfqVideoCallback callback;

    public VideoCallbackForwarder(QfqAdLoader.QfqVideoCallback callback) { this.callback = callback; }
    @Override public final void onResponse(boolean isSuccess, String response) {
        AdLoaderImpl.finishVideoCallback(callback, isSuccess, response);
    }

    @Override
    public void onVideoSkip() {
        HashSource.registerCallback(this);
    }
}
