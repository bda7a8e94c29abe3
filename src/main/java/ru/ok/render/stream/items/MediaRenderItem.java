/*
 * Abstract base for video-backed render items: subclasses supply the view type, and each instance
 * gets a VideoClick for its video plus an aspect ratio.
 */
package ru.ok.render.stream.items;

import ru.ok.clicks.VideoClick;
import ru.ok.b.videoserial.Video;
import ru.ok.render.CountedRenderItem;

public abstract class MediaRenderItem<TData> extends CountedRenderItem<TData> {
    public final Video photo;
    public final float aspectRatio;

    public MediaRenderItem(int viewType, TData data, Video video, float ratio) {
        super(viewType, data, new VideoClick(video));
        this.photo = video;
        this.aspectRatio = ratio;
    }
}
