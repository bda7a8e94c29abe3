/*
 * Serializes a BackgroundLayer as a version tag, its order int and its BackgroundLayerInfo, which
 * is written as a nested object and so carries its own version tag.
 */
package ru.ok.mediatopic.background;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class BackgroundLayerSerializer {
    public static BackgroundLayer read(DataInput di) throws IOException {
        int serialVersion = di.readInt();
        if (serialVersion <= 1) {
            // The order int is read before info, matching write.
            return new BackgroundLayer(di.readInt(), (BackgroundLayerInfo) di.readObject());
        }
        throw new SerialException("Unsupported serial version: " + serialVersion);
    }

    public static void write(DataOutput output, BackgroundLayer backgroundLayer) throws IOException {
        output.writeInt(1);
        output.writeInt(backgroundLayer.order);
        output.writeObject(backgroundLayer.info);
    }
}
