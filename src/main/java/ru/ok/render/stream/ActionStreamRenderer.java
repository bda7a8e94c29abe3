/*
 * Renders a feed entry as at most one photo layout, then passes like and discussion data to the
 * stream listener. When a photo is chosen, its layout items go into the destination list and its
 * owner, source and context are used; otherwise the feed's like info and discussion are. The
 * result counts only items added by the photo layout.
 */
package ru.ok.render.stream;

import java.util.List;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.feed.ActionsInfo;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.photo.Photo;
import ru.ok.render.RenderItem;
import ru.ok.render.SingleItemRenderer;

public class ActionStreamRenderer<TData> extends SingleItemRenderer<TData, ru.ok.b.model.Photo> {

    protected final StreamEntry listener;
    protected final DisplayMetrics2 resolver;

    public ActionStreamRenderer(TData data, StreamEntry listener, DisplayMetrics2 resolver) {
        super(data);
        this.listener = listener;
        this.resolver = resolver;
    }

    @Override
    public int renderItem(ru.ok.b.model.Photo feed, int destIndex, List<RenderItem<TData>> dest) {
        Photo photoInfo;
        List<Photo> items = StreamUtils.getMediaItems(feed);
        // With two or more media items the second one is chosen, so three photos give index 1; a
        // single photo gives index 0 and none gives null.
        if (items.size() > 1) {
            photoInfo = items.get(1);
        } else if (items.size() == 1) {
            photoInfo = items.get(0);
        } else {
            photoInfo = null;
        }
        int position = destIndex;
        if (photoInfo != null) {
            position += new SinglePhotoLayout<TData>(data, resolver).layout(photoInfo, destIndex, dest);
        }
        LikeInfo owner = null;
        Discussion source = null;
        LikeInfoState context = null;
        if (photoInfo != null) {
            owner = photoInfo.getOwner();
            source = photoInfo.getSource();
            context = photoInfo.getContext();
        } else {
            owner = feed.getLikeInfo();
            source = feed.getDiscussion();
            photoInfo = null;
        }
        // In the feed branch context stays null, so only like info or discussion can trigger the
        // listener there.
        if (!(owner == null && source == null && context == null)) {
            this.listener.setContent(new ActionsInfo(owner, source, context), photoInfo);
        }
        return position - destIndex;
    }
}
