/*
 * Reads and writes a BackgroundItem as a version tag of 1 followed by its layer, color, alignment,
 * background and id; nested objects go through writeObject and readObject.
 */
package ru.ok.mediatopic.background;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class BackgroundItemSerializer {
    public static BackgroundItem read(DataInput di) throws IOException {
        int serialVersion = di.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // Arguments are evaluated left to right, so the stream order is layer, color, alignment,
        // background, id, matching write.
        return new BackgroundItem((BackgroundLayer) di.readObject(), di.readInt(), di.readString(), (Background) di.readObject(), di.readString());
    }

    public static void write(DataOutput output, BackgroundItem backgroundItem) throws IOException {
        // The field order below must match the constructor argument order in read; an unsupported
        // tag makes read throw.
        output.writeInt(1);
        output.writeObject(backgroundItem.layer);
        output.writeInt(backgroundItem.color);
        output.writeString(backgroundItem.alignment);
        output.writeObject(backgroundItem.background);
        output.writeString(backgroundItem.id);
    }
}
