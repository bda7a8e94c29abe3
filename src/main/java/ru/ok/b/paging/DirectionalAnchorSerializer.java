/*
 * Writes a DirectionalAnchor as a version int, anchor string and direction, and reads them back in
 * the same order into a new instance.
 */
package ru.ok.b.paging;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class DirectionalAnchorSerializer {
    public static void write(DataOutput out, DirectionalAnchor anchor) throws IOException {
        out.writeInt(1 /*version*/);
        out.writeString(anchor.anchor);
        out.writeInt(anchor.direction);
    }

    public static DirectionalAnchor read(DataInput in) throws IOException {
        int version = in.readInt();
        // Any version but 1 throws before the anchor fields are read.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported simple serial version: " + version);
        }
        String anchor = in.readString();
        int direction = in.readInt();
        return new DirectionalAnchor(anchor, direction);
    }
}
