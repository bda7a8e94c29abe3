/*
 * Persists ComposedEntity as a version number followed by its five fields, using nested object
 * serialization for the content and the sync resource.
 */
package ru.ok.composer;

import java.io.IOException;
import ru.ok.resource.Resource;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ComposedEntitySerializer {
    public static ComposedEntity read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // Java evaluates constructor arguments left to right, so the reads happen in the order
        // write emits them. A stored object of another type makes a cast throw ClassCastException.
        return new ComposedEntity(input.readString(), (ComposedContent) input.readObject(), input.readLong(), (Resource) input.readObject(), input.readInt());
    }

    public static void write(DataOutput output, ComposedEntity composedEntity) throws IOException {
        // Changing this field order or the version number requires the same change in read.
        output.writeInt(1);
        output.writeString(composedEntity.localId);
        output.writeObject(composedEntity.content);
        output.writeLong(composedEntity.creationTs);
        output.writeObject(composedEntity.sync);
        output.writeInt(composedEntity.syncAttemptCount);
    }
}
