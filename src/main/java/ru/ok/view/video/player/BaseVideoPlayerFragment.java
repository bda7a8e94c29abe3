/*
 * A base fragment that inflates a layout chosen by the subclass, finds the video texture view and
 * a blur frame, and links the blur frame to that texture view. The subclass hooks do nothing by
 * default. The blur frame is paused and resumed along with the fragment, and it is unlinked when
 * the view is destroyed.
 */
package ru.ok.view.video.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sprylab.android.widget.TextureViewWithSize;

import ru.ok.view.video.ResourceIds;
import ru.ok.view.video.widget.BlurVideoFrameView;

public abstract class BaseVideoPlayerFragment extends Fragment {
    protected TextureViewWithSize textureView;
    protected BlurVideoFrameView blurFrame;

    @Override
    public void onResume() {
        super.onResume();
        blurFrame.setPaused(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // This must run first, because it sets textureView, which the blur frame is linked to just
        // below.
        initViews(view);

        blurFrame = (BlurVideoFrameView)view.findViewById(ResourceIds.ViewIds.blur_frame);
        blurFrame.setTextureView(textureView);

        return view;
    }

    protected void onBufferConfigured(int bufferingThresholdSec, long totalBufferSizeMb) { }

    protected abstract int getLayoutId();

    protected abstract boolean startPlayback();

    /**
     * This fades in only if the surface is still fully hidden, so repeated calls do not restart
     * the animation.
     */
    protected void fadeInSurface() {
        if (this.textureView.getAlpha() == 0.0f) {
            this.textureView.post(() -> this.textureView.animate().alpha(1.0f).setDuration(700L).start());
        }
    }

    protected void onSurfaceReady() { }

    protected void onPlayerReleased() { }

    protected void initViews(View view) {
        textureView = (TextureViewWithSize)view.findViewById(ResourceIds.ViewIds.video_surface_view);
        // The surface starts invisible until fadeInSurface animates it to full opacity over 700
        // ms.
        textureView.setAlpha(0.0f);
    }

    protected void onPlaybackStateChanged(int state) { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (blurFrame != null) {
            blurFrame.setTextureView(null);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The defaults of 2 and 2000 reach onBufferConfigured on every creation, before any view
        // exists.
        onBufferConfigured(2, 2000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        blurFrame.setPaused(true);
    }
}
