/*
 * Renders the single subject of a discussion into items: an optional author header, then a block
 * for a media topic, photo or video, then an extra stream item built from a StreamEntry that those
 * renderers fill. Helpers append to out and return the number of items they added, and render
 * returns the sum to its caller.
 */
package ru.ok.data.stream.feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.markup.MarkupParser;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.b.photo.Photo;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.videoserial.Video;
import ru.ok.render.RenderItem;
import ru.ok.render.SingleItemRenderer;
import ru.ok.render.stream.MessageRenderer;
import ru.ok.render.stream.SinglePhotoLayout;
import ru.ok.render.stream.StreamBlockRenderer;
import ru.ok.render.stream.StreamDispatcher;
import ru.ok.render.stream.StreamEntry;
import ru.ok.render.stream.StreamItemRenderer;
import ru.ok.render.stream.StreamSettings;
import ru.ok.render.stream.VideoLayout;
import ru.ok.render.stream.items.FeedHeaderItem;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.util.TimeFormatter;

public class DiscussionRenderer extends SingleItemRenderer<DiscussionInfo, DiscussionInfo> {
    private final Context context;
    private final FeedItemsSource userSource;
    private final DisplayMetrics2 settings;
    private final UrlMatcher pool;
    private final StreamSettings renderer;

    public DiscussionRenderer(DiscussionInfo data, Context context, FeedItemsSource authorSource, DisplayMetrics2 settings, UrlMatcher pool, StreamSettings renderer) {
        super(data);
        this.context = context;
        this.userSource = authorSource;
        this.settings = settings;
        this.pool = pool;
        this.renderer = renderer;
    }

    private int renderNode(AbstractEntity node, int position, List<RenderItem<DiscussionInfo>> out) {
        // count starts past the header, if one was added, so the node's block is laid out right
        // after it.
        int count = position + renderAttachments(node, position, out);
        // Filled by the stream block renderer, StreamDispatcher or the video layout, then read by
        // renderPending.
        StreamEntry entry = new StreamEntry();
        if (node instanceof MediaTopic) {
            MediaTopic topic = (MediaTopic) node;
           count += new StreamBlockRenderer<>(this.context, this.userSource, this.settings, this.pool, this.data, topic, topic, entry).render(topic, count, out);
        } else if (node instanceof Photo) {
            Photo photo = (Photo) node;
            // Photos are laid out first and then dispatched into the entry, while topics and
            // videos fill it during their own rendering.
            count += new  SinglePhotoLayout<>(this.data, this.settings).layout(photo, count, out);
            StreamDispatcher.dispatch(photo, entry);
        } else if (node instanceof Video) {
            count += new  VideoLayout<>(this.data, this.settings, null, entry).layout((Video) node, count, out);
        }
        return renderPending(entry, count, out) + count - position;
    }

    private int renderPending(StreamEntry entry, int position, List<RenderItem<DiscussionInfo>> out) {
        // A hidden entry adds no items.
        if (entry.isHidden()) {
            return 0;
        }
        return new StreamItemRenderer<>(this.data, this.settings, this.renderer).render(entry, position, out) + position - position;
    }

    /**
     * Adds one FeedHeaderItem only when the node's value is a UserIdentity, with the relative
     * timestamp as caption and text built from the node and that single author; otherwise returns
     * 0.
     */
    private int renderAttachments(AbstractEntity root, int position, List<RenderItem<DiscussionInfo>> out) {
        int count = position;
        Object value = root.getValue();
        if (value instanceof UserIdentity) {
            UserIdentity source = (UserIdentity) value;
            ArrayList<UserIdentity> sources = new ArrayList<>();
            sources.add(source);
            StreamItemState item = new StreamItemState(sources);
            item.setCaption(TimeFormatter.formatRelative(this.context, root.getTimestamp()));
            item.setText(MessageRenderer.buildSpannableText(root, MarkupParser.fromObject(value, null), sources, null));
            count += addItem(out, new FeedHeaderItem(this.data, item, false), count);
        }
        return count - position;
    }

    @Override
    public int render(DiscussionInfo data, int position, List<RenderItem<DiscussionInfo>> out) {
        int count = position;
        Object value = data.getContent();
        // Content that is not an AbstractEntity renders nothing and returns 0.
        if (value instanceof AbstractEntity) {
            count += renderNode((AbstractEntity) value, count, out);
        }
        return count - position;
    }
}
