// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.Logger: the VM source's loader.
package ads.reward;

import android.content.Context;

import admodel.AdParams;

public class Logger extends SourceAdLoader {
    public Logger(Context context, AdParams params) {
        super(context, params);
    }
}
