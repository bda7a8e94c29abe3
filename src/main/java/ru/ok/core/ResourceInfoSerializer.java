/*
 * Reads and writes a ResourceInfo as a version number, a state, a data object and an error info.
 * Writing is handed to ResourceSerializer; reading is done here so that the result is a
 * ResourceInfo.
 */
package ru.ok.core;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.ResourceSerializer;

/**
 * Same layout as ResourceSerializer (version 1, state, data, error info); reading gives a
 * ResourceInfo.
 */
public final class ResourceInfoSerializer {

    public static ResourceInfo read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        // Only version 1 is accepted; any other value throws SerialException before the rest is
        // read.
        if (serialVersion != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        int state = input.readInt();
        Object data = input.readObject();
        // Read as a general object and cast, so any non-ErrorInfo object here throws
        // ClassCastException.
        ErrorInfo errorInfo = (ErrorInfo) input.readObject();
        return new ResourceInfo<>(state, data, errorInfo);
    }

    public static void write(DataOutput output, ResourceInfo resource) throws IOException {
        ResourceSerializer.write(output, resource);
    }
}
