// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.GradientHelper: the BK source's loader.
package ads.reward;

import android.content.Context;

import admodel.AdParams;

public class GradientHelper extends SourceAdLoader {
    public GradientHelper(Context context, AdParams params) {
        super(context, params);
    }
}
