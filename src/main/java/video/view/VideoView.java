/*
 * Defines the contract for a video rendering view: aspect-mode constants as compared by
 * AspectRatioMeasurer, setters for size, rotation and measured size, and ViewCallback listeners
 * told of surface changes and destruction. Each notification carries a RenderTarget, which exposes
 * whichever SurfaceHolder, Surface or SurfaceTexture backs the view (any may be null) and can
 * attach a player.
 */
package video.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.JsonUtils;

public interface VideoView {
    int ASPECT_DEFAULT = 0;
    int ASPECT_FIT = 1;
    int ASPECT_FILL = 2;
    int ASPECT_CROP = 3;
    int ASPECT_16_9 = 4;
    int ASPECT_4_3 = 5;

    interface ViewCallback {
        void onSurfaceChanged(@NonNull RenderTarget infoRt, int format, int w, int h);

        void onSurfaceSizeChanged(@NonNull RenderTarget infoRt, int width, int height);

        void onSurfaceDestroyed(@NonNull RenderTarget rt);
    }

    void addCallback(@NonNull ViewCallback cb);

    void removeCallback(@NonNull ViewCallback cb);

    interface RenderTarget {
        @NonNull VideoView getVideoView();

        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        Surface getSurface();

        @Nullable
        SurfaceTexture getSurfaceTexture();

        void attachPlayer(JsonUtils player);
    }

    View getView();

    void setVideoSize(int width, int height);

    boolean hasSurface();

    void setAspectRatio(int aspect);

    void setRotation(int degree);

    void setMeasuredSize(int width, int height);
}
