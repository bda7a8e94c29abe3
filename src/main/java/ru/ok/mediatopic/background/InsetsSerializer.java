package ru.ok.mediatopic.background;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class InsetsSerializer {
    public static Insets readInsets(DataInput di) throws IOException {
        // Only version 1 is accepted.
        int serialVersion = di.readInt();
        if (serialVersion != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // Arguments are evaluated left to right, so the ints arrive as left, top, right, bottom,
        // the order writeInsets uses.
        return new Insets(di.readInt(), di.readInt(), di.readInt(), di.readInt());
    }

    public static void writeInsets(DataOutput output, Insets insets) throws IOException {
        output.writeInt(1);
        output.writeInt(insets.left);
        output.writeInt(insets.top);
        output.writeInt(insets.right);
        output.writeInt(insets.bottom);
    }
}
