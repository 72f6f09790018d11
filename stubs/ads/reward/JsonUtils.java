// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.JsonUtils: the VB source's loader.
package ads.reward;

import android.content.Context;

import admodel.AdParams;

public class JsonUtils extends SourceAdLoader {
    public JsonUtils(Context context, AdParams params) {
        super(context, params);
    }
}
