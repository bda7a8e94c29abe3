/*
 * Turns an AttachmentModel into a versioned stream and back: a version header, the base model
 * part, then the attachment written as a generic object.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.b.markup.TextMarkup;

public final class AttachmentModelSerializer {

    public static AttachmentModel read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }

        AttachmentModel model = new AttachmentModel();
        BaseModelSerializer.read(input, model);

        // The object read here must be a TextMarkup or null, or the cast throws
        // ClassCastException.
        model.attachment = (TextMarkup) input.readObject();

        return model;
    }

    public static void write(DataOutput output, AttachmentModel model) throws IOException {
        output.writeInt(1);

        BaseModelSerializer.write(output, model);

        output.writeObject(model.attachment);
    }
}
