/*
 * Turns one feed Photo into render items appended to a channel. The order is: a header message
 * item; then either an optional pair item (non-klass) or an optional divider and user list
 * (klass); then a body chosen by flag 2 or layout type; last, a footer from the shared
 * StreamEntry. Each sub-renderer receives the running position and returns how many items it
 * added, and render returns the total added.
 */
package ru.ok.render.stream;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.cache.CacheEntry;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.entity.FieldLookup;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.markup.EmptySpan;
import ru.ok.b.markup.EntityMarkupSpan;
import ru.ok.b.markup.MarkupParser;
import ru.ok.b.markup.MarkupSpan;
import ru.ok.b.markup.TagSpan;
import ru.ok.b.markup.TextMarkup;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.videoserial.Video;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.items.DividerItem;
import ru.ok.render.stream.items.FeedHeaderItem;
import ru.ok.render.stream.items.KlassHeaderItem;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.util.TimeFormatter;

public class MessageRenderer<TData> extends SpacedStreamRenderer<TData, Photo> {

    private final UrlMatcher linkProvider;
    private final Context context;
    /**
     * Its flags decide the author-in-header text path, muted-video exclusion, header visibility,
     * the divider, and whether type 4 bodies are skipped.
     */
    private final StreamSettings converter;
    private final FeedItemsSource stringProvider;

    /**
     * One instance per renderer. It is passed to the body renderers and StreamDispatcher.dispatch
     * and then read for the footer, and nothing here resets it between render calls.
     */
    private final StreamEntry entry = new StreamEntry();

    public MessageRenderer(TData data, StreamSettings converter, Context context,
                           FeedItemsSource stringProvider, DisplayMetrics2 random, UrlMatcher linkProvider) {
        super(data, random);
        this.converter = converter;
        this.context = context;
        this.stringProvider = stringProvider;
        this.linkProvider = linkProvider;
    }

    /**
     * A hidden entry adds nothing; otherwise a fresh StreamItemRenderer adds one FooterItem when
     * the entry has a body, so the result is 0 or 1.
     */
    private int renderEntries(int count, List<RenderItem<TData>> channel) {
        if (entry.isHidden()) {
            return 0;
        }

        StreamItemRenderer<TData> renderer = new StreamItemRenderer<>(data, metrics, converter);

        return renderer.render(entry, count, channel);
    }

    /**
     * Attaches every markup span over its own range. Entity spans also get an EmptySpan if their
     * entity is in excluded, or a TagSpan otherwise. When mentions is non-null, any UserIdentity
     * that lookup returns for the span's ref is appended, with no duplicate check.
     */
    public static SpannableStringBuilder buildSpannableText(FieldLookup lookup,
                                                      TextMarkup textMarkup,
                                                      List<UserIdentity> excluded,
                                                      List<UserIdentity> mentions) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(textMarkup.getText());

        ArrayList<MarkupSpan> spans = textMarkup.getSpans();
        if (spans != null) {
            int s = spans.size();
            for (int i = 0; i < s; i++) {
                MarkupSpan span = spans.get(i);
                // INCLUSIVE_EXCLUSIVE means text inserted at a span's start joins the span, while
                // text inserted at its end stays outside.
                builder.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (span instanceof EntityMarkupSpan) {
                    EntityMarkupSpan entitySpan = (EntityMarkupSpan) span;

                    if (StreamUtils.containsEntityOf(entitySpan, excluded)) {
                        builder.setSpan(new EmptySpan(), span.getStart(), span.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(new TagSpan(), span.getStart(), span.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    if (mentions != null) {
                        Object field = lookup.getField(entitySpan.getRef());
                        if (field instanceof UserIdentity) {
                            mentions.add((UserIdentity) field);
                        }
                    }
                }
            }
        }

        return builder;
    }

    /**
     * Builds a badge from the media key hash, index and feed type. Example: hash 123456789, index
     * 3 and feed type 5 give "6789-3 ft5". A hash of -12 stays "-12" because the start is clamped
     * to 0, a null key gives "null-3 ft5", and no media gives "<null>".
     */
    private String buildKey(Photo photo) {
        MediaItem media = photo.getMediaItem();

        if (media == null) {
            return "<null>";
        }

        String key = media.key == null ? null : Integer.toString(media.key.hashCode());
        if (key != null) {
            key = key.substring(Math.max(key.length() - 4, 0), key.length());
        }

        return key + "-" + media.index + " ft" + photo.getFeedType();
    }

    /**
     * Fills the header state (excluded users, hidden, flagged, badge, text, caption, merged
     * users). The result is a KlassHeaderItem when flag 4, 16 or 32 is set, otherwise a
     * FeedHeaderItem.
     */
    private RenderItem<TData> createMessageItem(Photo photo, boolean inHeader) {
        ArrayList<UserIdentity> excludes = StreamUtils.collectItems(photo, converter.isAuthorInHeader(), converter.isMuteVideos());
        ArrayList<UserIdentity> mentions = new ArrayList<>();

        boolean isKlass = photo.hasFlag(4) || photo.hasFlag(16) || photo.hasFlag(32);
        int msgType = photo.getMessageType();
        boolean isProvocation = msgType == 7;
        boolean isGiftRequest = msgType == 19;
        // Message types 7, 5, 11 and 24 take the first-text path below, but only when the author
        // is in the header and flag 1 is set.
        boolean isPlainTextForUserLeft = isProvocation || (msgType == 5 || msgType == 11 || msgType == 24);

        StreamItemState state = new StreamItemState(excludes);
        state.hidden = photo.isHidden();
        state.setFlagged(StreamUtils.anyFlagged(photo.getFlags()));
        state.badge = buildKey(photo);

        boolean built = false;
        if (converter.isAuthorInHeader() && isPlainTextForUserLeft && photo.hasFlag(1)) {
            TextMarkup text = MarkupParser.fromObject(StreamUtils.firstTextItem(photo), null);
            if (text != null) {
                state.setText(buildSpannableText(photo, text, excludes, mentions));
                built = true;
            }
        }
        // Reached when that path was not taken or its markup parsed to null; inHeader picks the
        // full markup over the short one.
        if (!built) {
            state.setText(buildMessageText(photo, inHeader, excludes, mentions));
        }

        if (TextUtils.isEmpty(state.text)) {
            // Fall back to the header markup
            TextMarkup text = MarkupParser.fromObject(StreamUtils.firstHeaderItem(photo), null);
            if (text != null) {
                state.setText(buildSpannableText(photo, text, excludes, mentions));
            }
        }

        // Klass headers carry no time caption.
        if (!isKlass) {
            state.setCaption(TimeFormatter.formatRelative(context, photo.getTime()));
        }

        // Appends excluded users that are not already present, after those found in spans; for
        // example, mentions [A] with excludes [A, B] gives [A, B].
        int count = excludes.size();
        for (int i = 0; i < count; i++) {
            UserIdentity item = excludes.get(i);
            if (!mentions.contains(item)) {
                mentions.add(item);
            }
        }
        state.setMedia(mentions);

        // Types 7 and 19 always hide the header, whatever the settings say.
        boolean visible = converter.isVisible() && !isProvocation && !isGiftRequest;
        return isKlass ? new KlassHeaderItem<>(data, state, visible) :
                new FeedHeaderItem<>(data, state, visible);
    }

    /**
     * Renders MediaTopic parts with StreamBlockRenderer and Video parts with VideoLayout, skips
     * any other kind, and returns the number of items added. Spacing goes on the current last item
     * before every handled part except index 0, so with parts [other, Video] the item before the
     * video is still spaced.
     */
    private int renderParts(List<Object> parts, Photo photo, int count,
                            List<RenderItem<TData>> channel) {
        int size = parts.size();
        int start = count;

        for (int i = 0; i < size; i++) {
            Object item = parts.get(i);

            if (item instanceof MediaTopic) {
                MediaTopic topic = (MediaTopic) item;
                if (i > 0) {
                    applySpacingToLastItem(channel);
                }

                StreamBlockRenderer<TData> renderer = new StreamBlockRenderer<>(context,
                        stringProvider, metrics, linkProvider, data, photo, topic, entry);

                count += renderer.render(topic, count, channel);
            } else if (item instanceof Video) {
                if (i > 0) {
                    applySpacingToLastItem(channel);
                }

                VideoLayout<TData> renderer = new VideoLayout<>(data, metrics, null, entry);

                count += renderer.layout((Video) item, count, channel);
            }
        }

        return count - start;
    }

    /**
     * Example: start 10, a header and pair bring count to 12, a 3-item body to 15, and a footer
     * adds 1, so 6 is returned.
     */
    @Override
    public int render(Photo photo, int count, List<RenderItem<TData>> channel) {
        int start = count;

        // When StreamUtils.clearEntries returns true, the header, pair and user list are skipped,
        // but the body and footer are still rendered.
        if (!StreamUtils.clearEntries(photo)) {
            RenderItem<TData> item = createMessageItem(photo, converter.isAuthorInHeader());
            count += addItem(channel, item, count);

            // Must match the klass test in createMessageItem, which picks the header item type.
            boolean isKlass = photo.hasFlag(4) || photo.hasFlag(16) || photo.hasFlag(32);

            if (!isKlass) {
                // The header is passed only when it is a ContentStreamItem; a null pair adds
                // nothing.
                RenderItem<TData> pair = ItemFactory.createPairItem(data,
                        StreamUtils.firstHeaderItem(photo), StreamUtils.firstTextItem(photo),
                        item instanceof ContentStreamItem ? (ContentStreamItem<TData>) item : null,
                        stringProvider);

                if (pair != null) {
                    count += addItem(channel, pair, count);
                }
            }

            if (isKlass) {
                List markup = photo.getUserItems();
                boolean hasRecommendedItems = !markup.isEmpty();

                if (hasRecommendedItems) {
                    // Secondary topics are used only when flag 16 is set and the display mode is
                    // 2.
                    List<Object> topics = photo.hasFlag(16) && photo.getDisplayMode() == 2 ? photo.getSecondaryTopics() :
                            photo.getTopics();

                    if (!converter.isExpanded()) {
                        channel.add(new DividerItem(data));
                        count++;
                    }

                    int s = channel.size();

                    ArrayList<UserIdentity> mentions = null;
                    SpannableStringBuilder text = null;
                    // Only type 24 passes full-markup text and mentions to the user list; every
                    // other type passes null for both.
                    if (photo.getMessageType() == 24) {
                        ArrayList<UserIdentity> excludes = StreamUtils.collectItems(photo, converter.isAuthorInHeader(), converter.isMuteVideos());
                        mentions = new ArrayList<>();

                        text = buildSpannableText(photo, photo.getFullMarkup(), excludes, mentions);
                    }

                    // Type 24 uses the post time; other types use what StreamUtils.maxValue
                    // derives from the chosen topics.
                    long ut = photo.getMessageType() == 24 ? photo.getTime() : StreamUtils.maxValue(topics);

                    UserListRenderer<TData> renderer = new UserListRenderer<>(context, stringProvider, data,
                            photo.getTopics(), StreamUtils.firstHeaderItem(photo), ut, true, false)
                            .setData(mentions, text);

                    count += renderer.render(markup, count, channel);
                }
            }
        }

        // Flag 2 sends the whole body to ActionStreamRenderer and bypasses the layout type.
        if (photo.hasFlag(2)) {
            ActionStreamRenderer<TData> renderer = new ActionStreamRenderer<>(data, entry, metrics);
            count += renderer.renderItem(photo, count, channel);
        } else {
            int type = photo.getLayoutType();

            List<Object> topics = photo.getTopics();

            if (type == 1) {
                List<ru.ok.b.photo.Photo> items = StreamUtils.getMediaItems(photo);

                if (!items.isEmpty()) {
                    int size = items.size();
                    if (size == 1) {
                        SinglePhotoLayout<TData> layout = new SinglePhotoLayout<>(data, metrics);

                        ru.ok.b.photo.Photo mediaItem = items.get(0);

                        count += layout.layout(mediaItem, count, channel);

                        StreamDispatcher.dispatch(mediaItem, entry);
                    } else {
                        CollageLayout<TData> layout = new CollageLayout<>(data, metrics);
                        count += layout.layout(items, count, channel);
                    }

                    // After either layout, the last photo is dispatched into the shared entry.
                    StreamDispatcher.dispatch(items.get(size - 1), entry);
                }
            } else if ((type & ~0x840) == 0) {
                List<CacheEntry> items = StreamUtils.getLinkItems(photo);

                TitledTextRenderer<TData> renderer = new TitledTextRenderer<>(data, metrics);
                count += renderer.render(items, count, channel);
            } else if (!converter.isCollapseVideos() || type != 4) {
                count += renderParts(topics, photo, count, channel);
            }
        }

        // The footer is rendered last so that it reads the entry after the body renderers have
        // been given it.
        return renderEntries(count, channel) + count - start;
    }

    /**
     * cont picks the full markup over the short one; a null markup yields an empty builder for
     * every message type.
     */
    public Spannable buildMessageText(Photo photo, boolean cont,
                                      List<UserIdentity> excluded, List<UserIdentity> mentions) {
        TextMarkup markup = cont ? photo.getFullMarkup() : photo.getShortMarkup();

        return markup != null ? buildSpannableText(photo, markup, excluded, mentions) :
                (photo.getMessageType() == 7 ? new SpannableStringBuilder() : new SpannableStringBuilder());
    }
}
