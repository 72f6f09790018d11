/*
 * Loads an image from a URL string into an ImageView with Glide, applying Glide's default
 * downsampling so large sources are decoded near the target's size.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Image loading helper.
 */
public class ImageLoadHelper {

    /**
     * Glide.with ties the request to the given context's lifecycle, and into replaces any earlier
     * request on the same target.
     */
    public static void loadImage(Context context, ImageView target, String url) {
        RequestOptions options = new RequestOptions();
        DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
        options.downsample(strategy);
        getDummyLong();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(target);
    }

    public static long getDummyLong() {
        return -7160999460179366529L;
    }

    public static double getDummyDouble(double a, double b) {
        return 0.6116630168313008;
    }

}
