package ru.ok.b.videoserial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class VideoInfoSerializer {
    /**
     * Only version 1 is accepted. After it come sixteen strings, the flags, three nested objects,
     * the view count and the token, in the same order write emits them.
     */
    public static VideoInfo read(DataInput input) throws IOException {
        int version = input.readInt();
        if (version >= 1 && version <= 1) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.id = input.readString();
            videoInfo.type = input.readString();
            videoInfo.title = input.readString();
            videoInfo.description = input.readString();
            videoInfo.createdAt = input.readString();
            videoInfo.updatedAt = input.readString();
            videoInfo.thumbnailUrl = input.readString();
            videoInfo.previewUrl = input.readString();
            videoInfo.hlsUrl = input.readString();
            videoInfo.dashUrl = input.readString();
            videoInfo.mp4Url = input.readString();
            videoInfo.liveUrl = input.readString();
            videoInfo.fileUrl = input.readString();
            videoInfo.shareUrl = input.readString();
            videoInfo.embedUrl = input.readString();
            videoInfo.webUrl = input.readString();
            videoInfo.flags = input.readInt();
            // Each nested object is cast, so an object of another type at this position throws
            // ClassCastException.
            videoInfo.cover = (Cover) input.readObject();
            videoInfo.author = (Author) input.readObject();
            videoInfo.owner = (Owner) input.readObject();
            videoInfo.viewCount = input.readInt();
            videoInfo.token = input.readString();
            return videoInfo;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    /**
     * The stream has no field tags. A new field must go at the same position in read and write,
     * because a mismatch shifts every field after it.
     */
    public static void write(DataOutput output, VideoInfo videoInfo) throws IOException {
        output.writeInt(1);
        output.writeString(videoInfo.id);
        output.writeString(videoInfo.type);
        output.writeString(videoInfo.title);
        output.writeString(videoInfo.description);
        output.writeString(videoInfo.createdAt);
        output.writeString(videoInfo.updatedAt);
        output.writeString(videoInfo.thumbnailUrl);
        output.writeString(videoInfo.previewUrl);
        output.writeString(videoInfo.hlsUrl);
        output.writeString(videoInfo.dashUrl);
        output.writeString(videoInfo.mp4Url);
        output.writeString(videoInfo.liveUrl);
        output.writeString(videoInfo.fileUrl);
        output.writeString(videoInfo.shareUrl);
        output.writeString(videoInfo.embedUrl);
        output.writeString(videoInfo.webUrl);
        output.writeInt(videoInfo.flags);
        output.writeObject(videoInfo.cover);
        output.writeObject(videoInfo.author);
        output.writeObject(videoInfo.owner);
        output.writeInt(videoInfo.viewCount);
        output.writeString(videoInfo.token);
    }
}
