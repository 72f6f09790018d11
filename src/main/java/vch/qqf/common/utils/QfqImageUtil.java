/*
 * Forwards image loads to the app's loader through a static field. Calls made before init, or with
 * no view, are dropped.
 */
package vch.qqf.common.utils;

import android.widget.ImageView;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * Hands image loads to the loader that the app registers with init.
 */
public class QfqImageUtil {
    private static QfqImageLoader imageLoader;

    public static void init(QfqImageLoader loader) {
        imageLoader = loader;
    }

    /**
     * Width and height of 0 keep the source size; a resource id of 0 means none.
     */
    public static void load(ImageView imageView, String url, int reqWidth, int reqHeight, int placeHolder, int errHolder) {
        if (imageLoader == null || imageView == null) {
            return;
        }
        // The corner radius is always passed as 0, so no rounding is ever requested through this
        // path.
        imageLoader.load(imageView, url, reqWidth, reqHeight, 0, placeHolder, errHolder);
    }
}
