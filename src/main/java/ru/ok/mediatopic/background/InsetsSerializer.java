package ru.ok.mediatopic.background;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class InsetsSerializer {
    public static Insets read(DataInput di) throws IOException {
        // Only version 1 is accepted.
        int serialVersion = di.readInt();
        if (serialVersion != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // Arguments are evaluated left to right, so the ints arrive as value, limit, maxLines, lineWidth,
        // the order write uses.
        return new Insets(di.readInt(), di.readInt(), di.readInt(), di.readInt());
    }

    public static void write(DataOutput output, Insets insets) throws IOException {
        output.writeInt(1);
        output.writeInt(insets.value);
        output.writeInt(insets.limit);
        output.writeInt(insets.maxLines);
        output.writeInt(insets.lineWidth);
    }
}
