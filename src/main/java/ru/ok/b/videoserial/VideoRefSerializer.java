package ru.ok.b.videoserial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Reads an Author from version 1 data: three ints (id, type and level), then the name string; any
 * other version raises a SerialException.
 */
public final class VideoRefSerializer {
    public static Author read(DataInput input) throws IOException {
        int version = input.readInt();
        // Version 0 and version 2 both fail here, with the version number in the message.
        if (version >= 1 && version <= 1) {
            Author author = new Author();
            // These reads follow the exact order that write uses, because no field names are
            // stored.
            author.id = input.readInt();
            author.type = input.readInt();
            author.level = input.readInt();
            author.name = input.readString();
            return author;
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    /**
     * Writes version 1 and the fields in the order read takes them.
     */
    public static void write(DataOutput output, Author author) throws IOException {
        output.writeInt(1);
        output.writeInt(author.id);
        output.writeInt(author.type);
        output.writeInt(author.level);
        output.writeString(author.name);
    }
}
