/*
 * Routes a feed entry to a type-specific renderer and reports how many render items it added. Only
 * type 5 is handled, by a message renderer that receives all injected resolvers, settings and
 * context; every other type adds nothing and returns 0.
 */
package ru.ok.render.stream;

import android.content.Context;

import java.util.List;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.model.Photo;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.RenderItem;
import ru.ok.render.SingleItemRenderer;

public class StreamItemRenderer2<TData> extends SingleItemRenderer<TData, Photo> {
    private final FeedItemsSource linkResolver;
    private final DisplayMetrics2 mediaResolver;
    private final UrlMatcher attachmentResolver;
    private final StreamSettings state;
    private final Context context;

    public StreamItemRenderer2(TData data, StreamSettings state, Context context, FeedItemsSource linkResolver, DisplayMetrics2 mediaResolver, UrlMatcher attachmentResolver) {
        super(data);
        this.state = state;
        this.context = context;
        this.linkResolver = linkResolver;
        this.mediaResolver = mediaResolver;
        this.attachmentResolver = attachmentResolver;
    }

    @Override
    public int renderItem(Photo feed, int destIndex, List<RenderItem<TData>> dest) {
        int position = destIndex;

        switch (feed.getType()) {
            case 5:
                // A new message renderer is created for each call; its return value is taken as
                // the count of items it inserted from destIndex, so the method returns that count
                // unchanged.
                position = position + new MessageRenderer<TData>(data, state, context, linkResolver, mediaResolver, attachmentResolver).render(feed, destIndex, dest);
                break;
            default:
                break;
        }

        return position - destIndex;
    }
}
