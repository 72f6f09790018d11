/*
 * Implements the host SDK's image-loading interface with Glide. It covers local resources and
 * drawables, URL preloading, sized and rounded URL loads with placeholders, and bitmaps pushed
 * into a notification's RemoteViews. Each method builds its Glide request from its arguments and
 * starts it at once, with no shared state.
 */
package app.core.ads.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import app.util7.RoundedCornersTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.NotificationTarget;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * 接入方需要继承 QfqImageLoader 去实现图片加载框架
 *
 */
public class ImageLoaderImpl implements QfqImageLoader {
    @Override
    public void load(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    @Override
    public void preload(Context context, String url, int resizeTargetWidth) {
        RequestOptions requestOptions = new RequestOptions();
        // Keeps memory caching on, caches both source and resized data on disk, and turns off the
        // fade-in, so a later load of the same URL can be served from cache.
        requestOptions = requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        if (resizeTargetWidth > 0) {
            // The resize is square: a width of 200 decodes at 200x200. Zero or a negative value
            // keeps the source size.
            requestOptions = requestOptions.override(resizeTargetWidth, resizeTargetWidth);
        }
        Glide.with(context).load(url).apply(requestOptions).preload();
    }

    @Override
    public void load(ImageView imageView, Drawable drawable) {
        Glide.with(imageView).load(drawable).into(imageView);
    }

    @Override
    public void load(Context context, @NonNull int adId, @NonNull Notification notification, @NonNull RemoteViews contentView, @IdRes @NonNull int iconResId, @NonNull String picUrl) {
        // Glide's NotificationTarget puts the loaded bitmap into the view iconResId inside
        // contentView, then re-posts the notification using adId as its id.
        Glide.with(context)
                .asBitmap()
                .load(picUrl).into(new NotificationTarget(context, iconResId, contentView, notification, adId));
    }

    @Override
    public void load(ImageView imageView, String url, int reqWidth, int reqHeight, int cornerRadius, int placeHolder, int errHolder) {
        RequestOptions options = new RequestOptions();
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL);

        int maxWidth = imageView.getMaxWidth();
        int maxHeight = imageView.getMaxHeight();
        // ImageView reports Integer.MAX_VALUE when no max size is set, so that value is skipped
        // along with zero.
        if (maxWidth > 0 && maxHeight > 0 && maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            options = options.override(imageView.getMaxWidth(), imageView.getMaxHeight());
        }
        // A positive requested size replaces the max-size override. With max 300x300 and a request
        // of 100x50, the image decodes at 100x50.
        if (reqWidth > 0 && reqHeight > 0) {
            options = options.override(reqWidth, reqHeight);
        }
        if (cornerRadius > 0) {
            options = options.transform(new RoundedCornersTransformation(imageView.getContext(), cornerRadius));
        }
        // Zero means no placeholder or error drawable; any other value is used as a drawable
        // resource id.
        if (placeHolder != 0) {
            options = options.placeholder(placeHolder);
        }
        if (errHolder != 0) {
            options = options.error(errHolder);
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

}
