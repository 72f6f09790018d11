package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.image.Glide;
import app.options.RequestOptions;
import app.strategy.LoadStrategy;

/**
 * Image loading helper.
 */
public class ImageLoadHelper {

    public static void loadImage(Context context, ImageView target, String url) {
        RequestOptions options = new RequestOptions();
        LoadStrategy strategy = LoadStrategy.DEFAULT;
        options.strategy(strategy);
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
