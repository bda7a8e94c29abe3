/*
 * Lays out a video as a stream item followed by an optional title. layout looks up a format for
 * the view width and stops early if there is none. Otherwise it applies spacing to the previous
 * item, adds a VideoAutoplayItem and adds a title text item when the title is non-empty. Last, it
 * reports the highlight state and dispatches the video to the callback when one is set.
 */
package ru.ok.render.stream;

import android.net.Uri;

import java.util.List;

import ru.ok.clicks.DiscussionClick;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.photo.PhotoSize;
import ru.ok.b.videoserial.Video;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.items.TextItem;
import ru.ok.render.stream.items.VideoAutoplayItem;
import ru.ok.render.stream.items.VideoThumbItem;
import ru.ok.util.PluralUtils;
import ru.ok.util.TimeFormatter;

/**
 * Video section layout<br/>
 * <br/>
 * <strong>Designed for:</strong><br/>
 * <ul>
 * <li>Stream items.</li>
 * <li>Layouting {@link ru.ok.b.videoserial.Video video} section.</li>
 * </ul>
 *
 * @param <TData> an associated data the layout must carry with it
 */
public class VideoLayout<TData> extends SpacedStreamRenderer<TData, Video> {

    /**
     * -1 marks the padding as unresolved; getPadding fills it on first use and reuses it
     * afterwards.
     */
    private int padding = -1;

    private final StreamEntry callback;
    private final Discussion actions;

    public VideoLayout(TData data, DisplayMetrics2 dm, Discussion actions, StreamEntry callback) {
        super(data, dm);
        this.callback = callback;
        this.actions = actions;
    }

    private int layoutPlain(Video video, int startPosition, List<RenderItem<TData>> target, float aspectRatio) {
        int offset = startPosition;
        offset += addItem(target, new VideoAutoplayItem(data, video, aspectRatio), offset);
        return offset - startPosition;
    }

    private int layoutWithUri(Video video, int startPosition, List<RenderItem<TData>> target, float aspectRatio, Uri imageUri, Uri previewImageUri, String duration) {
        int offset = startPosition;
        offset += addItem(target, new VideoThumbItem(data, video, imageUri, previewImageUri, aspectRatio, duration, video.isLocal()), offset);
        return offset - startPosition;
    }

    private int getPadding() {
        if (padding < 0) {
            padding = metrics.getDimension(8);
        }
        return padding;
    }

    @Override
    public int layout(Video video, int startPosition, List<RenderItem<TData>> target) {
        int offset = startPosition;
        int maxWidth = metrics.getWidth();
        Uri previewImageUri;
        PhotoSize previewSize;
        // When no format fits, it returns 0 and leaves the target as it is.
        PhotoSize size = PhotoSize.findBySize(video.formats, maxWidth, 0, false);
        if (size == null) {
            return offset - startPosition;
        }
        Uri imageUri = size.getUri();
        // The preview is looked up at a fifth of the width, e.g. 1080 gives 216, and stays null
        // when nothing matches.
        previewSize = PhotoSize.findBySize(video.formats, maxWidth / 5, 0, false);
        previewImageUri = previewSize == null ? null : previewSize.getUri();
        // length is divided by 1000 before formatting, so 125000 becomes 125; zero or negative
        // lengths give no duration.
        String duration = video.length > 0 ? TimeFormatter.formatDuration((int) (video.length / 1000)) : null;
        float aspectRatio = size.getAspectRatio();
        applySpacingToLastOfTypes(target);
        Boolean autoplay = true;
        if (autoplay != null && autoplay) {
            offset += layoutPlain(video, offset, target, aspectRatio);
        } else {
            offset += layoutWithUri(video, offset, target, aspectRatio, imageUri, previewImageUri, duration);
        }
        boolean highlighted = false;
        if (!PluralUtils.isEmptyString(video.title)) {
            highlighted = true;
            DiscussionClick onClick = null;
            Discussion source = video.getSource();
            // A click is attached only when there is a source discussion or actions to open.
            if (source != null || actions != null) {
                onClick = new DiscussionClick(source, actions);
            }
            TextItem<TData> text = new TextItem<TData>(
                data, video.title, null, onClick);
            text.expanded = true;
            text.setDepth(getPadding());
            offset += addItem(target, text, offset);
        }
        // highlighted is true exactly when a title item was added, and the callback receives it
        // before dispatch.
        if (callback != null) {
            callback.setHighlighted(highlighted);
        }
        if (callback != null) {
            StreamDispatcher.dispatch(video, callback);
        }
        return offset - startPosition;
    }
}
