/*
 * Wraps one drawable resource as a looping AnimationDrawable of a single 100 ms frame, so the
 * picture itself never changes.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

/**
 * The loading indicator of the web pages: the given drawable resource, shown while start() has
 * been called and until stop().
 */
public class LoadingDrawable extends AnimationDrawable {

    public LoadingDrawable(Resources resources, int resId) {
        addFrame(resources.getDrawable(resId, null), 100);
        setOneShot(false);
    }
}
