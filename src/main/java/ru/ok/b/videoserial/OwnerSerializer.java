/*
 * Writes an owner as version 1 followed by its payment type, id, name, avatar URL, profile URL and
 * update time, and reads them back in that exact order into a fresh Owner; any version other than
 * 1 raises a SerialException.
 */
package ru.ok.b.videoserial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class OwnerSerializer {
    public static Owner read(DataInput input) throws IOException {
        int version = input.readInt();
        // The order of fields in read and write has to stay identical, since the stream carries no
        // field names.
        if (version >= 1 && version <= 1) {
            Owner entity = new Owner();
            entity.paymentType = input.readInt();
            entity.id = input.readString();
            entity.name = input.readString();
            entity.avatarUrl = input.readString();
            entity.profileUrl = input.readString();
            entity.updatedAt = input.readLong();
            return entity;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    public static void write(DataOutput output, Owner entity) throws IOException {
        output.writeInt(1);
        output.writeInt(entity.paymentType);
        output.writeString(entity.id);
        output.writeString(entity.name);
        output.writeString(entity.avatarUrl);
        output.writeString(entity.profileUrl);
        output.writeLong(entity.updatedAt);
    }
}
