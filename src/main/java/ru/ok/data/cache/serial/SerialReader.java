/*
 * Reads back objects written by SerialWriter. readObject takes an int type tag, and readByType
 * maps 601, 602 and 45 to the matching serializer, so these tags must stay in step with
 * SerialWriter's.
 */
package ru.ok.data.cache.serial;

import java.io.IOException;

import ru.ok.resource.ResourceSerializer;
import ru.ok.composer.ComposedContentSerializer;
import ru.ok.composer.ComposedEntitySerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;

public class SerialReader extends DataInput {
    public static <T> T readByType(DataInput input, int type) throws IOException {
        switch (type) {
            case 601:
                return (T) ComposedContentSerializer.read(input);

            case 602:
                return (T) ComposedEntitySerializer.read(input);

            case 45:
                return (T) ResourceSerializer.read(input);
        }
        // An unknown tag gives null, which readObject turns into a SerialException naming the tag.
        return null;
    }

    @Override
    public <T> T readObject() throws IOException {
        int type = readInt();
        T object = readByType(this, type);
        if (object == null) {
            throw new SerialException("Unsupported serial type: " + type);
        }

        return object;
    }

    protected SerialReader() {
        super(null);
    }
}
