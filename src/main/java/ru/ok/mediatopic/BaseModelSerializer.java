/*
 * Writes and reads the base part of a model, a version 1 header followed by the JSON object. Each
 * model serializer in this package calls it before its own fields, either directly or through
 * another serializer.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

final class BaseModelSerializer {

    static void read(DataInput input, BaseModel model) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        model.json = input.readJson();
    }

    static void write(DataOutput output, BaseModel model) throws IOException {
        output.writeInt(1);
        output.writeJson(model.json);
    }
}
