/*
 * Wraps the shared list serialization in its own version 1 header for ItemListModel, adding no
 * fields of its own.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ItemListModelSerializer {

    public static ItemListModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // The header is checked before the instance is created, so a mismatch throws
        // SerialException and no model is returned.
        ItemListModel model = new ItemListModel();
        AbstractListModelSerializer.read(input, model);

        return model;
    }

    public static void write(DataOutput output, ItemListModel model) throws IOException {
        output.writeInt(1);

        AbstractListModelSerializer.write(output, model);
    }
}
