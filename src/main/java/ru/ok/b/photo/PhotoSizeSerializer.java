/*
 * Versioned binary form of a PhotoSize: the number 1, then url, width, height, label and priority.
 * These are read back in the same order into a PhotoSize built with the package-private
 * constructor.
 */
package ru.ok.b.photo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class PhotoSizeSerializer {

    public static void write(DataOutput output, PhotoSize photoSize) throws IOException {
        output.writeInt(1);
        output.writeString(photoSize.url);
        output.writeInt(photoSize.width);
        output.writeInt(photoSize.height);
        output.writeString(photoSize.label);
        output.writeInt(photoSize.priority);
    }

    public static PhotoSize read(DataInput input) throws IOException {
        int version = input.readInt();
        // Any version other than 1 fails before any field is read.
        if (version != 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        PhotoSize photoSize = new PhotoSize();
        photoSize.url = input.readString();
        photoSize.width = input.readInt();
        photoSize.height = input.readInt();
        photoSize.label = input.readString();
        photoSize.priority = input.readInt();
        return photoSize;
    }
}
