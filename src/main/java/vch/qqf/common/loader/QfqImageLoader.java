/*
 * Declares image-loading hooks. They fill an ImageView from a resource, a drawable or a URL with
 * size, corner and placeholder options, fill a notification's RemoteViews, and preload a URL at a
 * target width ahead of use.
 */
package vch.qqf.common.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

/**
 * Implemented by the app to load images.
 */
public interface QfqImageLoader {

    void load(ImageView imageView, int resId);

    void load(ImageView imageView, Drawable drawable);

    void load(ImageView imageView, String url, int reqWidth, int reqHeight, int cornerRadius, int placeHolder, int errHolder);

    void load(Context context, int adId, Notification notification, RemoteViews contentView, int iconResId, String picUrl);

    void preload(Context context, String url, int resizeTargetWidth);
}
