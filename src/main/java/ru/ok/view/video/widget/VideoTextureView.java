/*
 * A TextureView that gives a VideoPlayer its Surface and sizes itself to the video. The Surface is
 * created when the texture becomes available and is handed to the current player, whichever of
 * setPlayer and availability comes first; it is detached and released when the texture is
 * destroyed. Rotation and ratio updates go through VideoSizer, which rotates the view and requests
 * layout only on change. onMeasure uses the sizer's fitted size, enlarged to cover the whole area
 * when crop is on.
 */
package ru.ok.view.video.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import ru.ok.player.VideoPlayer;

public class VideoTextureView extends TextureView {
    private VideoPlayer player;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    /**
     * Not positive until the video reports its ratio.
     */
    private float aspectRatio = -1f;
    private int videoRotation = 0;
    /**
     * Keeps the last rotation and ratio, so repeated identical updates cause no relayout.
     */
    private final VideoSizer sizer = new VideoSizer();
    private boolean crop = false;
    private SurfaceTextureListener surfaceListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
            // The texture is kept so that releaseSurface can free it together with the Surface
            // built on it.
            surfaceTexture = st;
            surface = new Surface(surfaceTexture);
            if (player != null) {
                player.setVideoSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
            // The player is detached first, so it stops using the surface before the surface is
            // released.
            if (player != null) {
                player.setVideoSurface(null);
            }
            releaseSurface();
            // Returning false tells TextureView not to release the texture itself, because
            // releaseSurface above already did.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture st) {
        }
    };

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSurfaceTextureListener(surfaceListener);
    }

    private void applyRotation() {
        // Nothing is applied until a positive ratio is known; a rotation set earlier waits in
        // videoRotation and is applied when the ratio arrives.
        if (aspectRatio <= 0) {
            return;
        }

        // setVideoInfo throws off the main thread, so both video setters must be called there.
        if (sizer.setVideoInfo(videoRotation, aspectRatio)) {
            setRotation(sizer.getRotation());
            requestLayout();
        }
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surface = null;
        surfaceTexture = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (RuntimeException ignore) {
            // failures while detaching are ignored
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availW = MeasureSpec.getSize(widthMeasureSpec);
        int availH = MeasureSpec.getSize(heightMeasureSpec);

        sizer.fitToSize(availW, availH);

        int measW = sizer.getWidth();
        int measH = sizer.getHeight();
        // The zero check avoids dividing by zero. Crop enlarges the fitted box to cover the area
        // at the same ratio; for example, a fitted 1200x675 box in a 1200x900 area has measH below
        // availH, so it becomes 900 tall and about 1600 wide.
        if (crop && measW != 0 && measH != 0) {
            final float aspectRatio = (float) measW / measH;
            if (measW < availW) {
                measW = availW;
                measH = (int) (measW / aspectRatio);
            } else if (measH < availH) {
                measH = availH;
                measW = (int) (measH * aspectRatio);
            }
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measH, MeasureSpec.EXACTLY));
    }

    public void setCrop(boolean crop) {
        // Relayout is requested only when the flag actually flips.
        if (this.crop != crop) {
            this.crop = crop;
            requestLayout();
        }
    }

    public void setVideoRotation(int degrees) {
        videoRotation = degrees;
        applyRotation();
    }

    public void setVideoWidthHeightRatio(float widthHeightRatio) {
        aspectRatio = widthHeightRatio;
        applyRotation();
    }

    /**
     * If the surface already exists, it is handed over at once; otherwise the texture listener
     * hands it over when the texture becomes available.
     */
    public void setPlayer(VideoPlayer newPlayer) {
        this.player = newPlayer;
        if (surface != null && player != null) {
            player.setVideoSurface(surface);
        }
    }
}
