package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.VideoAutoplayItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;
import ru.ok.view.video.autoplay.AutoplayVideoView;

/**
 * A video that plays inline while it is the most visible one in the list (layout
 * stream_item_autoplay_video, whose root is an AutoplayVideoView so the list's
 * AutoplayScrollListener finds it). A tap opens the full player; recycling stops playback.
 */
public class VideoAutoplayViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final AutoplayVideoView videoView;

    protected VideoAutoplayViewHolder(AutoplayVideoView itemView) {
        super(itemView);
        videoView = itemView;
    }

    public static <TData, TController extends ViewControllerHost> VideoAutoplayViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent, TController controller) {
        return new VideoAutoplayViewHolder<>((AutoplayVideoView) inflater.inflate(R.layout.stream_item_autoplay_video, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        VideoAutoplayItem<TData> videoItem = (VideoAutoplayItem<TData>) item;
        videoView.setHostFragment(controller.getFragment());
        if (videoItem.aspectRatio > 0) {
            videoView.setAspectRatio(videoItem.aspectRatio);
        }
        if (videoItem.photo != null) {
            videoView.setVideo(videoItem.photo, true, getAdapterPosition());
        }
    }

    @Override
    public void reset() {
        super.reset();
        videoView.stopPlayback();
    }
}
