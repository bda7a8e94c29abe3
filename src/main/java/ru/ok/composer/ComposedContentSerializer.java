/*
 * Converts ComposedContent to and from the project's DataInput/DataOutput streams as a leading
 * version number, then type, context id and data.
 */
package ru.ok.composer;

import java.io.IOException;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ComposedContentSerializer {
    public static ComposedContent read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        // Only version 1 is accepted; any other value aborts before further fields are read.
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        String type = input.readString();
        String composingContextId = input.readString();
        // Both null checks run after all three fields are read, so this record's bytes are fully
        // consumed even when it is rejected. A null context id is allowed through.
        Object object = input.readObject();
        if (type == null) {
            throw new SerialException("type is null");
        } else if (object != null) {
            return new ComposedContent(type, composingContextId, object);
        } else {
            throw new SerialException("data is null");
        }
    }

    public static void write(DataOutput output, ComposedContent composedContent) throws IOException {
        // Field order here must stay in step with read, which consumes the same sequence.
        output.writeInt(1);
        output.writeString(composedContent.composingContextType);
        output.writeString(composedContent.composingContextId);
        output.writeObject(composedContent.data);
    }
}
