/*
 * Encodes the like-specific part of a LocalLike as a version int 1, the self flag, a presence flag
 * and the impression id in modified UTF-8, and decodes the same layout. The id, sync status,
 * failure count and sync time come from the caller separately. The typed readLike, writeLike and
 * shouldPersistLike do the work behind the generic overrides.
 */
package ru.ok.data.like;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ru.ok.data.storage.Serializer;
import ru.ok.b.local.LocalItem;

public class LikeSerializer extends Serializer {

    @Override
    protected LocalItem read(String id, int syncStatus, int failedCount, long syncedAt,
                             DataInputStream in) throws IOException {
        return readLike(id, syncStatus, failedCount, syncedAt, in);
    }

    protected LocalLike readLike(String id, int syncStatus, int failedCount, long syncedAt,
                                 DataInputStream in) throws IOException {
        boolean self = false;
        String impressionId = null;
        // A null stream or any other version marker yields self false and no impression id, while
        // the passed-in sync fields are kept.
        if (in != null && in.readInt() == 1) {
            self = in.readBoolean();
            if (in.readBoolean()) {
                impressionId = in.readUTF();
            }
        }
        return new LocalLike(id, self, impressionId, syncStatus, failedCount, syncedAt);
    }

    @Override
    protected void write(LocalItem topic, DataOutputStream out) throws IOException {
        writeLike((LocalLike) topic, out);
    }

    protected void writeLike(LocalLike topic, DataOutputStream out) throws IOException {
        out.writeInt(1);
        out.writeBoolean(topic.self);
        out.writeBoolean(topic.impressionId != null);
        if (topic.impressionId != null) {
            out.writeUTF(topic.impressionId);
        }
    }

    @Override
    protected boolean shouldPersist(LocalItem topic) {
        return shouldPersistLike((LocalLike) topic);
    }

    protected boolean shouldPersistLike(LocalLike topic) {
        // Every like record is serialized.
        return true;
    }

}
