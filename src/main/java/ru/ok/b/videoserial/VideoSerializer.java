package ru.ok.b.videoserial;

import java.io.IOException;
import java.util.TreeSet;

import ru.ok.b.photo.PhotoSize;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.entity.EntitySerializer;

/**
 * Saves a video as version 1. The base entity fields come first, through EntitySerializer,
 * followed by the title, description, a counted list of formats, length, sources, streaming flag,
 * info, quality, and the author and album keys. read restores the same sequence into a video made
 * with the package-private empty constructor.
 */
public final class VideoSerializer {
    public static Video read(DataInput input) throws IOException {
        int version = input.readInt();
        if (version >= 1 && version <= 1) {
            Video video = new Video();
            // Base fields have to be read before the video's own fields, as writeEntity puts them
            // first.
            EntitySerializer.readEntity(input, video);
            video.title = input.readString();
            video.description = input.readString();
            // The stored count says how many objects follow; three formats are stored as 3 and
            // then three objects. Adding them to a TreeSet sorts them again.
            int size = input.readInt();
            video.formats = new TreeSet();
            for (int i = 0; i < size; i++) {
                PhotoSize format = (PhotoSize) input.readObject();
                video.formats.add(format);
            }
            video.length = input.readLong();
            video.sources = input.readStringList();
            // hasStreaming is restored as stored rather than derived again from sources, since
            // this path skips the constructor that computes it.
            video.hasStreaming = input.readBoolean();
            video.info = (VideoInfo) input.readObject();
            video.quality = input.readInt();
            // Only the keys are saved, so authorObject and albumObject stay null until
            // collectFields resolves them again.
            video.authorId = input.readString();
            video.albumKey = input.readString();
            return video;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    public static void write(DataOutput output, Video video) throws IOException {
        output.writeInt(1);
        EntitySerializer.writeEntity(output, video);
        output.writeString(video.title);
        output.writeString(video.description);
        // The size comes first so that read knows where the formats end.
        output.writeInt(video.formats.size());
        for (PhotoSize format : video.formats) {
            output.writeObject(format);
        }
        output.writeLong(video.length);
        output.writeStringList(video.sources);
        output.writeBoolean(video.hasStreaming);
        output.writeObject(video.info);
        output.writeInt(video.quality);
        output.writeString(video.authorId);
        output.writeString(video.albumKey);
    }
}
