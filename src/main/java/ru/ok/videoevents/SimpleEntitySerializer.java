/*
 * Serializes SimpleEntity as a version, its kind, an optional array of lists, a tag collection and
 * a title; read builds a fresh entity while readInto fills an existing one.
 */
package ru.ok.videoevents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class SimpleEntitySerializer {
    public static SimpleEntity read(DataInput input) throws IOException {
        SimpleEntity e = new SimpleEntity();
        readInto(input, e);
        return e;
    }

    public static void readInto(DataInput input, SimpleEntity e) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported simple serial version: " + serialVersion);
        }
        e.kind = input.readInt();
        // The flag separates a null array from an empty one; when it is false, e.items keeps
        // whatever value it already had.
        boolean hasArray = input.readBoolean();
        if (hasArray) {
            int size = input.readInt();
            e.items = new ArrayList[size];
            for (int i = 0; i < size; i++) {
                e.items[i] = input.readArrayList();
            }
        }
        e.tags = input.readCollection();
        e.title = input.readString();
    }

    public static void write(DataOutput output, SimpleEntity e) throws IOException {
        output.writeInt(1);
        output.writeInt(e.kind);
        // Example: an array of two lists writes true, 2, then each list; a null array writes only
        // false.
        output.writeBoolean(e.items != null);
        if (e.items != null) {
            output.writeInt(e.items.length);
            for (ArrayList item : e.items) {
                output.writeArrayList(item);
            }
        }
        // Cast so that tags can be passed to writeCollection, which read pairs with
        // readCollection.
        output.writeCollection((Collection) e.tags);
        output.writeString(e.title);
    }
}
