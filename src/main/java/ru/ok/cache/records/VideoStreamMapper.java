/*
 * Builds a VideoStream from a media object. fromObject dispatches on the runtime type: a
 * MediaTopic goes to fromPlaylist, a Photo to fromTrack and a Video to fromGroup. fromPlaylist
 * scans the topic's items for text, a photo, a video or a nested topic, fills in the stream values
 * the same way fromTrack and fromGroup do, and recurses into the first nested topic only when
 * nothing direct was found. A null result means no usable content.
 */
package ru.ok.cache.records;

import android.text.TextUtils;

import java.util.List;
import java.util.TreeSet;

import ru.ok.mediatopic.AttachmentModel;
import ru.ok.mediatopic.BaseModel;
import ru.ok.mediatopic.ItemListModel;
import ru.ok.mediatopic.ListModel;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.mediatopic.PhotoListModel;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoSize;
import ru.ok.b.videoserial.Video;

public final class VideoStreamMapper {

    /**
     * Any other type, including null, matches no branch and yields null.
     */
    public static VideoStream fromObject(Object data) {
        VideoStream stream = null;
        if (data instanceof MediaTopic) {
            stream = fromPlaylist((MediaTopic) data);
        } else if (data instanceof Photo) {
            stream = fromTrack((Photo) data);
        } else if (data instanceof Video) {
            stream = fromGroup((Video) data);
        }
        return stream;
    }

    /**
     * Walks every item once, keeping only the first usable item of each kind, then builds the
     * stream from what it found.
     */
    public static VideoStream fromPlaylist(MediaTopic playlist) {
        VideoStream stream = null;
        String url = null;
        TreeSet<PhotoSize> qualities = null;
        // These defaults are kept when no photo or video is found, for example when only
        // attachment text is present.
        float aspectRatio = -1.0f;
        int priority = 99;

        Photo photo = null;
        Video video = null;
        MediaTopic nested = null;
        for (int i = 0, count = playlist.getItemCount(); i < count; i++) {
            BaseModel model = playlist.getItem(i);
            if (model instanceof AttachmentModel) {
                // The first attachment supplies the name; later attachments are ignored even when
                // their text is null, since url stays null only until one sets it.
                if (url == null) {
                    AttachmentModel attachment = (AttachmentModel) model;
                    url = attachment.getAttachment().getText();
                }
            } else if (model instanceof PhotoListModel) {
                // Photo and video exclude each other: once either has been found, later photo or
                // video lists are skipped. An empty list leaves both null, so a later list can
                // still supply one.
                if (photo == null && video == null) {
                    PhotoListModel gallery = (PhotoListModel) model;
                    List<Photo> photos = gallery.getLoaded();
                    photo = photos.isEmpty() ? photo : photos.get(0);
                }
            } else if (model instanceof ItemListModel) {
                if (video == null && photo == null) {
                    ItemListModel videos = (ItemListModel) model;
                    List<Video> videoList = videos.getLoaded();
                    video = videoList.isEmpty() ? video : videoList.get(0);
                }
            } else if (model instanceof ListModel) {
                // Only the first non-empty topic list is kept as the nested fallback.
                if (nested == null) {
                    ListModel topics = (ListModel) model;
                    List<MediaTopic> topicList = topics.getLoaded();
                    nested = topicList.isEmpty() ? nested : topicList.get(0);
                }
            }
        }

        // Direct content takes precedence: the nested topic is used only when there is no text,
        // photo or video.
        if (url != null || photo != null || video != null) {
            // Without attachment text, the name comes from the photo URL, or else from the video.
            // In that branch photo is null, so video must be non-null because of the outer check.
            if (url == null) {
                if (photo != null) {
                    url = photo.getUrl();
                } else {
                    url = TextUtils.isEmpty(video.title) ? video.description : video.title;
                }
            }

            // Photo values match fromTrack: animated gives priority 3, otherwise 1; the ratio is
            // width over height, for example 1280 by 720 gives about 1.78. A height of 0 or below
            // leaves the ratio at -1.
            if (photo != null) {
                qualities = photo.getSizes();
                priority = photo.isAnimated() ? 3 : 1;
                int width = photo.getWidth();
                int height = photo.getHeight();
                if (height > 0) {
                    aspectRatio = (float) width / height;
                }
            } else if (video != null) {
                qualities = video.formats;
                priority = 2;
                aspectRatio = 16.0f / 9.0f;
            }
            // With text only, qualities stay null, so VideoStream stores priority 99 and the ratio
            // stays -1.
            stream = new VideoStream(url, qualities, aspectRatio, priority);
        } else if (nested != null) {
            // fall back to the first nested topic
            stream = fromPlaylist(nested);
        }
        return stream;
    }

    /**
     * The photo URL becomes the name; priority is 3 for an animated photo and 1 otherwise. The
     * ratio is width divided by height, or -1 when height is not positive.
     */
    public static VideoStream fromTrack(Photo photo) {
        TreeSet<PhotoSize> qualities = photo.getSizes();
        int priority = photo.isAnimated() ? 3 : 1;
        String name = photo.getUrl();
        float aspectRatio = -1.0f;
        int width = photo.getWidth();
        int height = photo.getHeight();
        if (height > 0) {
            aspectRatio = (float) width / height;
        }
        return new VideoStream(name, qualities, aspectRatio, priority);
    }

    /**
     * Uses the title as the name, falling back to the description when the title is null or empty.
     * The ratio is always 16:9 and the priority 2, and VideoStream swaps in 99 when formats is
     * null or empty.
     */
    public static VideoStream fromGroup(Video video) {
        TreeSet<PhotoSize> sizes = video.formats;
        String name = TextUtils.isEmpty(video.title) ? video.description : video.title;
        float aspectRatio = 16.0f / 9.0f;
        return new VideoStream(name, sizes, aspectRatio, 2);
    }
}
