/*
 * Shows one music track. The title comes from the item's own title and, only when that is null,
 * from the track's label. The subtitle shows the track's description and is hidden when that is
 * null or empty. Both views must exist in the layout, as neither is null-checked.
 */
package ru.ok.render.stream.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ok.b.cache.CacheEntry;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.MusicTrackItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * A music track of a feed item (layout stream_item_music_track: TextView title, TextView
 * subtitle): the rendered title, or the track's name, and the track's description.
 */
public class MusicTrackViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final TextView titleView;
    private final TextView subtitleView;

    protected MusicTrackViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    public static <TData, TController extends ViewControllerHost> MusicTrackViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new MusicTrackViewHolder<>(inflater.inflate(R.layout.stream_item_music_track, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        MusicTrackItem<TData> trackItem = (MusicTrackItem<TData>) item;
        CacheEntry track = trackItem.track;
        // Only null falls through: an empty item title is shown as empty rather than replaced by
        // the label, and a null track with a null title leaves the title blank.
        titleView.setText(trackItem.title != null ? trackItem.title : track == null ? null : track.label);
        String description = track == null ? null : track.description;
        subtitleView.setText(description);
        // Visibility is set on every bind, so a recycled holder shows the subtitle again once a
        // track has a description; the title view's visibility is never touched.
        subtitleView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }
}
