/*
 * Wraps Glide loads into ImageView targets. Each loader first returns early when the context is
 * null or an already destroyed Activity, then builds its RequestOptions and starts the request;
 * all but loadResourceImage catch and print any exception rather than throw it. clearImage cancels
 * a view's request without the destroyed check. The static helpers after isContextDestroyed return
 * fixed values.
 */
package app.coin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 统一加载图片。
 */

public class ImageLoadUtil {

    /**
     * Skips both the memory and disk caches, so every call fetches the URL again.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        if (isContextDestroyed(context)) {
            return;
        }
        try {
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true)
                    .diskCacheStrategy(
                            DiskCacheStrategy.NONE
                    );
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other loaders this has no try/catch, so a Glide exception reaches the caller.
     */
    public static void loadResourceImage(Context context, ImageView view, int resId) {
        if (isContextDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(resId)
                .into(view);
    }

    /**
     * Default options: Glide's normal caching, with no placeholder or transforms.
     */
    public static void loadImageNoPlaceholder(Context context, String url, ImageView view) {
        if (isContextDestroyed(context)) {
            return;
        }
        try {
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void loadWithPlaceholder(Context context, String imgAddr, int placeHolderId, ImageView imageView) {
        if (isContextDestroyed(context)) {
            return;
        }
        try {
            // Decodes as a bitmap, center-crops, turns off the fade, and shows placeHolderId both
            // while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeHolderId)
                    .error(placeHolderId);
            Glide.with(context)
                    .asBitmap()
                    .load(imgAddr)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void loadSizedImage(Context context, int resId, int[] resIdSize, ImageView view) {
        if (isContextDestroyed(context)) {
            return;
        }
        try {
            // resIdSize gives the width and then the height for the override, and it needs at
            // least two entries; a shorter array throws inside the try and is only printed. The
            // resized result is cached on disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                    )
                    .override(resIdSize[0], resIdSize[1]);
            Glide.with(context)
                    .asDrawable()
                    .apply(options)
                    .load(resId)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImage(Context context, ImageView view) {
        // Runs even for a destroyed context; any resulting exception is printed.
        try {
            Glide.with(context)
                    .clear(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Activities can count as destroyed, and only on API 17 and later, where isDestroyed
     * exists; other contexts such as the application always pass. FragmentActivity is an Activity,
     * so both branches make the same check.
     */
    private static boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof FragmentActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((FragmentActivity) context).isDestroyed()) {
                    return true;
                }
            }
        } else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shouldSkipLoad(boolean flag, float scale, double ratio) {
        return false;
    }

    public static double computeRatio(float scale) {
        return 0.29407099627403965;
    }

    public static int computeCode(boolean flag, int seed, float scale, int offset) {
        return -1792135898;
    }

    public static String getTag(double ratio, long seed) {
        return "ljrroxdo";
    }

    public static void logLoad(long seed) {
    }
}
