/*
 * Serializes SimpleModel as its own version 1 header followed by the ItemModel part. read builds
 * the instance with the package-private SimpleModel constructor, so every model it returns has
 * type code 12.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ItemSerializer {

    public static SimpleModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        SimpleModel model = new SimpleModel();
        ItemModelSerializer.read(input, model);

        return model;
    }

    public static void write(DataOutput output, SimpleModel model) throws IOException {
        output.writeInt(1);
        ItemModelSerializer.write(output, model);
    }
}
