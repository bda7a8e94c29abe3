// Stand-in for com.sprylab.android.widget.TextureViewWithSize (not in the served
// com.sprylab.android.texturevideoview:texturevideoview jar, which holds only TextureVideoView).
// Written from its callers (view/video/player/BaseVideoPlayerFragment, ExoVideoPlayerFragment): a
// TextureView that measures itself to the aspect ratio of the video size it is given, takes a
// playback position, and releases the SurfaceTexture that its owner keeps (the owner's
// onSurfaceTextureDestroyed returns false, so the texture is the owner's to release).
package com.sprylab.android.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureViewWithSize extends TextureView {

    private int videoWidth;
    private int videoHeight;
    private int seekPosition;

    public TextureViewWithSize(Context context) {
        super(context);
    }

    public TextureViewWithSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureViewWithSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the size of the video shown, so the view keeps its aspect ratio inside the space it is
     * given. A zero width or height fills the space.
     */
    public void setVideoSize(int width, int height) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    /**
     * Keeps the playback position the owner resumes from. The view plays nothing itself, so the
     * position only stays with the view.
     */
    public void seekTo(int position) {
        seekPosition = position;
    }

    /**
     * Releases the SurfaceTexture once its owner is done with it (the owner keeps it past
     * onSurfaceTextureDestroyed).
     */
    public void release() {
        SurfaceTexture texture = getSurfaceTexture();
        if (texture != null) {
            texture.release();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Fits the video's aspect ratio inside the measured box.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else if ((long) videoWidth * height < (long) width * videoHeight) {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
