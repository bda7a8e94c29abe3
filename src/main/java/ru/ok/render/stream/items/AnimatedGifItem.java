/*
 * Render item for an animated GIF that holds its URL and Photo info and passes the GIF view type,
 * the id and a PhotoClick to CountedRenderItem.
 */
package ru.ok.render.stream.items;

import ru.ok.b.photo.Photo;
import ru.ok.clicks.PhotoClick;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class AnimatedGifItem<TData> extends CountedRenderItem<TData> {
    public final String url;
    public final Photo gifInfo;

    public AnimatedGifItem(TData id, String url, Photo info, PhotoClick clicker) {
        super(StreamViewTypes.id.view_type_animated_gif, id, clicker);
        this.url = url;
        this.gifInfo = info;
    }
}
