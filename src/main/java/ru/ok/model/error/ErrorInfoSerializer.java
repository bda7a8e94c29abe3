/*
 * Reads and writes ErrorInfo on the project's data streams using a version-tagged layout: a
 * version int, then the code, the message and the payload object. The short read and write aliases
 * delegate to the longer-named methods.
 */
package ru.ok.model.error;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public class ErrorInfoSerializer {

    public static ErrorInfo readErrorInfo(final DataInput stream) throws IOException {
        final int version = stream.readInt();
        // Only version 1 is accepted; any other number throws SerialException before the rest is
        // read.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        // Fields are read in the same order writeErrorInfo writes them; changing one side without
        // the other misreads the stream.
        final int errorCode = stream.readInt();
        final String message = stream.readString();
        final Object payload = stream.readObject();

        return new ErrorInfo(errorCode, message, payload);
    }

    public static void writeErrorInfo(final DataOutput stream, final ErrorInfo errorInfo) throws IOException {
        // Writes the version marker that readErrorInfo checks first.
        stream.writeInt(1);
        stream.writeInt(errorInfo.errorCode);
        stream.writeString(errorInfo.errorMessage);
        stream.writeObject(errorInfo.payload);
    }

    /**
     * The name the shared object reader uses; same as readErrorInfo.
     */
    public static ErrorInfo read(DataInput stream) throws IOException {
        return readErrorInfo(stream);
    }

    /**
     * The name the shared object writer uses; same as writeErrorInfo.
     */
    public static void write(DataOutput stream, ErrorInfo errorInfo) throws IOException {
        writeErrorInfo(stream, errorInfo);
    }
}
