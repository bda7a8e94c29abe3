/*
 * Writes the ItemModel layer: a version header, the shared list part, then name, kind, summary,
 * image entries, the expanded flag, title, infoKey and itemKey. read fills a given instance in the
 * same order, so a field moved in one method must move in the other.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

final class ItemModelSerializer {

    static void read(DataInput input, ItemModel model) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported simple serial version: " + serialVersion);
        }
        AbstractListModelSerializer.read(input, model);

        model.name = input.readString();
        model.kind = input.readString();
        model.summary = input.readString();
        // entries is written with writeCollection and read back as a list.
        model.entries = input.readList();
        model.expanded = input.readBoolean();
        // In both methods title comes before infoKey and itemKey, unlike the field declaration
        // order.
        model.title = input.readString();
        model.infoKey = input.readString();
        model.itemKey = input.readString();
    }

    static void write(DataOutput output, ItemModel model) throws IOException {
        output.writeInt(1);

        AbstractListModelSerializer.write(output, model);

        output.writeString(model.name);
        output.writeString(model.kind);
        output.writeString(model.summary);
        output.writeCollection(model.entries);
        output.writeBoolean(model.expanded);
        output.writeString(model.title);
        output.writeString(model.infoKey);
        output.writeString(model.itemKey);
    }
}
