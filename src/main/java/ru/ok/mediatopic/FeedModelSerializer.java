/*
 * Serializes a FeedModel as its own version 1 header followed by the ItemModel part.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class FeedModelSerializer {

    public static FeedModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        FeedModel model = new FeedModel();
        // A feed stream therefore holds four version headers in a row before the JSON object: one
        // each for the feed, item, list and base layers.
        ItemModelSerializer.read(input, model);

        return model;
    }

    public static void write(DataOutput output, FeedModel model) throws IOException {
        output.writeInt(1);
        ItemModelSerializer.write(output, model);
    }
}
