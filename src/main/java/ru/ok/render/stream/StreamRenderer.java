/*
 * Turns a list of feed entries into a flat list of render items. For each entry it records where
 * its group starts, optionally adds a card divider, lets the per-item renderer append its items,
 * and then tells each item of the group its offset and the group size.
 */
package ru.ok.render.stream;

import android.content.Context;

import java.util.List;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.model.Photo;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.items.CardDividerItem;

public class StreamRenderer {

    private final Context context;
    private final FeedItemsSource pageResolver;
    private final DisplayMetrics2 linkResolver;
    private final UrlMatcher mediaResolver;
    private final StreamSettings settings;

    public StreamRenderer(StreamSettings settings, Context context, FeedItemsSource pageResolver, DisplayMetrics2 linkResolver, UrlMatcher mediaResolver) {
        this.settings = settings;
        this.context = context;
        this.pageResolver = pageResolver;
        this.linkResolver = linkResolver;
        this.mediaResolver = mediaResolver;
    }

    protected int addItem(List<RenderItem<Photo>> items, RenderItem<Photo> item, int position) {
        items.add(item);
        // Evaluates to 1 whatever position is, so after a divider the caller's position becomes 1.
        return position + 1 - position;
    }

    public void render(List<Photo> feeds, List<RenderItem<Photo>> items) {
        Photo feed;
        int count = feeds.size();
        for (int i = 0; i < count; i++) {
            feed = feeds.get(i);

            int position = 0;

            int firstPos = items.size();

            if (!settings.isCompact()) {
                position = addItem(items, new CardDividerItem(feed), position);
            }

            position = position + new StreamItemRenderer2<>(feed, settings, context, pageResolver, linkResolver, mediaResolver).renderItem(feed, position, items);

            // A group with nothing added is skipped. Example: a divider plus two rendered items
            // gives position 3, and items at firstPos..firstPos+2 get offsets 0, 1 and 2 with
            // total 3.
            if (position > 0) {
                int lastPos = items.size();
                for (int p = firstPos; p < lastPos; p++) {
                    (items.get(p)).setPosition(p - firstPos, position);
                }
            }
        }
    }
}
