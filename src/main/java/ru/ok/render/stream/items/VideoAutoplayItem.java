/*
 * Video item under the autoplay view type; its playback aspect ratio becomes the aspectRatio held
 * by MediaRenderItem.
 */
package ru.ok.render.stream.items;

import ru.ok.b.videoserial.Video;
import ru.ok.render.stream.StreamViewTypes;

public class VideoAutoplayItem<TData> extends MediaRenderItem<TData> {
    public VideoAutoplayItem(TData id, Video video, float playbackAspectRatio) {
        super(StreamViewTypes.id.view_type_video_autoplay, id, video, playbackAspectRatio);
    }
}
