/*
 * Writes a cover as version 1 followed by its id, update time, three strings and default flag, and
 * reads them back in that order; read rejects any other version with a SerialException.
 */
package ru.ok.b.videoserial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class CoverSerializer {
    public static Cover read(DataInput input) throws IOException {
        int version = input.readInt();
        // The range 1..1 admits exactly version 1; version 2 throws "Unsupported serial version:
        // 2".
        if (version >= 1 && version <= 1) {
            Cover cover = new Cover();
            cover.id = input.readLong();
            cover.updatedAt = input.readLong();
            cover.url = input.readString();
            cover.previewUrl = input.readString();
            cover.path = input.readString();
            cover.isDefault = input.readBoolean();
            return cover;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    public static void write(DataOutput output, Cover cover) throws IOException {
        // The version int comes first so that read can check it before reading any field.
        output.writeInt(1);
        output.writeLong(cover.id);
        output.writeLong(cover.updatedAt);
        output.writeString(cover.url);
        output.writeString(cover.previewUrl);
        output.writeString(cover.path);
        output.writeBoolean(cover.isDefault);
    }
}
