/*
 * Serializes a PhotoListModel as a version header, then the shared list part, then url as its one
 * extra field.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class PhotoListModelSerializer {

    public static PhotoListModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        PhotoListModel model = new PhotoListModel();
        AbstractListModelSerializer.read(input, model);
        // url is read after the whole list part, matching write, so it is the last value in this
        // model's stream.
        model.url = input.readString();

        return model;
    }

    public static void write(DataOutput output, PhotoListModel model) throws IOException {
        output.writeInt(1);

        AbstractListModelSerializer.write(output, model);

        output.writeString(model.url);
    }
}
