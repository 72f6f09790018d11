/*
 * Creates one rendering view for video, either a TextureView or a SurfaceView, and forwards its
 * surface creation and destruction events to a SurfaceCallback. The inner listeners look the
 * callback up through getListener at each event, so setListener may be called before or after the
 * surface appears; events arriving while no callback is set are dropped. Size changes and frame
 * updates are ignored.
 */
package player.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

/**
 * Video surface wrapper
 */
public class VideoSurface {

    private TextureView textureView;
    private SurfaceView surfaceView;

    private SurfaceCallback listener;

    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (getListener(VideoSurface.this) != null) {
                getListener(VideoSurface.this).onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (getListener(VideoSurface.this) != null) {
                getListener(VideoSurface.this).onSurfaceTextureDestroyed(surface);
            }

            // Returning false tells TextureView not to release the SurfaceTexture itself, leaving
            // that to whoever holds it.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (getListener(VideoSurface.this) != null) {
                getListener(VideoSurface.this).surfaceCreated(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (getListener(VideoSurface.this) != null) {
                getListener(VideoSurface.this).surfaceDestroyed(holder);
            }
        }
    };

    /**
     * A type of 1 selects TextureView; any other value, such as 0 or 2, selects SurfaceView, so
     * exactly one of the two view fields is set.
     */
    public VideoSurface(Context mContext, int type) {
        if (type == 1) {
            textureView = new TextureView(mContext);
            textureView.setSurfaceTextureListener(textureListener);
        } else {
            surfaceView = new SurfaceView(mContext);
            surfaceView.getHolder().addCallback(surfaceCallback);
        }
    }

    public static SurfaceCallback getListener(VideoSurface surface) {
        return surface.listener;
    }

    public void setListener(SurfaceCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns whichever view the constructor created, so it is never null.
     */
    public View getView() {
        return textureView != null ? textureView : surfaceView;
    }
}
