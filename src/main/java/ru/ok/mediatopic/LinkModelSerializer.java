/*
 * Writes and reads a LinkModel as a version header, the base part, then its seven strings.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class LinkModelSerializer {

    public static LinkModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        LinkModel model = new LinkModel();
        BaseModelSerializer.read(input, model);

        // The stream order is label, url, footer, caption, title, subtitle, imageUrl, which
        // differs from the constructor's argument order. write uses the same sequence. Because
        // every value is a string, swapping two lines on one side only would put strings into the
        // wrong fields without any error.
        model.label = input.readString();
        model.url = input.readString();
        model.footer = input.readString();
        model.caption = input.readString();
        model.title = input.readString();
        model.subtitle = input.readString();
        model.imageUrl = input.readString();

        return model;
    }

    public static void write(DataOutput output, LinkModel model) throws IOException {
        output.writeInt(1);
        BaseModelSerializer.write(output, model);
        output.writeString(model.label);
        output.writeString(model.url);
        output.writeString(model.footer);
        output.writeString(model.caption);
        output.writeString(model.title);
        output.writeString(model.subtitle);
        output.writeString(model.imageUrl);
    }
}
