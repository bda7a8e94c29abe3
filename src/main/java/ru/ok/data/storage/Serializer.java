/*
 * Converts local items to and from byte arrays for storage and leaves the item-specific layout to
 * subclasses through read, write and shouldPersist. deserialize wraps the bytes in a
 * DataInputStream and returns null if reading throws IOException. serialize returns null for any
 * item that shouldPersist rejects.
 */
package ru.ok.data.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ru.ok.b.local.LocalItem;

public abstract class Serializer<TLocal extends LocalItem> {

    protected abstract TLocal read(String id, int syncStatus, int failedCount, long syncedAt,
                                   DataInputStream in) throws IOException;

    final TLocal deserialize(String id, int syncStatus, int failedCount, long syncedAt,
                             byte[] bytes) {
        DataInputStream in = null;
        // Null bytes reach read as a null stream, so subclasses must handle a null in, as
        // LikeSerializer does with defaults.
        if (bytes != null) {
            ByteArrayInputStream buffer = new ByteArrayInputStream(bytes);
            in = new DataInputStream(buffer);
        }

        TLocal item = null;
        try {
            item = read(id, syncStatus, failedCount, syncedAt, in);
        } catch (IOException ignored) {
        }

        return item;
    }

    protected abstract void write(TLocal item, DataOutputStream out) throws IOException;

    protected abstract boolean shouldPersist(TLocal item);

    final byte[] serialize(TLocal item) {
        byte[] bytes = null;
        if (shouldPersist(item)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            final DataOutputStream out = new DataOutputStream(buffer);

            try {
                write(item, out);
                out.flush();
            } catch (IOException ignored) {
            }

            bytes = buffer.toByteArray();
        }
        return bytes;
    }

}
