/*
 * Reads and writes the shared part of each list model: a version header, the base model part, then
 * refKeys, keys and the multi flag. Subclass serializers call it before any fields of their own.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

final class AbstractListModelSerializer {

    static void read(DataInput input, AbstractListModel model) throws IOException {
        int serialVersion = input.readInt();
        // Only version 1 is accepted; any other header fails the read before a field is set.
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported simple serial version: " + serialVersion);
        }

        BaseModelSerializer.read(input, model);

        // Reads follow the write order exactly, refKeys then keys then multi, or values land in
        // the wrong fields.
        model.refKeys = input.readStringList();
        model.keys = input.readStringList();
        model.multi = input.readBoolean();
    }

    static void write(DataOutput output, AbstractListModel model) throws IOException {
        output.writeInt(1);

        BaseModelSerializer.write(output, model);

        output.writeStringList(model.refKeys);
        output.writeStringList(model.keys);

        output.writeBoolean(model.multi);
    }
}
