/*
 * Writes a Resource as a version header and the state code, then the data and error info as
 * generic objects; read returns them in a raw Resource.
 */
package ru.ok.resource;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.error.ErrorInfo;

public final class ResourceSerializer {

    public static Resource read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // The state is not checked against the Status codes, so any int read here is kept.
        int state = input.readInt();

        Object data = input.readObject();

        // The second object must be an ErrorInfo or null, or the cast throws ClassCastException.
        ErrorInfo errorInfo = (ErrorInfo) input.readObject();

        return new Resource(state, data, errorInfo);
    }

    public static void write(DataOutput output, Resource resource) throws IOException {
        output.writeInt(1);
        output.writeInt(resource.state);
        output.writeObject(resource.data);
        output.writeObject(resource.errorInfo);
    }
}
