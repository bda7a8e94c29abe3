/*
 * Converts a TextMarkup to and from the shared DataInput/DataOutput format. writeModel writes the
 * version number 1, then the text, then the spans collection, and readModel reads them back in
 * that same order. The read and write methods are aliases for use by the shared object reader and
 * writer.
 */
package ru.ok.b.markup;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

import java.io.IOException;
import java.util.Collection;

public final class ModelSerializer {

    public static TextMarkup readModel(DataInput in) throws IOException {
        int serialVersionUID = in.readInt();
        // The two tests together accept only version 1; any other value, such as 2, throws before
        // any field is read.
        if (serialVersionUID < 1 || serialVersionUID > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersionUID);
        }
        TextMarkup res = new TextMarkup();
        res.text = in.readString();
        res.spans = in.readList();
        return res;
    }

    public static void writeModel(DataOutput out, TextMarkup model) throws IOException {
        out.writeInt(1);
        out.writeString(model.text);
        out.writeCollection((Collection) model.spans);
    }

    /**
     * The name the shared object reader uses; same as readModel.
     */
    public static TextMarkup read(DataInput in) throws IOException {
        return readModel(in);
    }

    /**
     * The name the shared object writer uses; same as writeModel.
     */
    public static void write(DataOutput out, TextMarkup model) throws IOException {
        writeModel(out, model);
    }
}
