/*
 * Render item for one music track, built around a CacheEntry that also feeds its MusicClick.
 */
package ru.ok.render.stream.items;

import android.text.SpannableStringBuilder;

import ru.ok.b.cache.CacheEntry;
import ru.ok.clicks.MusicClick;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class MusicTrackItem<TData> extends CountedRenderItem<TData> {
    public final CacheEntry track;
    public SpannableStringBuilder title;
    /**
     * These four playback counters start at -1 and, like title, are public and mutable, so other
     * code sets them after construction.
     */
    public int progress = -1;
    public int duration = -1;
    public int position = -1;
    public int maxPosition = -1;

    public MusicTrackItem(TData id, CacheEntry track) {
        super(StreamViewTypes.id.view_type_music_track, id, new MusicClick(track));
        this.track = track;
    }
}
