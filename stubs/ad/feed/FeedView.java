// Stand-in for the vivo ad SDK's splash ad, which the app reaches under ad.feed.FeedView: serves a
// blank splash (a blank view, shown, then its time runs out); its price reads 0.
package ad.feed;

import android.app.Activity;
import android.view.View;

import ad.params.FeedRequest;

public class FeedView {
    private final Activity activity;
    private final FeedViewListener listener;

    public FeedView(Activity activity, FeedViewListener listener, FeedRequest request) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        listener.onViewReady(new View(activity));
        listener.onAdShow();
        listener.onAdTimeOver();
    }

    public int getPrice() {
        return 0;
    }

    public void destroy() {
    }
}
