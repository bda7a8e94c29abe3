/*
 * Writes a video info record as version 1 followed by its fields in a fixed order, and reads them
 * back into a new VideoInfo. The three nested objects go through the stream's own writeObject and
 * readObject. Position is the only thing that ties a value to its field.
 */
package ru.ok.b.videoserial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class VideoInfoSerializer {
    /**
     * Only version 1 is accepted. After it come sixteen strings, the start seconds, three nested
     * objects, the type, the preview URL and the minimal URL, in the same order write emits them.
     */
    public static VideoInfo read(DataInput input) throws IOException {
        int version = input.readInt();
        // Any change to the fields or to their order makes older data read wrongly unless the
        // version number changes, since only version 1 is accepted and nothing else marks where a
        // field begins.
        if (version >= 1 && version <= 1) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.id = input.readString();
            videoInfo.urlMobile = input.readString();
            videoInfo.urlTiny = input.readString();
            videoInfo.urlLow = input.readString();
            videoInfo.urlSd = input.readString();
            videoInfo.urlHd = input.readString();
            videoInfo.urlFullHd = input.readString();
            videoInfo.urlQuadHd = input.readString();
            videoInfo.urlUltraHd = input.readString();
            videoInfo.urlLowest = input.readString();
            videoInfo.urlDash = input.readString();
            videoInfo.urlHls = input.readString();
            videoInfo.urlLiveHls = input.readString();
            videoInfo.urlProvider = input.readString();
            videoInfo.host = input.readString();
            videoInfo.urlOrientations = input.readString();
            videoInfo.startSeconds = input.readInt();
            // The casts assume the object read here has the type that was written at the same
            // position; any other type fails with a ClassCastException.
            videoInfo.liveStream = (Cover) input.readObject();
            videoInfo.advertisement = (Author) input.readObject();
            videoInfo.payment = (Owner) input.readObject();
            videoInfo.type = input.readInt();
            videoInfo.previewUrl = input.readString();
            videoInfo.urlMinimal = input.readString();
            return videoInfo;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    public static void write(DataOutput output, VideoInfo videoInfo) throws IOException {
        // Each write mirrors a read one for one. A field added here but not in read, or the
        // reverse, shifts every later value, so urlMinimal would end up taking the wrong data.
        output.writeInt(1);
        output.writeString(videoInfo.id);
        output.writeString(videoInfo.urlMobile);
        output.writeString(videoInfo.urlTiny);
        output.writeString(videoInfo.urlLow);
        output.writeString(videoInfo.urlSd);
        output.writeString(videoInfo.urlHd);
        output.writeString(videoInfo.urlFullHd);
        output.writeString(videoInfo.urlQuadHd);
        output.writeString(videoInfo.urlUltraHd);
        output.writeString(videoInfo.urlLowest);
        output.writeString(videoInfo.urlDash);
        output.writeString(videoInfo.urlHls);
        output.writeString(videoInfo.urlLiveHls);
        output.writeString(videoInfo.urlProvider);
        output.writeString(videoInfo.host);
        output.writeString(videoInfo.urlOrientations);
        output.writeInt(videoInfo.startSeconds);
        // liveStream, advertisement and payment go out through writeObject, so the output, not
        // this method, decides how they are encoded.
        output.writeObject(videoInfo.liveStream);
        output.writeObject(videoInfo.advertisement);
        output.writeObject(videoInfo.payment);
        // type is an int written after the nested objects, and read takes it at the same point.
        output.writeInt(videoInfo.type);
        output.writeString(videoInfo.previewUrl);
        output.writeString(videoInfo.urlMinimal);
    }
}
