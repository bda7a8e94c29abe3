/*
 * Serializes a TagListModel as a version header, the base part and the label list. The tags list
 * is not in the stream, so a model that has just been read has an empty tags list until
 * collectFields runs.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class TagListModelSerializer {

    public static TagListModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported simple serial version: " + serialVersion);
        }

        TagListModel model = new TagListModel();
        BaseModelSerializer.read(input, model);

        model.labels = input.readStringList();

        return model;
    }

    public static void write(DataOutput output, TagListModel model) throws IOException {
        output.writeInt(1);
        BaseModelSerializer.write(output, model);
        output.writeStringList(model.labels);
    }
}
