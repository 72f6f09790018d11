// Stand-in for the vivo ad SDK's splash listener, which the app reaches under ad.feed.FeedViewListener.
package ad.feed;

import android.view.View;

import ad.params.UrlLoader;

public interface FeedViewListener {
    void onViewReady(View view);

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onError(UrlLoader error);
}
