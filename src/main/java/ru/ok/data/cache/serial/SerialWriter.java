/*
 * Writes the three supported types as an int tag followed by that type's serializer output, the
 * format SerialReader reads back.
 */
package ru.ok.data.cache.serial;

import java.io.IOException;

import ru.ok.resource.Resource;
import ru.ok.resource.ResourceSerializer;
import ru.ok.composer.ComposedContent;
import ru.ok.composer.ComposedContentSerializer;
import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntitySerializer;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public class SerialWriter extends DataOutput {
    /**
     * Compares the exact class with ==, so a subclass of a supported type does not match. For any
     * other class nothing is written and false is returned.
     */
    public static boolean writeByType(DataOutput output, Class cls, Object object) throws IOException {
        if (cls == ComposedContent.class) {
            output.writeInt(601);
            ComposedContentSerializer.write(output, (ComposedContent) object);
        } else if (cls == ComposedEntity.class) {
            output.writeInt(602);
            ComposedEntitySerializer.write(output, (ComposedEntity) object);
        } else if (cls == Resource.class) {
            output.writeInt(45);
            ResourceSerializer.write(output, (Resource) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void writeObject(Object object) throws IOException {
        // A null object fails at getClass before any check; an unsupported type throws
        // SerialException.
        if (!writeByType(this, object.getClass(), object)) {
            throw new SerialException("Unsupported type: " + object.getClass());
        }
    }

    protected SerialWriter() {
        super(null);
    }
}
