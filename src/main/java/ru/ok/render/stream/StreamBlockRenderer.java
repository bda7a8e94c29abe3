/*
 * Turns a MediaTopic into a flat list of render items by walking its blocks in order and choosing
 * a layout for each block by its numeric type. render calls renderChildren, which calls
 * renderBlock for each block. renderBlock may first add a user header for a multi-author block,
 * then hands off to a type-specific method; each method appends items through addItem and returns
 * how far it moved the offset. The shared StreamEntry is highlighted or cleared and receives
 * dispatches as blocks render, so the last block to touch it decides its final highlight state. A
 * block holding child topics recurses by building a fresh renderer for each child with the same
 * context, entry and topic.
 */
package ru.ok.render.stream;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import ru.ok.android.optional.function.Predicate;
import ru.ok.clicks.DiscussionClick;
import ru.ok.b.cache.CacheEntry;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.model.info.ItemInfo;
import ru.ok.model.state.LikeInfoState;
import ru.ok.model.entity.FieldLookup;
import ru.ok.b.markup.MarkupSpan;
import ru.ok.b.markup.TextMarkup;
import ru.ok.mediatopic.AbstractListModel;
import ru.ok.mediatopic.AttachmentModel;
import ru.ok.mediatopic.BaseModel;
import ru.ok.mediatopic.FeedModel;
import ru.ok.mediatopic.ItemListModel;
import ru.ok.mediatopic.ItemModel;
import ru.ok.mediatopic.ListModel;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.mediatopic.PhotoListModel;
import ru.ok.mediatopic.TagListModel;
import ru.ok.mediatopic.background.Background;
import ru.ok.mediatopic.background.BackgroundItem;
import ru.ok.mediatopic.background.BackgroundLayer;
import ru.ok.mediatopic.background.Insets;
import ru.ok.mediatopic.background.LinearGradientBackground;
import ru.ok.mediatopic.background.SolidBackground;
import ru.ok.b.photo.Photo;
import ru.ok.core.text.TextStyle;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.b.videoserial.Video;
import ru.ok.render.stream.items.DividerItem;
import ru.ok.render.stream.items.LinkItem;
import ru.ok.render.stream.items.ShowMoreItem;
import ru.ok.render.stream.items.TextItem;
import ru.ok.render.stream.link.LinkData;
import ru.ok.render.stream.link.LinkDataItem;
import ru.ok.render.stream.model.ItemStyle;

public class StreamBlockRenderer<TData> extends SpacedStreamRenderer<TData, MediaTopic> {
    private final Context context;
    private final FeedItemsSource provider;
    private final UrlMatcher urlMatcher;
    /**
     * Shared with nested renderers and updated by most block methods; those methods check it for
     * null before setting the highlight or dispatching.
     */
    private final StreamEntry entry;
    /**
     * The enclosing topic. Its source discussion serves as the parent discussion for click
     * targets, and it is passed unchanged to nested renderers, so children link back to it.
     */
    private final MediaTopic topic;
    private final FieldLookup fieldLookup;

    public StreamBlockRenderer(Context context, FeedItemsSource provider, DisplayMetrics2 metrics, UrlMatcher urlMatcher, TData data, FieldLookup fieldLookup, MediaTopic topic, StreamEntry entry) {
        super(data, metrics);
        this.context = context;
        this.provider = provider;
        this.urlMatcher = urlMatcher;
        this.entry = entry;
        this.topic = topic;
        this.fieldLookup = fieldLookup;
    }

    /**
     * Render model block of any type
     */
    private int renderBlock(int offset, int position, BaseModel block, MediaTopic internal, boolean last, List<ru.ok.render.RenderItem<TData>> items) {
        // Returns how far one block moved the offset. A multi-author block gets a user header
        // above its content, and every item added from the header onward is then padded as a
        // group. Types other than 1, 2, 3, 5, 6 and 7 add only that header, if there is one.
        final int startOffset = offset;
        int startCount;
        int type = block.getType();
        // A block counts as multi only if it is an AbstractListModel and reports isMulti;
        // otherwise multiModel stays null and no header or padding is applied.
        AbstractListModel multiModel = block instanceof AbstractListModel && ((AbstractListModel) block).isMulti() ? (AbstractListModel) block : null;
        if (multiModel != null) {
            startCount = items.size();

            if (multiModel.isSupported()) {
                List<?> refs = multiModel.getRefs();
                List<?> loaded = multiModel.getLoaded();

                // The header's timestamp is the largest value StreamUtils finds in the loaded
                // list, and the first reference, if any, is passed as the extra tag.
                long date = StreamUtils.maxValue(loaded);
                Object extra = refs != null && refs.size() > 0 ? refs.get(0) : null;

                UserListRenderer<TData> userRenderer = new UserListRenderer<TData>(context, provider, data, loaded, extra, date, false, true);
                offset += userRenderer.render(refs, offset, items);
            }
        } else {
            // startCount is read only when multiModel is non-null, so 0 here has no effect.
            startCount = 0;
        }

        Discussion discussion = internal.getSource();

        // Each case casts the block to the model class that its type number carries; a block whose
        // class does not match its type throws ClassCastException here.
        switch (type) {
            case 1: {
                offset += renderTextBlock(offset, position, (AttachmentModel) block, internal, false, items, this.entry);
                break;
            }

            case 2: {
                Discussion topicDiscussion = topic.getSource();
                // groupEntry is the entry only when the entry has no body yet; with a body, or
                // with no entry, the group block gets null and skips its dispatch and highlight
                // step.
                StreamEntry groupEntry = entry == null ? null : entry.getBody() == null ? entry : null;
                offset += renderGroupBlock(offset, (PhotoListModel) block, false, last, false, items, internal.getSource(), topicDiscussion, groupEntry);
                break;
            }

            case 3: {
                offset += renderListBlock(offset, (TagListModel) block, items);
                break;
            }

            case 5: {
                offset += renderImageBlock(offset, (FeedModel) block, false, items, entry);
                break;
            }

            case 6: {
                offset += renderGalleryBlock(offset, (ItemListModel) block, discussion, items);
                break;
            }

            case 7: {
                offset += renderNestedBlocks(offset, (ListModel) block, false, items, this.entry);
                break;
            }
        }

        // Pads every item added since startCount, which covers both the header and the block's own
        // items, not only the header.
        if (multiModel != null) {
            applyLayout(items, startCount, items.size());
        }

        return offset - startOffset;
    }

    /**
     * Builds styled text from the attachment markup and adds it as one TextItem whose click opens
     * the topic's discussion inside the parent topic's discussion.
     */
    private int renderTextBlock(int offset, int position, AttachmentModel block, MediaTopic internal, boolean isComplexChild, List<ru.ok.render.RenderItem<TData>> items, StreamEntry entry) {
        final int startOffset = offset;
        ItemStyle blockStyle = null;
        TextMarkup markup = block.getAttachment();


        SpannableStringBuilder builder = new SpannableStringBuilder();

        int[] length = new int[1];
        builder.append(markup.getText());

        length[0] = builder.length();

        ArrayList<MarkupSpan> spans = markup.getSpans();
        if (spans != null) {
            for (int i = 0, count = spans.size(); i < count; i++) {
                MarkupSpan span = spans.get(i);
                // Spans that end past the text are dropped instead of letting setSpan throw; only
                // the end is checked against the length.
                if (span.getEnd() <= length[0]) {
                    builder.setSpan(span, span.getStart(), span.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        Discussion discussion = internal.getSource();
        Discussion parentDiscussion = this.topic.getSource();
        BackgroundItem bg = internal.getBackground();
        // A background on the topic yields an ItemStyle; without one the item stays unstyled and
        // the preceding items of its kind get trailing spacing instead.
        if (bg != null) {
            blockStyle = buildStyle(builder, bg);
        }

        DiscussionClick click = new DiscussionClick(discussion, parentDiscussion);
        TextItem<TData> item = new TextItem<TData>(data, builder, blockStyle, click);

        if (blockStyle == null) {
            applySpacingToLastOfTypes(items);
        }

        offset += addItem(items, item, offset);

        // A text block leaves the entry highlighted.
        if (entry != null) {
            entry.setHighlighted(true);
        }
        return offset - startOffset;
    }

    /**
     * Adds one link item built from the model, with isUrl taken from isLink on its URL, then
     * clears the entry's highlight.
     */
    private int renderImageBlock(int offset, FeedModel block, boolean isComplexChild, List<ru.ok.render.RenderItem<TData>> items, StreamEntry entry) {
        final int startOffset = offset;
        final LinkData link = createLinkBlock(block);
        final boolean isUrl = isLink(link.getUrl());
        LinkItem<TData> linkItem = new LinkItem<TData>(data, link, isUrl);

        applySpacingToLast(items);
        offset += addItem(items, linkItem, offset);
        if (entry != null) {
            entry.setHighlighted(false);
        }

        return offset - startOffset;
    }


    /**
     * Renders the tags as titled rows through TitledTextRenderer and leaves the entry highlighted.
     */
    private int renderListBlock(int offset, TagListModel block, List<ru.ok.render.RenderItem<TData>> items) {
        final int startOffset = offset;
        List<CacheEntry> tags = block.getTags();
        TitledTextRenderer<TData> renderer = new TitledTextRenderer<TData>(data, metrics);
        offset += renderer.render(tags, offset, items);
        if (entry != null) {
            entry.setHighlighted(true);
        }
        return offset - startOffset;
    }

    /**
     * Marks every photo with layout type 2. A single photo, or every photo one by one when
     * isSingle is set, goes through SinglePhotoLayout; anything else goes to CollageLayout,
     * including an empty list. The last photo, if any, is dispatched to the entry and the
     * highlight is cleared.
     */
    private int renderGroupBlock(int offset, PhotoListModel block, boolean isComplexChild, boolean last, boolean isSingle, List<ru.ok.render.RenderItem<TData>> items, Discussion discussion, Discussion topic, StreamEntry entry) {
        final int startOffset = offset;
        Photo lastPhoto = null;

        List<Photo> photos = block.getLoaded();
        for (Photo photo : photos) {
            photo.setLayoutType(2);
        }

        if (isSingle || photos.size() == 1) {
            SinglePhotoLayout<TData> layout = new SinglePhotoLayout<TData>(data, metrics);

            for (int i = 0, count = photos.size(); i < count; i++) {
                Photo photo = photos.get(i);
                offset += layout.render(photo, offset, items);
            }
        } else {
            CollageLayout<TData> layout = new CollageLayout<TData>(data, metrics);
            offset += layout.render(photos, offset, items);
        }

        if (entry != null) {
            if (photos.size() > 0) {
                lastPhoto = photos.get(photos.size() - 1);
            }

            if (lastPhoto != null) {
                StreamDispatcher.dispatch(lastPhoto, entry);
            }

            entry.setHighlighted(false);
        }

        return offset - startOffset;
    }

    /**
     * Renders each child topic with a new renderer and puts a DividerItem before every child
     * except the first, so three children give two dividers. After the loop the last child is
     * dispatched to the entry and the like image is resolved.
     */
    private int renderNestedBlocks(int offset, ListModel block, boolean isComplexChild, List<ru.ok.render.RenderItem<TData>> items, StreamEntry entry) {
        final int startOffset = offset;
        List<MediaTopic> childTopics = block.getLoaded();
        MediaTopic lastTopic = null;
        applySpacingToLast(items);

        int i = 0;
        for (MediaTopic childTopic : childTopics) {
            lastTopic = childTopic;
            if (i > 0) {
                offset += addItem(items, new DividerItem<TData>(data), offset);
            }

            // The child renderer reuses this renderer's topic and entry, so click targets and
            // entry updates inside children point at the same outer topic.
            int heightDelta = new StreamBlockRenderer<TData>(context, provider, metrics, urlMatcher, data, fieldLookup, topic, entry).render(childTopic, offset, items);
            offset += heightDelta;
            isComplexChild &= heightDelta == 0;
            i++;
        }

        if (lastTopic != null) {
            StreamDispatcher.dispatch(lastTopic, entry);
        }
        resolveImage(fieldLookup, entry);

        return offset - startOffset;
    }

    /**
     * One VideoLayout instance lays out every video in turn, each starting from the running
     * offset.
     */
    private int renderGalleryBlock(int offset, ItemListModel block, Discussion discussion, List<ru.ok.render.RenderItem<TData>> items) {
        final int startOffset = offset;
        List<Video> videos = block.getLoaded();
        VideoLayout<TData> layout = new VideoLayout<TData>(data, metrics, discussion, entry);
        applySpacingToLast(items);

        for (int i = 0, count = videos.size(); i < count; i++) {
            offset += layout.render(videos.get(i), offset, items);
        }

        return offset - startOffset;
    }

    /**
     * Renders blocks in index order and passes last=true only for the final index; a topic with no
     * items adds nothing and returns 0.
     */
    private int renderChildren(MediaTopic block, int offset, List<ru.ok.render.RenderItem<TData>> items) {
        final int startOffset = offset;
        int k = 0;
        final int count = block.getItemCount();
        while (k < count) {
            offset += renderBlock(offset, k, block.getItem(k), block, k == count - 1, items);
            k++;
        }
        return offset - startOffset;
    }

    /**
     * Maps presentation order 1, 2 or 3 to its own font dimension and any other order to the
     * default one, returned in whole pixels.
     */
    private static int getTopicFontSize(Context context, int order) {
        int resId;
        switch (order) {
            case 1:
                resId = R.dimen.media_topic_presentation_font_1;
                break;
            case 2:
                resId = R.dimen.media_topic_presentation_font_2;
                break;
            case 3:
                resId = R.dimen.media_topic_presentation_font_3;
                break;
            default:
                resId = R.dimen.media_topic_presentation_font_default;
                break;
        }
        return context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Maps the alignment name to a horizontal gravity and ORs in the vertical default; "LEFT",
     * unknown names and null all give START. For example, "CENTER" with CENTER_VERTICAL gives
     * CENTER_HORIZONTAL | CENTER_VERTICAL.
     */
    private static int alignmentGravity(String alignment, int def) {
        int gravity = Gravity.START;
        if (alignment != null) {
            switch (alignment) {
                case "CENTER":
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
                case "RIGHT":
                    gravity = Gravity.END;
                    break;
                case "LEFT":
            }
        }
        return gravity | def;
    }

    /**
     * Returns a plain ColorDrawable for SIMPLE, a two-color GradientDrawable for LINEAR_GRADIENT,
     * and null for a null block or any other type string. Each cast assumes the type string
     * matches the subclass.
     */
    public static Drawable createBackground(Background block) {
        Drawable background = null;
        if (block != null) {
            switch (block.type) {
                case "SIMPLE":
                    SolidBackground solidBg = (SolidBackground) block;
                    background = new ColorDrawable(solidBg.color);
                    break;
                case "LINEAR_GRADIENT":
                    LinearGradientBackground grBg = (LinearGradientBackground) block;
                    int startColor = grBg.startColor;
                    int endColor = grBg.endColor;
                    background = new GradientDrawable(angleToOrientation(grBg.angle), new int[]{
                            startColor, endColor
                    });
                    break;
            }
        }
        return background;
    }

    /**
     * Snaps an angle in degrees to one of eight gradient directions, in 45-degree sectors centered
     * on multiples of 45. 0 means bottom-to-top and angles turn clockwise. The cast happens before
     * the modulo, so fractions are truncated, and negatives are wrapped: -45 becomes 315 and maps
     * to BR_TL, while 90 maps to LEFT_RIGHT.
     */
    static GradientDrawable.Orientation angleToOrientation(float angle) {
        int angleInt = (int) angle % 360;
        if (angleInt < 0) {
            angleInt += 360;
        }
        // Values from 338 to 359 fall through to BOTTOM_TOP, the same as 0 to 22.
        return angleInt < 23 ? GradientDrawable.Orientation.BOTTOM_TOP :
                angleInt < 68 ? GradientDrawable.Orientation.BL_TR :
                        angleInt < 113 ? GradientDrawable.Orientation.LEFT_RIGHT :
                                angleInt < 158 ? GradientDrawable.Orientation.TL_BR :
                                        angleInt < 203 ? GradientDrawable.Orientation.TOP_BOTTOM :
                                                angleInt < 248 ? GradientDrawable.Orientation.TR_BL :
                                                        angleInt < 293 ? GradientDrawable.Orientation.RIGHT_LEFT :
                                                                angleInt < 338 ? GradientDrawable.Orientation.BR_TL :
                                                                        GradientDrawable.Orientation.BOTTOM_TOP;

    }

    /**
     * Returns the value of the first Insets entry whose length limit and line budget the text
     * fits, or null when none fits or the list is null. The predicate keeps its scan position
     * between entries, so entries tried in order of growing maxLines do not rescan the text.
     */
    public static Integer findFirstMatch(final CharSequence text, List<Insets> items) {
        if (items != null) {
            Predicate<Insets> p = new Predicate<Insets>() {
                // index, lineCount and column persist across calls; they are reset only when an
                // entry's lineWidth differs from the last one seen.
                private int index = 0;
                private int lineCount = 1;
                private int lineWidth = 0;
                private int column = 0;

                @Override
                public boolean test(Insets insets) {
                    final int length = text.length();
                    if (insets.hasLimit() && length > insets.limit) {
                        return false;
                    }
                    if (insets.hasMaxLines()) {
                        int lineWidth = insets.lineWidth;
                        if (this.lineWidth != lineWidth) {
                            this.index = 0;
                            this.lineCount = 1;
                            this.lineWidth = lineWidth;
                            this.column = 0;
                        }
                        int maxLines = insets.maxLines;
                        // An earlier entry may have left lineCount above this entry's budget, in
                        // which case this entry is rejected without scanning.
                        if (this.lineCount > maxLines) {
                            return false;
                        }

                        final boolean isWrapped = insets.isWrapped();
                        for (; this.index < length; index++) {
                            boolean trimLine = false;
                            char test = text.charAt(index);
                            if (test == '\n') {
                                this.column = 0;
                                trimLine = true;
                            } else {
                                column++;
                                // With wrapping, a character past lineWidth starts a new line and
                                // becomes its first column; with lineWidth 3, "abcd" counts as two
                                // lines.
                                if (isWrapped && column > lineWidth) {
                                    this.column = 1;
                                    trimLine = true;
                                }
                            }

                            // On overflow the index steps past the breaking character, so a later
                            // entry with a larger budget resumes after it. Example: "a\nb\nc"
                            // against maxLines 2 fails at the second newline with lineCount 3; an
                            // entry with maxLines 3 and the same lineWidth then resumes at "c" and
                            // passes.
                            if (trimLine && ++this.lineCount > maxLines) {
                                this.index++;
                                return false;
                            }
                        }
                    }
                    return true;
                }
            };

            for (Insets insets : items) {
                if (p.test(insets)) {
                    return insets.value;
                }
            }
        }
        return null;
    }

    private static String shortenUrl(String url) {
        final String text;
        if (TextUtils.isEmpty(url)) {
            text = "";
        } else {
            String s = url;
            try {
                final Uri uri = Uri.parse(url);
                if (TextUtils.equals("tel", uri.getScheme())) {
                    text = uri.getSchemeSpecificPart();
                } else {
                    s = uri.buildUpon().clearQuery().path(null).fragment(null).build().toString();
                    int pos = s.indexOf("://");
                    if (pos >= 0) {
                        s = s.substring(pos + 3);
                    }
                    text = s;
                }
            } catch (Exception ignore) {
                return url;
            }
        }
        return text;
    }

    /**
     * layer.order is read as a font order and must be non-null, since it is unboxed. A value of 0
     * means the order is looked up from the insets by text length and lines. An order of 0 or null
     * leaves the font size unset.
     */
    private ItemStyle buildStyle(CharSequence text, BackgroundItem item) {
        // Combines the background drawable, font size, gravity and text color into an ItemStyle;
        // the font size is passed twice, in the second and sixth positions.
        Background background = item.background;
        BackgroundLayer layer = item.layer;
        Drawable drawable = background != null ? createBackground(background) : null;
        Integer fontSize = null, textColor = null, innerPadding = null;
        if (layer != null) {
            Integer order = layer.order;
            if (order.intValue() == 0 && layer.info != null) {
                order = findFirstMatch(text, layer.info.items);
            }
            if (order != null && order.intValue() != 0) {
                fontSize = getTopicFontSize(this.context, order.intValue());
            }
        }
        int defaultGravity = Gravity.TOP;
        if (background != null) {
            if (fontSize != null) {
                // With a background, inner padding is five times the font size, so a 20 px font
                // gives 100 px; without a font size no padding is set.
                innerPadding = fontSize * 5;
            }
            // Text on a background is centered vertically; without one it sits at the top.
            defaultGravity = Gravity.CENTER_VERTICAL;
        }
        int gravity = alignmentGravity(item.alignment, defaultGravity);
        TextStyle reply = null;
        // A color of 0 means no text color is set. Any other color also builds a reply style that
        // repeats the color with alpha 50 of 255 as its third value.
        if (item.color != 0) {
            int color = item.color;
            textColor = color;
            reply = new TextStyle(color, 0, Color.argb(50, Color.red(color), Color.green(color), Color.blue(color)));
        }

        return new ItemStyle(textColor,
                fontSize,
                gravity,
                drawable,
                reply,
                fontSize,
                innerPadding);
    }

    /**
     * Shortens the summary only for expanded models, and passes the end padding from metrics into
     * the link data.
     */
    private LinkData createLinkBlock(ItemModel model) {
        final int paddingEnd = metrics.getPaddingEnd();
        String summary = model.isExpanded() ? shortenUrl(model.getSummary()) : model.getSummary();

        return new LinkDataItem(paddingEnd, model, summary);
    }


    /**
     * Applies the same padding to the items in the half-open range [startIndex, endIndex); an
     * empty range changes nothing.
     */
    private void applyLayout(List<ru.ok.render.RenderItem<TData>> list, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            ru.ok.render.RenderItem<TData> item = list.get(i);
            item.setPadding(2, 1, 1);
        }
    }

    /**
     * Sets the entry's content from its body unless the entry is hidden; the body must be an
     * ItemInfo or null. When the like state names an image key, the image is looked up through
     * fieldLookup.
     */
    private void resolveImage(FieldLookup fieldLookup, StreamEntry entry) {
        if (entry.isHidden()) {
            return;
        }

        ItemInfo info = (ItemInfo) entry.getBody();
        LikeInfoState state = info == null ? null : info.likeState;

        Object image = null;
        if (state != null && !TextUtils.isEmpty(info.likeState.imageKey)) {
            image = fieldLookup.getField(info.likeState.imageKey);
        }

        // The existing info is reused when an image was found, there is no like state, or the
        // state is not liked. Only a liked state with no image found gets a fresh ItemInfo built
        // from the same id, type, state and extra.
        if (image != null || state == null || !state.liked) {
            entry.setContent(info, image);
        } else {
            entry.setContent(new ItemInfo(info.id, info.type, state, info.extra), image);
        }
    }

    @Override
    public int render(MediaTopic data, int offset, List<ru.ok.render.RenderItem<TData>> items) {
        // Renders all blocks first, then dispatches the whole topic to the entry, so any dispatch
        // made by a block comes before the topic's own. An enabled topic then gets a trailing
        // ShowMoreItem, whose click is null when the topic has no source discussion, and the entry
        // ends highlighted.
        final int startOffset = offset;
        data.getItemCount();

        final boolean isEnabled = data.isEnabled();
        final List<Object> tagObjects = data.getTagObjects();
        final List<Object> linkObjects = data.getLinkObjects();

        final boolean isComplexText = (linkObjects != null && !linkObjects.isEmpty())
                | (tagObjects != null && !tagObjects.isEmpty());

        offset += renderChildren(data, offset, items);
        if (entry != null) {
            StreamDispatcher.dispatch(data, entry);
        }
        if (isEnabled) {
            Discussion discussion = data.getSource();
            DiscussionClick extra = discussion != null ?
                    new DiscussionClick(discussion, null, topic.getSource(), null) : null;
            offset += addItem(items, new ShowMoreItem<TData>(this.data, extra), offset);
            if (entry != null) {
                entry.setHighlighted(true);
            }
        }
        return offset - startOffset;
    }

    /**
     * Returns false when the text matches the URL matcher as a parsed Uri or as lowercase text, or
     * when conversion or parsing throws, which includes null text; any other text returns true.
     */
    public boolean isLink(CharSequence text) {
        try {
            final String string = text.toString();
            final String mixed = string.toLowerCase();
            final Uri parse = Uri.parse(string);
            if (urlMatcher.matches(parse) || urlMatcher.matches(mixed)) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }
}
