/*
 * Serializes an AnchoredList as a version int, then the base page data through
 * VideoPageSerializer, then the attribute map; readInto reads the same sequence into an existing
 * list.
 */
package ru.ok.b.paging;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.paging.base.VideoPageSerializer;

@SuppressWarnings({"WeakerAccess",  "Duplicates"})
public class AnchoredListSerializer {
    public static void write(DataOutput out, AnchoredList list) throws IOException {
        out.writeInt(1 /*version*/);
        VideoPageSerializer.write(out, list);
        out.writeMap(list.attributes);
    }

    public static AnchoredList read(DataInput in) throws IOException {
        AnchoredList list = new AnchoredList();
        readInto(in, list);
        return list;
    }

    @SuppressWarnings("unchecked")
    public static void readInto(DataInput in, AnchoredList list) throws IOException {
        int version = in.readInt();
        // Only version 1 is accepted; on mismatch nothing more is read and the list is left as it
        // was.
        if (version != 1) throw new SerialException("Unsupported serial version: " + version);
        VideoPageSerializer.readInto(in, list);
        // The map comes last, so it must stay after the base page data in both write and readInto.
        list.attributes = in.readMap();
    }
}
