/*
 * Binds a video thumbnail item: the picture comes from the item's thumbnail uri, and the attached
 * Video supplies a duration label and a title, each hidden when there is nothing to show. The
 * duration and title views may be missing from the layout and are null-checked, while the image
 * view is required. reset clears the picture when the holder is recycled.
 */
package ru.ok.render.stream.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.b.videoserial.Video;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.VideoThumbItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * A video shown as its thumbnail with a play mark and the duration (layout
 * stream_item_video_thumb: SimpleDraweeView image, TextView duration, TextView title). A tap
 * opens the player.
 */
public class VideoThumbViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final SimpleDraweeView imageView;
    private final TextView durationView;
    private final TextView titleView;

    protected VideoThumbViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        durationView = itemView.findViewById(R.id.duration);
        titleView = itemView.findViewById(R.id.title);
    }

    public static <TData, TController extends ViewControllerHost> VideoThumbViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent, TController controller) {
        return new VideoThumbViewHolder<>(inflater.inflate(R.layout.stream_item_video_thumb, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        VideoThumbItem<TData> thumb = (VideoThumbItem<TData>) item;
        // A ratio of 0 or below leaves the view with whatever ratio it already had.
        if (thumb.aspectRatio > 0) {
            imageView.setAspectRatio(thumb.aspectRatio);
        }
        imageView.setImageURI(thumb.thumbUri);
        Video video = thumb.photo;
        if (durationView != null) {
            // Integer division by 1000 drops the remainder, so a length under 1000 or a null video
            // gives 0 and the label is hidden; 75999 gives 75, shown as "1:15".
            long seconds = video == null ? 0 : video.length / 1000;
            durationView.setText(seconds > 0 ? formatDuration(seconds) : null);
            durationView.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        }
        if (titleView != null) {
            String title = video == null ? null : video.title;
            titleView.setText(title);
            titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 75 gives "1:15", 3725 gives "1:02:05".
     */
    static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        // Locale.US keeps the digits ASCII whatever the device locale; 59 gives "0:59" and 3600
        // gives "1:00:00", as minutes are zero-padded only when hours are shown.
        return hours > 0
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(java.util.Locale.US, "%d:%02d", minutes, secs);
    }

    @Override
    public void reset() {
        super.reset();
        // Dropping the uri keeps a recycled holder from showing the previous video's thumbnail
        // until its next bind.
        imageView.setImageURI((Uri) null);
    }
}
