/*
 * Writes a ForwardAnchor as a version int, anchor string and count; read makes an empty anchor and
 * hands it to readInto, which can also refill an existing one.
 */
package ru.ok.b.paging;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

@SuppressWarnings("WeakerAccess")
public final class ForwardAnchorSerializer {
    public static void write(DataOutput out, ForwardAnchor anchor) throws IOException {
        out.writeInt(1 /*version*/);
        out.writeString(anchor.anchor);
        out.writeInt(anchor.count);
    }

    public static ForwardAnchor read(DataInput in) throws IOException {
        ForwardAnchor anchor = new ForwardAnchor();
        readInto(in, anchor);
        return anchor;
    }

    public static void readInto(DataInput in, ForwardAnchor anchor) throws IOException {
        int version = in.readInt();
        // Only version 1 is accepted; on mismatch the target anchor keeps its previous fields.
        if (version < 1 || version > 1) throw new SerialException("Unsupported simple serial version: " + version);
        anchor.anchor = in.readString();
        anchor.count = in.readInt();
    }
}
