/*
 * Writes a ChronologicalAnchor as a version int, anchor string, direction, chronological direction
 * and border timestamp, and read takes them back in that order to build a new instance through the
 * public constructor.
 */
package ru.ok.b.paging;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ChronologicalAnchorSerializer {
    public static void write(DataOutput out, ChronologicalAnchor anchor) throws IOException {
        out.writeInt(1 /*version*/);
        out.writeString(anchor.anchor);
        out.writeInt(anchor.direction);
        out.writeInt(anchor.chronologicalDirection);
        out.writeLong(anchor.borderTs);
    }

    public static ChronologicalAnchor read(DataInput in) throws IOException {
        int version = in.readInt();
        // Any version other than 1 throws before a field is read.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported simple serial version: " + version);
        }
        String anchor = in.readString();
        int direction = in.readInt();
        int chronologicalDirection = in.readInt();
        long borderTs = in.readLong();
        return new ChronologicalAnchor(anchor, direction, chronologicalDirection, borderTs);
    }
}
