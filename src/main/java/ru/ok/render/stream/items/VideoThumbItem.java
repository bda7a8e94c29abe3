/*
 * Video item under the video-thumb view type that adds thumbnail and video Uris, a video URL
 * string and an autoplay flag to the video and aspect ratio kept by MediaRenderItem.
 */
package ru.ok.render.stream.items;

import android.net.Uri;

import ru.ok.b.videoserial.Video;
import ru.ok.render.stream.StreamViewTypes;

public class VideoThumbItem<TData> extends MediaRenderItem<TData> {
    public final Uri thumbUri;
    public final Uri videoUri;
    public final String videoUrl;
    public final boolean autoplay;

    public VideoThumbItem(TData id, Video video, Uri thumbnailUri, Uri videoUri, float aspectRatio, String videoUrl, boolean bAutoplay) {
        super(StreamViewTypes.id.view_type_video_thumb, id, video, aspectRatio);
        this.thumbUri = thumbnailUri;
        this.videoUri = videoUri;
        this.videoUrl = videoUrl;
        this.autoplay = bAutoplay;
    }
}
