/*
 * Computes the size a video view should take from the video's pixel size, its sample aspect ratio,
 * its rotation and an aspect mode. Callers set these through the setters, call measure with the
 * parent's width and height MeasureSpecs, then read getMeasuredWidth and getMeasuredHeight, which
 * keep the last result until measure runs again. For a 90 or 270 degree rotation the specs are
 * swapped first, so the computation and its result are in the video's own orientation. When both
 * specs are AT_MOST the mode picks the scaling; other spec mixes fit the video's ratio to exact or
 * capped sizes.
 */
package video.view;

import android.view.View;

public final class AspectRatioMeasurer {
    private int videoWidth;
    private int videoHeight;
    /**
     * The sample aspect ratio is applied only in the both-AT_MOST path and only when both parts
     * are positive.
     */
    private int sarNum;
    private int sarDen;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Only 90 and 270 have an effect; any other value, 180 included, acts like 0.
     */
    private int rotation;
    private int aspectMode = VideoView.ASPECT_DEFAULT;

    public void setAspectMode(int aspect) {
        aspectMode = aspect;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setSampleAspectRatio(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void setRotation(int degree) {
        this.rotation = degree;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the swap the parent's height spec bounds the video's width, so measuredWidth then
        // lies along the parent's height axis.
        boolean specChanged = rotation == 90 || rotation == 270;
        if (specChanged) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        // getDefaultSize yields the spec size for AT_MOST and EXACTLY, and the video size for
        // UNSPECIFIED. These stay the result when the video size is unknown.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (aspectMode == VideoView.ASPECT_CROP) {
            // the raw measure specs are stored as they are
            measuredWidth = widthMeasureSpec;
            measuredHeight = heightMeasureSpec;
            return;
        }

        // A zero or negative video dimension skips all ratio work, which also avoids dividing by
        // videoWidth or videoHeight.
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                // This is a float division, so a zero height gives Infinity, or NaN when both
                // sizes are 0, rather than an exception.
                float specAspect = (float) widthSpecSize / heightSize;
                float videoAspect;
                switch (aspectMode) {
                    case VideoView.ASPECT_16_9:
                        videoAspect = 1.7777778F;
                        if (rotation == 90 || rotation == 270) {
                            videoAspect = 0.5625F;
                        }
                        break;
                    case VideoView.ASPECT_4_3:
                        videoAspect = 1.3333334F;
                        if (rotation == 90 || rotation == 270) {
                            videoAspect = 0.75F;
                        }
                        break;
                    default:
                        // The pixel ratio is scaled by the sample ratio: a 720x576 video with SAR
                        // 16:15 gives 1.25 * 16 / 15 = 1.333.
                        videoAspect = (float) videoWidth / videoHeight;
                        if (sarNum > 0 && sarDen > 0) {
                            videoAspect = videoAspect * sarNum / sarDen;
                        }
                }
                // True when the video is relatively wider than the box, for example aspect 2.0
                // against a 1000x1000 box (specAspect 1.0).
                boolean shouldBeWider = videoAspect > specAspect;
                switch (aspectMode) {
                    // Matches one side and lets the other overflow: aspect 2.0 in 1000x1000 gives
                    // 2000x1000.
                    case VideoView.ASPECT_FIT:
                        if (shouldBeWider) {
                            measuredWidth = (int) (heightSize * videoAspect);
                            measuredHeight = heightSize;
                        } else {
                            measuredWidth = widthSpecSize;
                            measuredHeight = (int) (widthSpecSize / videoAspect);
                        }
                        return;
                    case VideoView.ASPECT_DEFAULT:
                    case VideoView.ASPECT_16_9:
                    case VideoView.ASPECT_4_3:
                        // Matches the limiting side so the video stays inside the box: aspect 2.0
                        // in 1000x1000 gives 1000x500.
                        if (shouldBeWider) {
                            measuredWidth = widthSpecSize;
                            measuredHeight = (int) (widthSpecSize / videoAspect);
                        } else {
                            measuredWidth = (int) (heightSize * videoAspect);
                            measuredHeight = heightSize;
                        }
                        return;
                    // Used for ASPECT_FILL and unknown modes. A 640x360 video in 1000x1000 stays
                    // 640x360, while a 1920x1080 one becomes 1000x562.
                    default:
                        // never larger than the video itself
                        if (shouldBeWider) {
                            measuredWidth = Math.min(videoWidth, widthSpecSize);
                            measuredHeight = (int) (measuredWidth / videoAspect);
                        } else {
                            measuredHeight = Math.min(videoHeight, heightSize);
                            measuredWidth = (int) (measuredHeight * videoAspect);
                        }
                        return;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                // The ratios are compared by integer cross-multiplication. For 1920x1080 in
                // 1000x1000, 1,920,000 > 1,080,000, so the width stays 1000 and the height is 1080
                // * 1000 / 1920 = 562.
                if (videoWidth * heightSize < widthSpecSize * videoHeight) {
                    width = videoWidth * heightSize / videoHeight;
                    height = heightSize;
                } else if (videoWidth * heightSize > widthSpecSize * videoHeight) {
                    width = widthSpecSize;
                    height = videoHeight * widthSpecSize / videoWidth;
                } else {
                    width = widthSpecSize;
                    height = heightSize;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // Height follows the ratio, but an AT_MOST height cap can clip it, after which the
                // ratio no longer holds.
                width = widthSpecSize;
                height = videoHeight * widthSpecSize / videoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                height = heightSize;
                width = videoWidth * heightSize / videoHeight;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                // Reached only when at least one spec is UNSPECIFIED. It starts from the video
                // size and shrinks to any AT_MOST limit, height first, then width, keeping the
                // ratio each time.
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && videoHeight > heightSize) {
                    height = heightSize;
                    width = videoWidth * heightSize / videoHeight;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = videoHeight * widthSpecSize / videoWidth;
                }
            }
        }

        // Stores the results of the EXACTLY and UNSPECIFIED paths and of the unknown-video case;
        // the crop and both-AT_MOST paths have already returned.
        measuredWidth = width;
        measuredHeight = height;
    }
}
