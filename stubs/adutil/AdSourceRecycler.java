// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adutil.AdSourceRecycler: releases the loaders that lost.
package adutil;

import android.util.SparseArray;

import ads.reward.SourceAdLoader;

public final class AdSourceRecycler {
    public static void recycle(Integer winner, SparseArray<SourceAdLoader> loaders) {
        for (int i = 0; i < loaders.size(); i++) {
            if (winner == null || loaders.keyAt(i) != winner) {
                loaders.valueAt(i).release();
            }
        }
    }
}
