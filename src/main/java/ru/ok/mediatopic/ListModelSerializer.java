/*
 * Serializes ListModel as its own version 1 header followed by the shared list part, with no
 * fields of its own. A stream therefore starts with three version headers: one for the list model,
 * one for the shared list part and one for the base part.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ListModelSerializer {

    public static ListModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        ListModel model = new ListModel();
        AbstractListModelSerializer.read(input, model);

        return model;
    }

    public static void write(DataOutput output, ListModel model) throws IOException {
        output.writeInt(1);

        AbstractListModelSerializer.write(output, model);
    }
}
