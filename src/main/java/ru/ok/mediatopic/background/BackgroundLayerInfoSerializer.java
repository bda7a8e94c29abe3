/*
 * Serializes a BackgroundLayerInfo as version 1, its name, then its items collection; read accepts
 * only version 1 and rebuilds the info from the name and the list in that order.
 */
package ru.ok.mediatopic.background;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class BackgroundLayerInfoSerializer {
    public static BackgroundLayerInfo read(DataInput di) throws IOException {
        int serialVersion = di.readInt();
        if (serialVersion == 1) {
            return new BackgroundLayerInfo(di.readString(), di.readList());
        }
        throw new SerialException("Unsupported serial version: " + serialVersion);
    }

    public static void write(DataOutput output, BackgroundLayerInfo info) throws IOException {
        output.writeInt(1);
        output.writeString(info.name);
        output.writeCollection(info.items);
    }
}
